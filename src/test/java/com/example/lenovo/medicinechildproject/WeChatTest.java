/*
 * Tests WeChat sign-in on GoRegister and WeChat binding on Change. signInAs sets the wechat.user
 * system property, taps the screen's WeChat button and builds WXEntryActivity from the intent the
 * app then started. installWeChat wraps the current MyApplication.wxapi in WeChatStandIn before
 * each test. Every activity built by start or signInAs is kept in started and taken through pause,
 * stop and destroy in tearDown, which also clears the property.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Login;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.wxapi.WXEntryActivity;

import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import wechatstandin.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: WeChat sign-in on GoRegister (微信登录) and binding on Change (微信 row), with the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * Controllers of every activity built in a test, so tearDown can end their lifecycles.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void installWeChat() {
        // The previous wxapi is passed in so WeChatStandIn wraps it rather than losing it.
        MyApplication.wxapi = new WeChatStandIn(RuntimeEnvironment.getApplication(), MyApplication.wxapi);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's openid out of the next.
        System.clearProperty("wechat.user");
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /** A bound WeChat signs its member in; after 退出登录 the next member to log in by password does not take over the WeChat that signed in before. */
    @Test
    public void boundWeChatLogsInAndLogOutForgetsIt() throws Exception {
        GoRegister goRegister = start(GoRegister.class);
        signInAs("oYT_wx_member1", goRegister, R.id.wx_login);
        // Sign-in completes asynchronously, so the test polls until member_id becomes 1.
        Ui.waitFor("member 1 logged in", () -> "1".equals(SPUtils.getInstance().getString("member_id")));
        assertEquals("oYT_wx_member1", SPUtils.getInstance().getString("wx_openId"));
        Ui.settle();
        // After settle, the push nickname fetched through EMClient must read 小药童 for the signed-in
        // member.
        assertEquals("小药童", EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname());
        Intent home = shadowOf(goRegister).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Android brings the one home screen forward and closes GoRegister above it, so it answers no later sign-in
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.resolveActivityInfo(goRegister.getPackageManager(), 0).launchMode);

        Ui.click(start(Change.class).findViewById(R.id.change_quit_login));
        // Flow.answer confirms the logout dialog with its 确认退出 button.
        Flow.answer("确定退出登录吗?", "确认退出");
        Login login = start(Login.class);
        Flow.type(login.findViewById(R.id.edit_phone), "13900139000");
        Flow.type(login.findViewById(R.id.edit_password), "123456");
        Ui.click(login.findViewById(R.id.login_submit));
        // Password login switches the stored member to 2.
        assertEquals("2", SPUtils.getInstance().getString("member_id"));
        // The backend still maps the openid to member 1, so logging in member 2 did not rebind it.
        assertTrue(Ui.backend("http://api.medchild.example:807/member/?op=login_wechat&openID=oYT_wx_member1").contains("\"_id\":\"1\""));
    }

    @Test
    public void unboundWeChatIsAskedToRegister() {
        signInAs("oYT_wx_newuser", start(GoRegister.class), R.id.wx_login);
        dialogShows("你还没有注册或者未绑定微信哦!");
        // An unbound openid stores no member, leaving member_id empty.
        assertEquals("", SPUtils.getInstance().getString("member_id"));
    }

    @Test
    public void bindingWeChatOfAnotherMemberAsksToRebind() {
        // Member 2 tries to bind the openid already bound to member 1.
        SPUtils.getInstance().put("member_id", "2");
        Change change = startChange();
        signInAs("oYT_wx_member1", change, R.id.change_wxpay_layout);
        dialogShows("该微信已绑定其他账号,是否绑定此账号");
    }

    @Test
    public void bindingUnusedWeChatShowsBound() throws Exception {
        // Member 3 binds an openid no member uses; the row then reads 已绑定 and the backend maps the
        // openid to 3.
        SPUtils.getInstance().put("member_id", "3");
        final Change change = startChange();
        signInAs("oYT_wx_friend", change, R.id.change_wxpay_layout);
        Ui.waitFor("已绑定", () -> "已绑定".contentEquals(((TextView) change.findViewById(R.id.change_wxbind)).getText()));
        assertTrue(Ui.backend("http://api.medchild.example:807/member/?op=login_wechat&openID=oYT_wx_friend").contains("\"_id\":\"3\""));
    }

    private <T extends Activity> T start(Class<T> cls) {
        // setup runs the full start lifecycle; the controller is kept for tearDown.
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        return c.get();
    }

    private Change startChange() {
        final Change change = start(Change.class);
        // Waits until Change has loaded its binding state, which reads 未绑定, so the tap acts on
        // loaded data.
        Ui.waitFor("微信 row", () -> "未绑定".contentEquals(((TextView) change.findViewById(R.id.change_wxbind)).getText()));
        return change;
    }

    /** Taps the WeChat button as the WeChat user openid; WeChat (the stand-in) answers the app's WXEntryActivity. */
    private void signInAs(String openid, Activity screen, int button) {
        // The property must be set before the click, since the tap is what makes WeChat answer for
        // that openid.
        System.setProperty("wechat.user", openid);
        screen.findViewById(button).performClick();
        // The app's next started activity, recorded on the application, must be WXEntryActivity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity from that intent delivers the answer to the app; its controller
        // is kept for teardown.
        started.add(Robolectric.buildActivity(WXEntryActivity.class, answer).setup());
    }

    private static void dialogShows(final String text) {
        Ui.waitFor(text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Stays false until a dialog exists, is showing and contains the text; before any
            // dialog, getLatestDialog gives null.
            return d != null && d.isShowing() && Ui.texts(d.getWindow().getDecorView()).contains(text);
        });
    }
}
