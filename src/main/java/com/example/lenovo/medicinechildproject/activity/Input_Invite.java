/*
 * Invite-code screen: the code can come from the clipboard at start, from typing, from a camera
 * scan, or from a QR image picked from the gallery, and each path ends by setting the text of
 * inviteEdit. While the device is connected, each text change cancels this activity's pending
 * requests and looks up the current text on the server. A "200" reply with data shows the
 * inviter's picture and nickname and enables a next button that opens Code_Login with the code.
 * The scan and photo flows check runtime permissions on API 23 and above, then start an activity
 * for a result that onActivityResult routes by request code. The photo flow begins when EventBus
 * delivers the string "parsephoto" to this activity, which registers in onCreate and unregisters
 * in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.InviteCode_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.utils.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 输入邀请码界面
 */
public class Input_Invite extends AppCompatActivity {
    /**
     * The request codes tell scan results apart from gallery results in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    public static final int REQUEST_CODE_PHOTO = 0x02;

    /**
     * Extra keys placed on the scan intent for its title and its continuous-scan flag.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private Unbinder bind;
    /**
     * The last text read from the clipboard by initClip.
     */
    private String clip_content;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.invite_edit)
    ClearEditText inviteEdit;
    @BindView(R.id.invite_sao)
    ImageView inviteSao;
    @BindView(R.id.invite_code_pic)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.invite_describe_one)
    TextView nickName;
    @BindView(R.id.invite_describe_two)
    TextView inviteDescribeTwo;
    @BindView(R.id.invite_next)
    Button inviteNext;
    @BindView(R.id.input_invite_logo_message)
    LinearLayout logo_message;

    private InviteCode_Entity code_entity;
    /**
     * cls and title are set by the scan click before the permission check, because the
     * asynchronous granted callback reads them from these fields.
     */
    private Class<?> cls;
    private String title;
    /**
     * Never assigned in this class, so the scan intent always carries false.
     */
    private boolean isContinuousScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input__invite);
        bind = ButterKnife.bind(this);
        // The registration check prevents a second registration of the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initClip runs before the text watcher is attached, so clipboard text triggers no lookup
        // by itself. The explicit request below covers that case.
        initClip();
        if (ObjectUtils.isNotEmpty(inviteEdit.getText().toString().trim())) {
            requestInviteData(inviteEdit.getText().toString().trim());
        }
        loginHeadBack.setVisibility(View.VISIBLE);
        loginHeadError.setVisibility(View.GONE);
        inviteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels every request tagged with this activity, including
                // earlier lookups that are still in flight, before sending one for the new text.
                if (NetworkUtils.isConnected()) {
                    OkGo.getInstance().cancelTag(Input_Invite.this);
                    requestInviteData(s.toString());
                } else {
                    // When offline, only a toast is shown, and the inviter info is left as it was.
                    ToastUtils.showShort("网络开会小差,请稍后在试~~");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initClip() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = cm.getPrimaryClip();
        // A null or empty primary clip skips everything, so the field stays empty.
        if (ObjectUtils.isNotEmpty(cm.getPrimaryClip())){
            ClipData.Item item = data.getItemAt(0);
            // A clip item with no text gives null, which the next check filters out.
            clip_content = item.getText() == null ? null : item.getText().toString();
            if (ObjectUtils.isNotEmpty(clip_content)){
                // Text holding both '=' and '∞' takes the part after the first '∞'. For example,
                // "x=1∞AB12∞y" splits into [x=1, AB12, y] and yields "AB12".
                if (clip_content.contains("=") && clip_content.contains("∞")){
                    String[] split_content = clip_content.split("∞", -1);
                    inviteEdit.setText(split_content[1]);
                    // The clipboard is replaced with empty text after use, so the same code is not
                    // picked up again on the next launch.
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }else if (clip_content.contains("=")){
                    // With a limit of -1, trailing empty parts are kept, so "code=" gives [code,
                    // ""] and sets an empty field instead of throwing.
                    String[] split_equal = clip_content.split("=", -1);
                    inviteEdit.setText(split_equal[1]);
                    cm.setPrimaryClip(ClipData.newPlainText(null,""));
                }else {
                    inviteEdit.setText(clip_content);
                    cm.setPrimaryClip(ClipData.newPlainText(null,""));
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the permission request and the gallery launch start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String tag) {
        if (ObjectUtils.equals(tag, "parsephoto")) {
            checkphotopermission();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    private void requestInviteData(final String content) {
        // Uri.encode keeps spaces and symbols in typed text from breaking the query string. The
        // tag lets later keystrokes and onDestroy cancel the request.
        OkGo.<String>get("http://api1.shop.example:807/member/?op=get_invite_code&invite_code=" + Uri.encode(content))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops replies for text that is no longer in the field. For example, a
                        // reply for "AB" that arrives after the user has typed "ABC" is ignored.
                        if (!content.trim().equals(inviteEdit.getText().toString().trim())) {
                            return;
                        }
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            code_entity = GsonUitl.GsonToBean(response.body(), InviteCode_Entity.class);
                            // A "200" reply with empty data changes nothing on screen. Any other
                            // code hides the inviter block and disables the next button.
                            if (ObjectUtils.equals(code_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(code_entity.getData())) {
                                    logo_message.setVisibility(View.VISIBLE);
                                    // The picture is set only when a URL is present. Otherwise the
                                    // image view keeps whatever it showed before.
                                    if (ObjectUtils.isNotEmpty(code_entity.getData().get(0).getHead_pic())){
                                        simpleDraweeView.setImageURI(Uri.parse(code_entity.getData().get(0).getHead_pic()));
                                    }
                                    nickName.setText(code_entity.getData().get(0).getNickName());
                                    inviteDescribeTwo.setText("邀请您加入药童");
                                    inviteNext.setEnabled(true);
                                    inviteNext.setText("下一步");
                                    // The click listener is replaced on each successful lookup and
                                    // reads the field's text at click time, so Code_Login gets the
                                    // current field text.
                                    inviteNext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent invite = new Intent(Input_Invite.this, Code_Login.class);
                                            invite.putExtra("invitecode",inviteEdit.getText().toString());
                                            startActivity(invite);
                                        }
                                    });
                                }
                            } else {
                                logo_message.setVisibility(View.GONE);
                                inviteNext.setEnabled(false);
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


    @OnClick({R.id.login_head_back, R.id.invite_sao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.invite_sao:
                // The target activity and title are stored in fields before the permission check,
                // because the granted callback runs later and reads them.
                cls = CustomCaptureActivity.class;
                title = "扫一扫";
                checkPermission();
                break;
        }
    }

    private void checkPermission() {
        // Below API 23, permissions are granted at install time, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> data) {
                            startScan(cls, title);
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> data) {
                    // On denial, control passes to PermissionUtils.gopermissionManger with this
                    // activity, and no scan is started.
                    PermissionUtils.gopermissionManger(Input_Invite.this);
                }
            }).start();
        } else {
            startScan(cls, title);

        }
    }

    private void startScan(Class<?> cls, String title) {
        // Supplies the enter and exit animations R.anim.in and R.anim.out for the scan activity's
        // transition.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in, R.anim.out);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent is ignored for both request codes.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // Keeps only the part after the first '=' of the scanned text before putting it in
                // the field, which in turn triggers a lookup.
                inviteEdit.setText(afterEquals(data.getStringExtra("SCAN_RESULT")));
                break;
            case REQUEST_CODE_PHOTO:
                parsePhoto(data);
                break;
            default:
                break;
        }
    }
    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    private static String afterEquals(String text) {
        String[] parts = text.split("=", -1);
        return parts.length > 1 ? parts[1] : text;
    }



    private void parsePhoto(Intent data) {
        // Resolves the picked image to a file path. An empty or null path ends the flow silently.
        final String path = UriUtils.INSTANCE.getImagePath(this, data);
        Log.d("Input_Invite", "path:" + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The image is decoded on a new background thread, and the result is posted back with
        // runOnUiThread because views may only be changed on the UI thread.
        asyncThread(new Runnable() {
            @Override
            public void run() {
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result, when no code is found in the image, leaves the field
                        // unchanged.
                        if (result == null) {
                            return;
                        }
                        inviteEdit.setText(afterEquals(result));
                    }
                });
            }
        });
    }


    private void checkphotopermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startPhotoCode();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PermissionUtils.gopermissionManger(Input_Invite.this);
                        }
                    })
                    .start();
        } else {
            startPhotoCode();
        }
    }

    private void startPhotoCode() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels this activity's requests before unbinding, so no
        // event or reply reaches view fields that unbind has nulled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        super.onDestroy();
    }
}
