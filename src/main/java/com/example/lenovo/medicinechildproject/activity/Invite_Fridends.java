/*
 * Builds the invite-friends screen: on creation it requests poster image paths and a command word
 * for the stored member id, prefixes each path with the server host and shows the resulting URLs
 * in a ViewPager that starts at page 1. The page listener keeps viewPagerPosition and a saved
 * "page_url" matched to the visible poster. The copy button puts the command word on the
 * clipboard, and the poster button opens a SharePopWindow. That window's item listener downloads
 * the current poster on a background thread and hands the decoded bitmap to wxShare, which builds
 * a WeChat image message with a PNG thumbnail. Share choices do nothing until a successful poster
 * response has filled imageUrls.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ViewPagerAdpter;
import com.example.lenovo.medicinechildproject.bean.Invite_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.SharePopWindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.DensityUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ZoomOutPagerTransformer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Invite_Fridends extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.invite_friends_poster)
    TextView inviteFriendsPoster;
    @BindView(R.id.invite_friends_copy)
    TextView inviteFriendsCopy;
    /**
     * Holds the Unbinder returned by ButterKnife.bind so that onDestroy can release the bound
     * views.
     */
    private Unbinder bind;
    /**
     * A new window is created on each poster click, and itemClick dismisses whichever instance was
     * created last.
     */
    private SharePopWindow sharePopWindow;
    private ClipboardManager mClipboardManager;
    /**
     * Set only from a successful poster response; the copy button reads it as it stands at that
     * moment.
     */
    private String command_word;
    private Invite_Entity invite_entity;
    /**
     * Stays null until a response passes the code "200" check; itemClick uses this null as its
     * signal to skip sharing.
     */
    private List<String> imageUrls;
    /**
     * Starts at 1 to match setCurrentItem(1). The page listener is added after that call, so the
     * first selection is never reported; the position is read back from the pager after that call.
     */
    private int viewPagerPosition = 1;
    /**
     * Created and registered again on every wxShare call rather than once per activity.
     */
    private IWXAPI api;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite__fridends);
        // Binding has to follow setContentView so the views exist, and helpYouFindName is used on
        // the next line.
        bind = ButterKnife.bind(this);
        helpYouFindName.setText("邀请好友");
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the poster request tagged with this activity so its callback cannot reach views
        // after unbind.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        super.onDestroy();
    }

    private void initData() {
        //获取海报
        OkGo.<String>get("http://api1.pharmacy.example:807/member/?op=get_invited_pic&member_id="+ SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(Invite_Fridends.this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils rejects the response the method stops here, leaving the
                        // pager without an adapter.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        invite_entity = GsonUitl.GsonToBean(response.body(), Invite_Entity.class);
                        // Any other code, or empty data, leaves imageUrls null, so a later share
                        // tap just dismisses the popup.
                        if (ObjectUtils.isNotEmpty(invite_entity) && ObjectUtils.equals(invite_entity.getCode(), "200") && ObjectUtils.isNotEmpty(invite_entity.getData())){
                            imageUrls = new ArrayList<>();
                            List<String> invite_pic = invite_entity.getData().getImg();
                            // Each relative path is appended to the fixed host prefix as is, with
                            // no slash handling between the two parts.
                            for (int i = 0; i < invite_pic.size(); i++) {
                                imageUrls.add("http://api1.pharmacy.example:807/"+invite_pic.get(i));
                            }

                            //设置左右fragmengt和中间fragment间距
                            viewpager.setPageMargin(-DensityUtil.dip2px(getApplicationContext(), 10));
                            // 设置缓存页面数量
                            viewpager.setOffscreenPageLimit(3);
                            // 为ViewPager设置效果
                            viewpager.setPageTransformer(false, new ZoomOutPagerTransformer(0.7f));
                            // The adapter receives the same list that itemClick and the page
                            // listener index into, so their positions line up.
                            viewpager.setAdapter(new ViewPagerAdpter(imageUrls,Invite_Fridends.this));
                            viewpager.setCurrentItem(1);
                            // Reading the item back gives the page the pager actually accepted,
                            // which can differ from 1 when the adapter has fewer pages.
                            viewPagerPosition = viewpager.getCurrentItem();

                            //将text_word赋值命令词
                            command_word = invite_entity.getData().getWord();
                            //viewpage切换监听事件
                            initviewPager(imageUrls);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    private void initviewPager(final List<String> data) {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

                LogUtils.a(position);
                // The position indexes data directly, so the adapter's page count must not exceed
                // the list size.
                String current_url = data.get(position);
                // Saves the visible poster URL in shared preferences under "page_url".
                SPUtils.getInstance().put("page_url",current_url);
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.help_you_find_back, R.id.search_page_back,R.id.invite_friends_copy, R.id.invite_friends_poster})
    public void onViewClicked( View v) {
        switch (v.getId()) {
            case R.id.help_you_find_back:
            // Both back controls only close the activity.
            case R.id.search_page_back:
                finish();
                break;
            case R.id.invite_friends_copy:
                //复制命令词
                // 获取系统剪贴板
                mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("copy from demo", command_word);
                // 把数据集设置（复制）到剪贴板
                mClipboardManager.setPrimaryClip(clipData);
                ToastUtils.showLong("复制成功");
                break;
            case R.id.invite_friends_poster:
                // itemClick is passed in so the popup's share buttons route back to this activity.
                sharePopWindow = new SharePopWindow(this, itemClick);
                sharePopWindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                //返回透明度
                sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sharePopWindow.backgroundAlpha(Invite_Fridends.this, 1f);
                    }
                });

                break;

        }
    }


    //为弹出窗口实现监听类
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup closes first, so it goes away even when sharing is skipped below.
            sharePopWindow.dismiss();
            if (imageUrls == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.share_wx_cicle:
                    // Index by viewPagerPosition, so the poster shared is the one the pager last
                    // reported as selected.
                    returnWxCicleBitMap(imageUrls.get(viewPagerPosition));
                    break;
                case R.id.share_wx:
                    returnBitMap(imageUrls.get(viewPagerPosition));
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 微信分享
     **/
    private void wxShare(boolean isFriend, Bitmap bmp) {
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is always 100 by 400 pixels whatever the poster's shape, and bmp must not
        // be used after it is recycled on the next line.
        Bitmap mBp = Bitmap.createScaledBitmap(bmp, 100, 400, true);//创建缩略图
        bmp.recycle();//回收bitmap
        // Passing true recycles the thumbnail once its PNG bytes are taken.
        msg.thumbData = bmpToByteArray(mBp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // For example, isFriend true sends to a chat session and false posts to the timeline.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//判断发送给好友还是朋友圈
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * 将Bitmap转为PNG字节数组
     **/
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Compression finishes before the optional recycle, so the bytes are already in the stream
        // when the bitmap is freed; for PNG the quality value 100 has no effect.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Because of operator precedence the ternary chooses between millis alone and type +
        // millis, so "img" at time 1000 gives "img1000" and null gives "1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 微信图片分享调用方法（好友）
     */
    public void returnBitMap(final String url) {
        // The download runs on a new thread because Android does not allow network calls on the
        // main thread; wxShare is then called from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============");
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream yields null for data it cannot decode, and in that case nothing
                    // is shared and nothing is shown to the user.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    //微信分享(true为好友，false为朋友圈分享)
                    if (bitmap != null) {
                        wxShare(true, bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============+++++++++");
                }
            }
        }).start();
    }

    /**
     * 微信图片分享调用方法（朋友圈）
     */
    public void returnWxCicleBitMap(final String url) {
        // Same as returnBitMap except that the bitmap is sent to wxShare with false, which targets
        // the timeline.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============");
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    //微信分享(true为好友，false为朋友圈分享)
                    if (bitmap != null) {
                        wxShare(false, bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============+++++++++");
                }
            }
        }).start();
    }

}
