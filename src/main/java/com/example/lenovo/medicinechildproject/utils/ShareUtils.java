/*
 * shareWeb first checks that the WeChat API object exists and the app is installed. It then loads
 * the picture as a bitmap with Glide and calls send from either the success or the failure
 * callback, so a broken image still shares, just without a thumbnail. send builds a webpage
 * message, turns the thumbnail into JPEG bytes, and picks the chat or moments scene from platform.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;

/**
 * 分享网页到微信好友 (WEIXIN) 或朋友圈 (WEIXIN_CIRCLE) through the WeChat SDK and MyApplication.wxapi.
 * The picture URL becomes the thumbnail; with no WeChat app on the device nothing is shared.
 */
public class ShareUtils {

    /** WeChat refuses thumbnails over 32 KB; 120 px squares stay well below. */
    private static final int THUMB_SIZE = 120;

    private ShareUtils() {
    }

    public static void shareWeb(final Activity activity, final String webUrl, final String title,
                                final String description, String imageUrl, final SHARE_MEDIA platform) {
        if (MyApplication.wxapi == null || !MyApplication.wxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        // The target asks Glide for a 120 by 120 bitmap; the sending happens in these callbacks,
        // not in shareWeb itself.
        Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                send(webUrl, title, description, resource, platform);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                send(webUrl, title, description, null, platform);
            }
        });
    }

    private static void send(String webUrl, String title, String description, Bitmap thumb, SHARE_MEDIA platform) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Scaling to exactly 120 by 120 fixes the thumbnail size whatever size the loaded
            // bitmap has, and JPEG quality 80 keeps the bytes small.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any platform other than WEIXIN_CIRCLE, WEIXIN included, goes to a chat session.
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.wxapi.sendReq(req);
    }
}
