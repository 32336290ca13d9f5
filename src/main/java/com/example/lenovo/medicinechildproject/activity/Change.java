/*
 * Runs the account settings screen for the signed-in member: cache size and clearing, avatar,
 * nickname, payment and WeChat bindings, password change and logout. Profile data comes from the
 * member endpoint, keyed by the "member_id" stored in SPUtils. The profile response sets the
 * labels and also caches "bind_apliay", which the click handler reads later. Changing the avatar
 * runs a chain: permission request, camera or gallery intent, onActivityResult, Luban compression,
 * file upload, then a profile update that finally shows the new bitmap. String events on EventBus
 * report WeChat binding outcomes. The activity registers for them in onCreate and unregisters in
 * onDestroy, where it also cancels every OkGo request tagged with it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.HeadPic_Entity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.dialog.ChangeHeadDialog;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CacheDataManager;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.hyphenate.EMCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Settings activity; the view fields below stay null until ButterKnife.bind runs in onCreate.
 */
public class Change extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.change_head_pic)
    CircleImageView headPic;
    @BindView(R.id.change_pic_text)
    TextView changePicText;
    @BindView(R.id.change_clearCache_layout)
    RelativeLayout changeClearCacheLayout;
    @BindView(R.id.change_clearCache_one)
    TextView changeClearCacheOne;
    @BindView(R.id.change_clear_num)
    TextView changeClearNum;
    @BindView(R.id.change_clear_btn)
    TextView changeClearBtn;
    @BindView(R.id.change_quit_login)
    TextView changeQuitLogin;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.change_zhifuPay_layout)
    RelativeLayout changeZhifuPayLayout;
    @BindView(R.id.change_wxpay_layout)
    RelativeLayout changeWxpayLayout;
    @BindView(R.id.change_changePass_layout)
    RelativeLayout changeChangePassLayout;
    @BindView(R.id.change_changePhone_layout)
    RelativeLayout changeChangePhoneLayout;
    @BindView(R.id.change_message_layout)
    RelativeLayout changeMessageLayout;
    @BindView(R.id.change_nick_layout)
    RelativeLayout changeNickLayout;
    @BindView(R.id.bind_apliay_tv)
    TextView bind_apliay;
    @BindView(R.id.change_nickName)
    TextView nick_Name;
    @BindView(R.id.change_wxbind)
    TextView wx_bind;
    /**
     * Latest parsed profile, written by requestPersonInfo and initNickName; the nickname click
     * reads it to pass on the current nickname.
     */
    private Person_Info_Entity entity;
    /**
     * Last parsed bind or update response, overwritten by repeatBindWx and sumbit.
     */
    private BindEntity bindEntity;
    /**
     * Releases the ButterKnife bindings in onDestroy.
     */
    private Unbinder bind;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x110;
    private static final int REQUEST_CODE_TAKE_SELECTPIC = 0x220;
    /**
     * Target file of the current camera capture, set in takePhone before the camera starts and
     * read back in onActivityResult, because the camera writes to EXTRA_OUTPUT and returns no
     * path.
     */
    protected String takePicPath = "";
    private String mCurrentPhotoPath;
    /**
     * Parsed upload response holding the server URL of the new avatar.
     */
    private HeadPic_Entity headPic_entity;
    private String filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change);
        // All view fields are null until this call, and every later line uses them.
        bind = ButterKnife.bind(this);
        titleName.setText("设置");
        //设置缓存的数量
        try {
            // Shows the current cache size; if measuring throws, the label keeps its layout text.
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            changeClearNum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onCreate path.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads avatar, nickname and both binding labels. onResume also calls initNickName, so the
        // first showing sends two profile requests.
        requestPersonInfo();
    }

    /**
     * Runs on every resume, so a nickname or payment binding changed on another screen shows up on
     * return. Unlike requestPersonInfo, it leaves the avatar and the WeChat label alone.
     */
    private void initNickName() {
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each nested check must pass in turn: parsed object non-empty, code
                        // "200", data list non-empty. Only the first data element is used.
                        entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName())) {
                                        nick_Name.setText(entity.getData().get(0).getNickName());
                                    }
                                    // Alipay "0" shows "未绑定" (not bound) and caches "0"; "1" shows
                                    // "已绑定" (bound) and caches "1". Any other value leaves both
                                    // the label and the cached flag unchanged.
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Receives every String posted on EventBus, on the main thread. Only "bindsucessful" and
     * "bindwx301" have an effect; all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (ObjectUtils.equals(message, "bindsucessful")) {
            wx_bind.setText("已绑定");
        } else if (ObjectUtils.equals(message, "bindwx301")) {
            // "bindwx301" means the WeChat account is already bound elsewhere. The dialog asks
            // whether to bind it here anyway, and a true click runs repeatBindWx. Both choices
            // dismiss the dialog.
            new NromalDialog(Change.this, R.style.dialog, "该微信已绑定其他账号,是否绑定此账号", "取消", "去绑定", new NromalDialog.NormalClick() {
                @Override
                public void click(Dialog dialog, boolean click) {
                    if (click) {
                        dialog.dismiss();//重新绑定
                        repeatBindWx();
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    private void repeatBindWx() {
        // Sends types=2 with the WeChat openID, nickname and head picture saved in SPUtils. OkGo
        // appends these params to the GET query.
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=binding_wechat&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=2")
                .tag(this)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only code "200" changes anything: the label becomes bound, "is_bind_wx"
                        // is stored as "0", and the server message is shown. Other codes are
                        // silent.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            wx_bind.setText("已绑定");
                            SPUtils.getInstance().put("is_bind_wx", "0");
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes nickname and payment state each time the screen becomes visible again.
        initNickName();
    }

    /**
     * Full profile load: avatar via GlideUtils, nickname, payment binding (label plus cached flag)
     * and WeChat binding label.
     */
    private void requestPersonInfo() {
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    // Only a non-empty head_pic is loaded, so the layout's default
                                    // image remains when there is none.
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getHead_pic())) {
                                        GlideUtils.getInstance().shop(entity.getData().get(0).getHead_pic(), headPic, Change.this);
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName())) {
                                        nick_Name.setText(entity.getData().get(0).getNickName());
                                    }
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
                                    // wxtypes "0" shows not bound and "1" shows bound; any other
                                    // value leaves the label as it was.
                                    String wxtypes = entity.getData().get(0).getWxtypes();
                                    if (ObjectUtils.equals(wxtypes, "0")) {
                                        wx_bind.setText("未绑定");
                                    } else if (ObjectUtils.equals(wxtypes, "1")) {
                                          wx_bind.setText("已绑定");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @OnClick({R.id.help_you_find_back, R.id.change_clearCache_layout, R.id.change_clear_btn, R.id.change_quit_login, R.id.search_page_back, R.id.change_zhifuPay_layout, R.id.change_wxpay_layout, R.id.change_changePass_layout, R.id.change_changePhone_layout, R.id.change_message_layout, R.id.change_nick_layout, R.id.change_head_pic, R.id.change_pic_text})
    public void onViewClicked(View view) {
        // A single handler covers every bound view and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.change_clearCache_layout:
                // Clears every cache and sets the label to "0M" directly instead of measuring
                // again; the change_clear_btn case below does the same.
                CacheDataManager.clearAllCache(Change.this);
                changeClearNum.setText("0M");
                ToastUtils.showShort("清理完成");
                break;
            case R.id.change_head_pic://修改头像
                // The dialog reports the choice as a string: "takephone" starts the camera
                // permission path, "album" starts the storage permission path, and "cancle" only
                // closes the dialog.
                new ChangeHeadDialog(Change.this, R.style.dialog, new ChangeHeadDialog.TakePhoneInterFace() {
                    @Override
                    public void takephone(Dialog dialog, String str) {
                        switch (str) {
                            case "takephone":
                                dialog.dismiss();
                                checkPerssion();
                                break;
                            case "album":
                                dialog.dismiss();
                                storagePermission();
                                break;
                            case "cancle":
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.change_clear_btn://清理缓存
                CacheDataManager.clearAllCache(this);
                changeClearNum.setText("0M");
                ToastUtils.showShort("清理完成");
                break;
            case R.id.change_quit_login://退出登录
                // Confirming removes the member id and the stored WeChat values, starts
                // MainActivity, then logs out of chat. Declining just dismisses the dialog.
                new NromalDialog(Change.this, R.style.dialog, "确定退出登录吗?", "暂不退出", "确认退出", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click) {
                            SPUtils.getInstance().remove("member_id");
                            SPUtils.getInstance().remove("wx_openId");
                            SPUtils.getInstance().remove("wx_nickname");
                            SPUtils.getInstance().remove("wx_headimgurl");
                            startActivity(new Intent(Change.this, MainActivity.class));
                            loginOutChat();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
            case R.id.change_zhifuPay_layout://支付宝支付
                // Reads the flag cached by the last profile load, not the label. "0" opens
                // BindApliay, "1" unbinds, and any other value does nothing.
                if (ObjectUtils.equals(SPUtils.getInstance().getString("bind_apliay"), "0")) {
                    startActivity(new Intent(Change.this, BindApliay.class));
                } else if (ObjectUtils.equals(SPUtils.getInstance().getString("bind_apliay"), "1")) {
                    unbindApliay();
                }
                break;
            case R.id.change_wxpay_layout://微信支付
                // This branch decides by the label text. When not bound, it stores
                // "is_bind_wx"="1" and "from"="wx_bind" before sending the SendAuth request, so
                // both are in place when the auth response is handled.
                if (ObjectUtils.equals(wx_bind.getText().toString(), "未绑定")) {
                    SPUtils.getInstance().put("is_bind_wx", "1");
                    SPUtils.getInstance().put("from", "wx_bind");
                    final SendAuth.Req req = new SendAuth.Req();
                    // Requests the user-info scope through the shared WeChat API instance held by
                    // MyApplication.
                    req.scope = "snsapi_userinfo";
                    req.state = "weichat_sdk_onlinelern";
                    MyApplication.wxapi.sendReq(req);
                } else if (ObjectUtils.equals(wx_bind.getText().toString(), "已绑定")) {
                    // When already bound, stores "is_bind_wx"="0" and reads it straight back into
                    // bindWx, so the request goes out with types=0.
                    SPUtils.getInstance().put("is_bind_wx", "0");
                    bindWx(SPUtils.getInstance().getString("is_bind_wx"));
                }
                break;
            case R.id.change_changePass_layout://修改密码
                Intent password = new Intent(Change.this, ForgetPassword.class);
                // Reuses ForgetPassword; the "fromPassword" extra tells it this is a password
                // change.
                password.putExtra("fromPassword", "changePassword");
                startActivity(password);
                break;
            case R.id.change_nick_layout://设置昵称
                Intent nickName = new Intent(Change.this, Change_NickName.class);
                // The current nickname is passed only once a profile has loaded; before that the
                // intent carries no extra.
                if (entity != null && ObjectUtils.isNotEmpty(entity.getData())) {
                    nickName.putExtra("nickName", entity.getData().get(0).getNickName());
                }
                startActivity(nickName);
                break;
        }
    }

    /**
     * Logs the member out of chat. None of the three callbacks changes this screen, so the outcome
     * is not reported to the user.
     */
    private void loginOutChat() {
            DemoHelper.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Change.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
    }

    /**
     * From API 23 on, storage access is a runtime permission requested through AndPermission: if
     * granted the gallery opens, if denied the user is sent to the permission manager. Below 23
     * permissions are granted at install, so the gallery opens directly.
     */
    private void storagePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            album();
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    PermissionUtils.gopermissionManger(Change.this);
                }
            }).start();
        } else {
            album();
        }
    }

    /**
     * "op=binding_alipay";解绑
     */
    private void unbindApliay() {
        // Posts member_id to op=binding_alipay. A response passing CheckUtils.responseCheck has
        // its message shown whatever its code.
        OkGo.<String>post("http://api.medchild.example:807/member/?" + "op=binding_alipay")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // Code "300" is the only one that triggers bindAlipay, which reloads
                            // the profile so the label and cached flag show the new state.
                            if (ObjectUtils.equals(bindEntity.getCode(), "300")) {
                                bindAlipay();
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            } else {
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * "op=my_homepage&member_id=";
     */
    private void bindAlipay() {
        // Only re-reads the profile to refresh the payment label and the cached "bind_apliay"
        // flag. Failures show no toast.
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the binding query by hand from type and the stored WeChat values. For example, called
     * from the click with "0", a reply of code "300" sets the label to "未绑定" and code "200" sets
     * it to "已绑定".
     */
    private void bindWx(final String type) {
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=binding_wechat&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=" + type + "&openID="
                + SPUtils.getInstance().getString("wx_openId") + "&nickName=" + SPUtils.getInstance().getString("wx_nickname") + "&head_pic="
                + SPUtils.getInstance().getString("wx_headimgurl"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            wx_bind.setText("已绑定");
                        } else if (ObjectUtils.equals(bindEntity.getCode(), "300")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            wx_bind.setText("未绑定");
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void album() {
        // Opens a picker over external images; the chosen URI comes back under
        // REQUEST_CODE_TAKE_SELECTPIC.
        Intent intentToPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentToPick, REQUEST_CODE_TAKE_SELECTPIC);
    }

    /**
     * Same pattern as storagePermission, but it also asks for CAMERA before the capture starts.
     */
    private void checkPerssion() {
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            takePhone();
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    PermissionUtils.gopermissionManger(Change.this);
                }
            }).start();
        } else {
            takePhone();
        }
    }

    private void takePhone() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app can handle image capture; otherwise the click has no visible
        // effect.
        if (takeIntent.resolveActivity(getPackageManager()) != null) {
            Uri mImageCaptureUri;
            // The file name is the current time in milliseconds plus ".png", e.g. "<millis>.png".
            // It is placed in the getPath() directory, and that full path is kept in takePicPath.
            String imageFileName = System.currentTimeMillis() + ".png";
            takePicPath = getPath() + imageFileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, new File(getPath(), imageFileName).getAbsolutePath());
                mImageCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                mImageCaptureUri = Uri.fromFile(new File(getPath(), imageFileName));
            }
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            startActivityForResult(takeIntent, REQUEST_CODE_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled capture or pick does nothing. The camera
        // result uses the remembered takePicPath, and the gallery result resolves a path from the
        // returned URI.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            startLuban(takePicPath);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_SELECTPIC) {
            String photoAlbumPicPath = getPhotoAlbumPicPath(data);
            startLuban(photoAlbumPicPath);
        }
    }

    /**
     * Luban's ignoreBy(100) skips compression for files under 100 KB. Output goes to the same
     * getPath() directory, and a successful result continues into the upload.
     */
    private void startLuban(String pic_path) {
        Luban.with(this)
                .load(pic_path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        showImage(file, headPic);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure shows "压缩失败" (compression failed) and stops the
                        // avatar chain.
                        CheckUtils.shortMsg("压缩失败");
                    }
                })
                .launch();
    }

    /**
     * 头像修改上传操作
     *
     * @param imgfile
     */
    private void upLoadImage(final File imgfile) {
        // Multipart upload of the compressed file with fixed form fields. Code "200" passes the
        // returned picurl on to sumbit with type "1". Failures show nothing.
        OkGo.<String>post("http://pic.medchild.example/up_file.aspx")
                .tag(this)
                .params("user", "upfile")
                .params("pwd", "UPLOAD_PASSWORD_PLACEHOLDER")
                .params("type", "appimg")
                .params("imgfile", imgfile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        headPic_entity = GsonUitl.GsonToBean(response.body(), HeadPic_Entity.class);
                        if (ObjectUtils.equals(headPic_entity.getCode(), "200")) {
                            sumbit("1", headPic_entity.getPicurl(), headPic, imgfile);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The headPic parameter holds the server URL and shadows the view field of the same name. The
     * image view arrives separately as imageView.
     */
    private void sumbit(final String type, String headPic, final CircleImageView imageView, final File imgfile) {
        OkGo.<String>get("http://api.medchild.example:807/member/?" + "op=Modify_personal_information&member_id=" + SPUtils.getInstance().getString("member_id")
                + "&types=" + type + "&head_pic=" + headPic)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // The avatar changes only after the server accepts the update. It is
                        // decoded from the local compressed file, not fetched from the URL, and
                        // shown center-cropped.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            Bitmap bitmap = BitmapFactory.decodeFile(imgfile.getAbsolutePath());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageBitmap(bitmap);
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    protected String getPath() {
        // The trailing slash lets callers append a file name directly, as takePhone does.
        String path = Environment.getExternalStorageDirectory() + "/ts/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so its result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
            // 创建文件夹成功
        }
        return path;
    }

    protected String getPhotoAlbumPicPath(Intent data) {
        // Queries the DATA column for the picked URI and reads the first row's path. The cursor is
        // closed before returning.
        Uri selectedImage = data.getData();
        String[] filePathColumns = {MediaStore.Images.Media.DATA};
        Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
        c.moveToFirst();
        int columnIndex = c.getColumnIndex(filePathColumns[0]);
        String imagePath = c.getString(columnIndex);
        c.close();
        return imagePath;
    }

    /**
     * Starts the upload with the compressed file. The image view is updated later in sumbit, only
     * after the server accepts the change.
     */
    protected void showImage(File file, CircleImageView img) {
        upLoadImage(file);


    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels pending requests tagged with this activity, so no callback touches views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        // View references are released last, after super.onDestroy.
        bind.unbind();
    }
}
