/*
 * Tests the settings screen and the screens it opens, each test as a new member registered through
 * `Flow.newMember` under its own phone number and stored in `SPUtils` as the logged-in member.
 * Screens are opened with `Flow.start` or `Flow.next`, and results are checked both on screen
 * (texts, toasts, whether a screen is finishing) and in the backend profile read with
 * `Flow.profile`. The avatar test also passes a generated photo through the `imagepicker.files`
 * system property. The teardown closes the screens and removes that property, so no later test
 * inherits either.
 */
package com.example.lenovo.medicinechildproject;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.BindApliay;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Change_NickName;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.example.lenovo.medicinechildproject.Flow.next;
import static com.example.lenovo.medicinechildproject.Flow.start;
import static com.example.lenovo.medicinechildproject.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the settings screen (Change) and what it opens, for members made for each test. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        Flow.closeAll();
        // Set only by the avatar test, but cleared every time so no later test sees a stale path.
        System.clearProperty("imagepicker.files");
    }

    /**
     * Registers with a fixed password and makes the new member the logged-in one; each test passes
     * a different number so its member starts fresh.
     */
    private static String logInAs(String phone) throws Exception {
        String id = Flow.newMember(phone, "123456");
        SPUtils.getInstance().put("member_id", id);
        return id;
    }

    /** From 我的: the profile shows, the nickname is changed there and on 我的, and logging out leaves 首页 logged out. */
    @Test
    public void settingsFromMineChangeTheNicknameAndLogOut() throws Exception {
        String id = logInAs("15912090801");
        MainActivity home = start(MainActivity.class);
        Ui.click(home.findViewById(R.id.wode));
        Ui.click(home.findViewById(R.id.mine_setting));
        Change change = next(home, Change.class);
        // Looked up only to check it is shown: a new member's nickname ends in the phone's last
        // four digits, as `blankNicknameIsRefused` also checks for 0802.
        Ui.text(change, "药童0801");
        Ui.click(change.findViewById(R.id.change_nick_layout));
        Change_NickName nick = next(change, Change_NickName.class);
        // `retype` replaces the field's current text rather than adding to it.
        Flow.retype(nick.findViewById(R.id.change_nickName), "小明同学");
        Ui.click(nick.findViewById(R.id.change_nickname_submit));
        // A successful submit finishes the nickname screen and writes the new name to the backend
        // profile.
        assertTrue(nick.isFinishing());
        assertTrue(Flow.profile(id).contains("\"nickName\":\"小明同学\""));
        // Both earlier screens are resumed so they reload; each must then show the new name.
        Flow.resume(change);
        Ui.text(change, "小明同学");
        Flow.resume(home);
        Ui.text(home, "小明同学");

        // The settings screen is still open after the nickname screen finished, so logging out
        // starts from it.
        Ui.click(change.findViewById(R.id.change_quit_login));
        Flow.answer("确定退出登录吗?", "确认退出");
        // Logging out empties the stored member id, and the fresh `MainActivity` then shows the 我的
        // tab as logged out.
        assertEquals("", SPUtils.getInstance().getString("member_id"));
        MainActivity loggedOut = next(change, MainActivity.class);
        Ui.click(loggedOut.findViewById(R.id.wode));
        Ui.text(loggedOut, "登录/注册");
    }

    @Test
    public void blankNicknameIsRefused() throws Exception {
        String id = logInAs("15912090802");
        Change_NickName nick = start(Change_NickName.class);
        // Two spaces count as blank: the toast shows, the screen stays open and the backend keeps
        // the default nickname.
        Flow.retype(nick.findViewById(R.id.change_nickName), "  ");
        Ui.click(nick.findViewById(R.id.change_nickname_submit));
        assertEquals("请设置修改昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertTrue(Flow.profile(id).contains("\"nickName\":\"药童0802\""));
    }

    /**
     * Native graphics mode lets the photo be encoded and compressed as real image bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheAlbumIsCompressedUploadedAndSaved() throws Exception {
        String id = logInAs("15912090806");
        File photo = photo();
        // Gives the path of the generated photo through a system property, which the teardown
        // clears.
        System.setProperty("imagepicker.files", photo.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Change change = start(Change.class);
        Ui.click(change.findViewById(R.id.change_head_pic));
        // The prompt showing 拍照 is answered with the album choice.
        Flow.answer("拍照", "从相册选择");
        Intent pick = shadowOf(change).getNextStartedActivityForResult().intent;
        // The picker intent's type is resolved and set explicitly so the package manager can match
        // it; it must reach `ImageGridActivity`.
        Intent typed = new Intent(pick).setDataAndType(pick.getData(), pick.resolveType(RuntimeEnvironment.getApplication()));
        ResolveInfo album = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(typed, 0);
        assertEquals(ImageGridActivity.class.getName(), album.activityInfo.name);
        // The picker is started on a copy of the intent, and its result code and data are then fed
        // back to `change` as though the picker had returned.
        ImageGridActivity picker = start(ImageGridActivity.class, new Intent(pick));
        shadowOf(change).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload runs asynchronously, so the test waits for the success toast before reading
        // the profile.
        Ui.waitFor("the avatar saved", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pulls the `head_pic` value out of the profile JSON; `(?s)` lets `.*` run across line
        // breaks.
        String url = Flow.profile(id).replaceAll("(?s).*\"head_pic\":\"([^\"]+)\".*", "$1");
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The stored file must be smaller than the PNG and begin with bytes FF D8, the JPEG
        // start-of-image marker.
        assertTrue(uploaded.length + " bytes", uploaded.length < photo.length() && (uploaded[0] & 0xff) == 0xFF && (uploaded[1] & 0xff) == 0xD8);
    }

    /** A noisy 1600 x 1200 picture, far over the 100 KB that Change lets Luban leave alone. */
    private static File photo() throws Exception {
        // 1600 × 1200 = 1,920,000 pixels, each fully opaque with random RGB; the fixed seed 8
        // gives the same picture every run, and the noise keeps the PNG large.
        int[] pixels = new int[1600 * 1200];
        Random random = new Random(8);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        File file = File.createTempFile("album", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // The member only needs to exist; its id is not checked in this test.
        logInAs("15912090803");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 × 1024 = 307,200 bytes, which the screen shows as 300.00K.
            out.write(new byte[300 * 1024]);
        }
        Change change = start(Change.class);
        TextView size = change.findViewById(R.id.change_clear_num);
        assertEquals("300.00K", size.getText().toString());
        Ui.click(change.findViewById(R.id.change_clear_btn));
        // After clearing, the size reads 0M, the toast confirms it, and the file is gone from the
        // cache directory.
        assertEquals("0M", size.getText().toString());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void alipayIsBoundWithACodeAndUnbound() throws Exception {
        // Binding needs a real verification code: `Ui.smsCode` fetches the one sent to the number
        // entered.
        String id = logInAs("15912090804");
        Change change = start(Change.class);
        TextView alipay = change.findViewById(R.id.bind_apliay_tv);
        assertEquals("未绑定", alipay.getText().toString());
        Ui.click(change.findViewById(R.id.change_zhifuPay_layout));
        BindApliay bind = next(change, BindApliay.class);
        type(bind.findViewById(R.id.alipay_name), "张三");
        type(bind.findViewById(R.id.alipay_number), "zhangsan@example.com");
        type(bind.findViewById(R.id.alipay_phone), "15912090804");
        Ui.click(bind.findViewById(R.id.apliay_sendCode));
        assertEquals("验证码已发送,请注意查收", ShadowToast.getTextOfLatestToast());
        type(bind.findViewById(R.id.alipay_code), Ui.smsCode("15912090804"));
        Ui.click(bind.findViewById(R.id.bind_apliay_btn));
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind finishes the bind screen; resuming the settings screen then shows it
        // bound.
        assertTrue(bind.isFinishing());
        Flow.resume(change);
        assertEquals("已绑定", alipay.getText().toString());

        // Tapping the same row while bound unbinds at once with no screen opened, and the
        // profile's alipay field goes back to "0".
        Ui.click(change.findViewById(R.id.change_zhifuPay_layout));
        assertEquals("支付宝解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", alipay.getText().toString());
        assertTrue(Flow.profile(id).contains("\"alipay\":\"0\""));
    }

    @Test
    public void alipayWithAWrongCodeStaysUnbound() throws Exception {
        String id = logInAs("15912090805");
        BindApliay bind = start(BindApliay.class);
        type(bind.findViewById(R.id.alipay_name), "李四");
        type(bind.findViewById(R.id.alipay_number), "lisi@example.com");
        type(bind.findViewById(R.id.alipay_phone), "15912090805");
        // A made-up code is refused: the screen stays open and the profile stays unbound.
        type(bind.findViewById(R.id.alipay_code), "000000");
        Ui.click(bind.findViewById(R.id.bind_apliay_btn));
        assertEquals("验证码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertTrue(Flow.profile(id).contains("\"alipay\":\"0\""));
    }
}
