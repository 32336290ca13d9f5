/*
 * Hosts the app's four bottom tabs in one frame, swapping their fragments by hiding and showing,
 * and keeps a cart-count badge in step with the server. The badge is refetched on each resume and
 * whenever a local broadcast with the cart action arrives, both going through shopcarNum. At
 * start-up it also queues the push alias (the stored member_id) and a tag through a shared
 * Handler, which requeues both after a minute when the push result code is 6002. The same Handler
 * clears the double-back-to-exit flag: a back press sets it, and a delayed empty message clears it
 * two seconds later.
 */
package com.example.lenovo.medicinechildproject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.fragment.FenLeiFragment;
import com.example.lenovo.medicinechildproject.fragment.MineFragment;
import com.example.lenovo.medicinechildproject.fragment.ShoppingFragment;
import com.example.lenovo.medicinechildproject.fragment.ShouYe;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.shouye)
    RadioButton shouye;
    @BindView(R.id.fenlei)
    RadioButton fenlei;
    @BindView(R.id.shop)
    RadioButton shop;
    @BindView(R.id.wode)
    RadioButton wode;
    /**
     * The fragment last shown by addOrShowFragment. It is null until the first call and is hidden
     * when another tab is chosen.
     */
    private Fragment currentFragment;
    private ShouYe shouyeFragment;
    private FenLeiFragment fenLeiFragment;
    private ShoppingFragment shoppingFragment;
    private MineFragment mineFragment;
    /**
     * Tags under which each tab's fragment is added to the fragment manager.
     */
    public static final String SHOUYE = "SHOUYE";
    public static final String CLASSFY = "CLASSFY";
    public static final String SHOP = "SHOP";
    public static final String MINE = "MINE";
    private Unbinder bind;
    @BindView(R.id.cart_num)
    CircleTextView carNum;
    /**
     * Registered in onCreate and unregistered in onDestroy. Any local intent with the cart action
     * makes the badge refetch its count.
     */
    LocalBroadcastManager broadcastManager;
    IntentFilter intentFilter;
    BroadcastReceiver mReceiver;
    /**
     * The last parsed cart-count response, replaced on each successful request.
     */
    private ShopCarNumBean shopCarNumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView, because window
        // features cannot be changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bind = ButterKnife.bind(this);
        shouye.setOnClickListener(this);
        fenlei.setOnClickListener(this);
        shop.setOnClickListener(this);
        wode.setOnClickListener(this);
        shouyeFragment = new ShouYe();
        // Only the home tab's fragment is created here. It keeps the same instance for the
        // activity's life, so later home clicks show it again instead of adding it.
        addOrShowFragment(shouyeFragment, SHOUYE);
        // The selected tab takes the highlight color and the other three the plain one. onClick
        // repeats this pattern for each tab.
        shouye.setTextColor(Color.parseColor("#FF6F61"));
        fenlei.setTextColor(Color.parseColor("#333333"));
        shop.setTextColor(Color.parseColor("#333333"));
        wode.setTextColor(Color.parseColor("#333333"));
        broadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shopcarNum();
            }
        };
        broadcastManager.registerReceiver(mReceiver, intentFilter);
        // Both calls are sent as messages so the push calls run in the handler. handler and tags
        // are field initializers, so they already exist here even though they are declared further
        // down.
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, SPUtils.getInstance
                ().getString("member_id")));
        tags.add("yt_jiguang");
        handler.sendMessage(handler.obtainMessage(MSG_SET_TAGS, tags));
        // Push is resumed only when the library reports it as stopped; otherwise nothing happens.
        if (JPushInterface.isPushStopped(MyApplication.getInstance())) {
            JPushInterface.resumePush(MyApplication.getInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.a(SPUtils.getInstance().getString("member_id"));
        // Refreshes the badge each time the activity comes to the foreground, including the first
        // start straight after onCreate.
        shopcarNum();
    }

    /**
     * Posts the stored member_id and shows the first data entry's number on the badge: a number of
     * 3 shows "3", while 0 or less hides the badge. If data is empty the badge keeps its earlier
     * state, and errors go only to the default callback. The request is tagged with this activity
     * so onDestroy can cancel it.
     */
    private void shopcarNum() {
        OkGo.<String>post("http://api.shop.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                carNum.setVisibility(View.VISIBLE);
                                carNum.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                            } else {
                                carNum.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The home tab reuses its instance, but every other tab builds a new fragment on each
        // click. addOrShowFragment therefore always adds that new instance and hides the one shown
        // before.
        switch (v.getId()) {
            case R.id.shouye:
                addOrShowFragment(shouyeFragment, SHOUYE);
                shouye.setTextColor(Color.parseColor("#FF6F61"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.fenlei:
                fenLeiFragment = new FenLeiFragment();
                addOrShowFragment(fenLeiFragment, CLASSFY);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#FF6F61"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.shop:
                shoppingFragment = new ShoppingFragment();
                addOrShowFragment(shoppingFragment, SHOP);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#FF6F61"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.wode:
                mineFragment = new MineFragment();
                addOrShowFragment(mineFragment, MINE);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#FF6F61"));
                break;

        }
    }

    private void addOrShowFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Choosing the fragment that is already current does nothing, so no empty transaction is
        // committed.
        if (currentFragment != fragment) {
            // A fragment already in the manager is shown again with its state kept; a new one is
            // added to the frame under its tag.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.framelayout, fragment, tag);
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // commitAllowingStateLoss lets the commit run even after the activity state has been
            // saved, where commit would throw. currentFragment is updated only after the commit.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Set by the first back press and cleared by any message the handler handles, in particular
     * the empty message sent two seconds later.
     */
    private boolean isExit;
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Runs for every message. That includes what 0 from onKeyDown, which has no case below
            // and only resets the flag.
            isExit = false;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    // Uses the tags field rather than msg.obj, so a requeued tag message sends the
                    // field's current contents.
                    JPushInterface.setTags(getApplicationContext(), tags, mAliasCallback);
                    break;
            }
        }

        ;
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint and schedules the reset. A second press within two
        // seconds starts the home screen and ends the process. The back key is never passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "亲,再按一次您就退出应用了哦", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handler message codes. The value 0 stays free for the exit-flag reset.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    Set<String> tags = new HashSet<>();
    //调用JPush API设置Alias
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Result 0 stores "alias" as "success" in preferences. Result 6002 requeues both the alias
        // and the tags after 60,000 ms. Any other code is ignored.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    SPUtils.getInstance().put("alias", "success");
                    break;
                case 6002:
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity and drops queued handler messages, such as a
        // push retry or an exit reset. It then unbinds the views and the receiver so that nothing
        // updates a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        bind.unbind();
        broadcastManager.unregisterReceiver(mReceiver);
    }
}
