package com.example.lenovo.medicinechildproject.application;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.example.lenovo.medicinechildproject.callback.Constant;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application (named in the manifest). It sets up what the screens rely on: utilcode
 * (SPUtils, ToastUtils, ...), OkGo, Fresco (SimpleDraweeView), the WeChat API object wxapi used
 * for WeChat sign-in, binding and sharing, the chat service through DemoHelper, and JPush.
 */
public class MyApplication extends Application {

    /** The application context; also the tag of requests that outlive a screen. */
    public static Context applicationContext;
    /** 微信 API, registered with the app's WeChat app id. */
    public static IWXAPI wxapi;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;

        Utils.init(this);
        OkGo.getInstance().init(this);
        if (getApplicationInfo().nativeLibraryDir == null) {
            // No native library directory (the app runs on the JVM, under Robolectric): SoLoader has
            // nothing to load and would fail, so Fresco starts with its no-op library source.
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);

        wxapi = WXAPIFactory.createWXAPI(this, Constant.WX_LOGIN_APPID, true);
        wxapi.registerApp(Constant.WX_LOGIN_APPID);

        DemoHelper.getInstance().init(this);

        JPushInterface.init(this);
    }
}
