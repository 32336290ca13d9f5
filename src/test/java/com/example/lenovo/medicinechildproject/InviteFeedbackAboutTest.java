/*
 * Drives the 我的 screens for inviting friends, entering an invite code, feedback and replies,
 * about, cooperation and opening a shop under Robolectric. Each test sets member_id in SPUtils
 * first, then reaches its screen through MineJobsTest's mine, open, row and start, which launch
 * MainActivity, tap an entry and start the activity that tap asked for. Results are checked
 * through toasts, views, started intents and the backend's own replies read with Ui.backend. QR
 * codes are generated on the fly as PNG files with ZXing, and their paths are set in the
 * capture.image and imagepicker.files system properties before the scanner or picker starts.
 */
package com.example.lenovo.medicinechildproject;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AboutUs;
import com.example.lenovo.medicinechildproject.activity.AlreadyOpen;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.QueryPay;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;

import static com.example.lenovo.medicinechildproject.MineJobsTest.API;
import static com.example.lenovo.medicinechildproject.MineJobsTest.mine;
import static com.example.lenovo.medicinechildproject.MineJobsTest.open;
import static com.example.lenovo.medicinechildproject.MineJobsTest.row;
import static com.example.lenovo.medicinechildproject.MineJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-31 from 我的: invite friends and invite codes by QR, feedback and replies, about, cooperation, open a shop, chat; the version rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFeedbackAboutTest {
    /**
     * Prefix of the invite link: tests append a code to it for the copied text and for QR
     * payloads, so a QR holding the whole link and one holding only the code are both exercised.
     */
    private static final String INVITE_URL = "http://www.shopshare.example:8001/invite.html?invite_code=";

    @After
    public void tearDown() {
        // Clearing both properties keeps a picture path set by one test from reaching the scanner
        // or picker of the next; closeAll then destroys every activity this test started.
        System.clearProperty("capture.image");
        System.clearProperty("imagepicker.files");
        MineJobsTest.closeAll();
    }

    @Test
    public void inviteFriendsShowsPostersCopiesTheTextAndSharesAPoster() throws Exception {
        // Member 2's invite code is expected to be YT1002, since the copied text must end with the
        // link plus that code.
        SPUtils.getInstance().put("member_id", "2");
        Activity invite = open(mine(), R.id.mine_invite);
        ViewPager posters = invite.findViewById(R.id.viewpager);
        assertEquals(3, posters.getAdapter().getCount());
        Ui.click(invite.findViewById(R.id.invite_friends_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(INVITE_URL + "YT1002"));
        Ui.click(invite.findViewById(R.id.invite_friends_poster));
        // Walks every window the shadow window manager holds and keeps the last one that contains
        // share_wx, which is the share popup; if none has it, popup stays null and the click below
        // throws.
        View popup = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(invite.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            popup = window.findViewById(R.id.share_wx) != null ? window : popup;
        }
        Ui.click(popup.findViewById(R.id.share_wx));
        // WeChat is not on this device: the poster reaches the WeChat SDK, which sends it nowhere.
        Ui.waitFor("the poster handed to WeChat", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void anInviteCodeIsScannedFromAQrCode() throws Exception {
        // The payload is the whole link, so the screen has to take the code out of its invite_code
        // parameter for the later assertion to pass.
        scansInviteCodeYT1003(INVITE_URL + "YT1003");
    }

    @Test
    public void anInviteCodeIsReadFromAnAlbumPicture() throws Exception {
        File picture = qr(INVITE_URL + "YT1004");
        Activity input = inputInvite();
        Ui.click(scanner(input).findViewById(R.id.capture_album));
        // The album button must have started an ACTION_PICK for a result; that same intent is
        // reused to deliver the picked file back as a RESULT_OK result, as the system picker
        // would.
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Ui.waitFor("the inviter", () -> Ui.texts(input).contains("小雨"));
        assertEquals("YT1004", ((EditText) input.findViewById(R.id.invite_edit)).getText().toString());
    }

    @Test
    public void feedbackIsSavedWithItsPictures() throws Exception {
        // A fresh member, so the feedback read back from the backend below belongs only to this
        // test.
        String id = MineJobsTest.newMember(null).get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        // The picture at this path is the one the image picker started below is expected to
        // return; it is set before the feedback screen opens.
        System.setProperty("imagepicker.files", qr("feedback").getPath());
        Activity feedback = open(mine(), R.id.mine_feedback);
        ((EditText) feedback.findViewById(R.id.mine_feed)).setText("配送太慢了");
        // Row 0 is the last row while nothing is picked, and tapping it starts the picker for a
        // result.
        Ui.click(row(feedback.<RecyclerView>findViewById(R.id.recyclerView), 0));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // The picker runs as a real activity; its result code and intent are then handed back to
        // the feedback screen with the same pick intent.
        Activity picker = start(pick);
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.click(feedback.findViewById(R.id.mine_feed_submit));
        Ui.waitFor("sent", feedback::isFinishing);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        String held = Ui.backend(API + "help/city/?op=feedback_reply&member_id=" + id);
        // The pattern wants the content followed by an img_arr whose first URL contains
        // /img/upload/, so the picture must have been uploaded, not only the text sent.
        assertTrue(held, held.matches("(?s).*\"content\":\"配送太慢了\",\"img_arr\":\\[\"http://[^\"]+/img/upload/.*"));
    }

    @Test
    public void aReplyToThePlatformIsShownAndSaved() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        Activity replies = open(mine(), R.id.mine_reply);
        View list = replies.findViewById(R.id.expandlistview);
        // The expandable list builds its rows only after measure and layout, so it is laid out
        // before its text is searched.
        layout(list);
        Ui.click(Ui.text(list, "平台回复:感谢您的建议,部分门店已开通24小时配送"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("谢谢,期待");
        Ui.click(dialog.findViewById(R.id.dialog_comment_bt));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // Laid out again so the row for the reply just sent is built before it is searched for.
        layout(list);
        Ui.text(list, "我的回复: 谢谢,期待");
        assertTrue(Ui.backend(API + "help/city/?op=feedback_reply&member_id=1").contains("\"content\":\"谢谢,期待\""));
    }

    @Test
    public void aboutOffersTheNewerVersionAndShowsTheThreeDocuments() throws Exception {
        // Installed 1.6 against the backend's 1.7 must bring up the update dialog when About
        // opens.
        installedVersion("1.6");
        Activity about = open(mine(), R.id.mine_about);
        Ui.text(about, "V1.7");
        assertTrue(updateOffered());
        // The two arrays are parallel: row i opens a page whose url must end with
        // &types=documents[i][0] and whose title is documents[i][1]; for example
        // mine_about_us_hide expects &types=2 and the title 隐私政策.
        String[][] documents = {{"2", "隐私政策"}, {"1", "用户注册服务协议"}, {"3", "平台服务协议和交易规则"}};
        int[] rows = {R.id.mine_about_us_hide, R.id.mine_about_us_service, R.id.mine_about_us_guide};
        for (int i = 0; i < rows.length; i++) {
            Activity web = open(about, rows[i]);
            Ui.text(web, documents[i][1]);
            String url = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getUrl();
            assertTrue(url, url.endsWith("&types=" + documents[i][0]));
            // The title is checked in the backend's reply for the same url, not in the rendered
            // page.
            assertTrue(Ui.backend(url).contains("<title>" + documents[i][1] + "</title>"));
        }
    }

    @Test
    public void noUpdateIsOfferedWhenTheBackendHasTheInstalledVersion() {
        // With the installed version equal to the backend's, no dialog may offer an update.
        installedVersion("1.7");
        Ui.text(open(mine(), R.id.mine_about), "V1.7");
        assertFalse(updateOffered());
    }

    @Test
    public void businessCooperationIsSubmitted() {
        SPUtils.getInstance().put("member_id", "3");
        Activity business = open(mine(), R.id.mine_business);
        int[] fields = {R.id.mine_business_wokr_companyName, R.id.mine_business_wokr_name, R.id.mine_business_station,
                R.id.mine_business_phone, R.id.mine_business_feed};
        for (int field : fields) {
            ((EditText) business.findViewById(field)).setText("健康合作13512345678");
        }
        Ui.click(business.findViewById(R.id.mine_business_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(business.isFinishing());
    }

    @Test
    public void openAShopWithARegionFromThePicker() {
        SPUtils.getInstance().put("member_id", "3");
        Activity shop = open(mine(), R.id.mine_open_shop);
        // All fields get the same value; submit must stay disabled while no region is picked.
        int[] fields = {R.id.applay_address, R.id.applay_shopName, R.id.applay_name, R.id.applay_phone, R.id.applay_input_tv};
        for (int field : fields) {
            ((EditText) shop.findViewById(field)).setText("13512345678");
        }
        View submit = shop.findViewById(R.id.bind_apliay_btn);
        assertFalse(submit.isEnabled());
        pickBeijingChaoyang(shop);
        Ui.text(shop, "北京市-北京市-朝阳区");
        ((EditText) shop.findViewById(R.id.applay_input_tv)).append("。");
        assertTrue(submit.isEnabled());
        Ui.click(submit);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aMemberWhoAppliedGetsAlreadyOpenWhichDialsTheServiceNumber() throws Exception {
        SPUtils.getInstance().put("member_id", "2");
        // Records a shop application for member 2 straight through the backend, so the open-shop
        // entry must lead to AlreadyOpen instead of the application form.
        Ui.backend("http://api.shop.example:807/shop/?op=apply_set_shop&member_id=2&shop_name=%E5%81%A5%E5%BA%B7&shop_tel=13512345678&shop_Shopowner=%E5%BC%A0");
        Activity already = open(mine(), R.id.mine_open_shop);
        assertTrue(already instanceof AlreadyOpen);
        Ui.click(already.findViewById(R.id.openshop_tv));
        // The dial intent must carry the service number as a tel: URI.
        assertEquals("tel:010-55501234", shadowOf(already).getNextStartedActivity().getDataString());
    }

    @Test
    public void queryPayGoesBackHome() {
        // QueryPay is started directly with no extras; its back button must start MainActivity.
        Activity pay = start(new Intent(RuntimeEnvironment.getApplication(), QueryPay.class));
        Ui.click(pay.findViewById(R.id.query_fanhui));
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageToThePharmacistShowsInTheChatAndTheConversations() {
        SPUtils.getInstance().put("member_id", "4");
        Activity goods = start(new Intent(RuntimeEnvironment.getApplication(), Goods_Detailes.class).putExtra("goodsId", 3));
        Activity chat = open(goods, R.id.goods_foamat_guidance);
        Ui.text(chat, "连花清瘟胶囊");
        ((EditText) chat.findViewById(R.id.chat_input)).setText("孕妇能吃吗");
        Ui.click(chat.findViewById(R.id.chat_send_button));
        // The sent message must show under the member's own label in the chat, then as the latest
        // line under the pharmacist in the conversation list.
        assertTrue(Ui.texts(chat).contains("我\n孕妇能吃吗"));
        Activity conversations = open(mine(), R.id.mine_message);
        assertTrue(Ui.texts(conversations).contains("药师\n孕妇能吃吗"));
        ListView list = conversations.findViewById(R.id.conversation_listview);
        // An item click on the first row, with its child view, must open that conversation in
        // Chat.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Chat.class.getName(), shadowOf(conversations).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out: 我的 -> 登录/注册 -> 注册. */
    private static Activity inputInvite() {
        // Camera and storage are granted before the screens open, so no permission request stands
        // between the tap and the scanner or album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(open(mine(), R.id.mine_nickname), R.id.go_register);
    }

    /** 扫一扫 on the invite code screen: the scanner it opens for a result. */
    private static Activity scanner(Activity input) {
        Ui.click(input.findViewById(R.id.invite_sao));
        // The intent is started directly, so the caller has to pass the scanner's result back to
        // the input screen itself.
        return start(shadowOf(input).getNextStartedActivityForResult().intent);
    }

    private static void installedVersion(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Overwrites versionName in the package info the shadow package manager returns for this
        // app, which the version check then reads as the installed version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    private static boolean updateOffered() {
        // True only when a dialog that is still showing holds exactly this update text; dialogs
        // shown earlier and dismissed don't count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Ui.texts(d.getWindow().getDecorView()).contains("发现新版本 V1.7\n如不更新将无法正常使用")) {
                return true;
            }
        }
        return false;
    }

    /** 请选择地区 on the open-shop screen: 北京市, 北京市, 朝阳区 in the picker. */
    private static void pickBeijingChaoyang(Activity shop) {
        Ui.click(shop.findViewById(R.id.applay_shop_selectAdd));
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.address_selector_list);
        // 北京市 appears twice because it is picked at both the first and second level; each level is
        // laid out before searching, getPositionForView maps the found row to its adapter position
        // for the click, and settle lets the next level load.
        for (String name : new String[]{"北京市", "北京市", "朝阳区"}) {
            layout(areas);
            TextView item = Ui.text(areas, name);
            areas.performItemClick(item, areas.getPositionForView(item), 0);
            Ui.settle();
        }
    }

    private static void layout(View view) {
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 1080 by 4000 frame gives the view
        // room to create and place its rows.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 4000);
    }

    /** A PNG of the text's QR code. */
    private static File qr(String text) throws Exception {
        // The matrix is 300 by 300 to match the bitmap pixel for pixel; set modules become black
        // on white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void versionsAreComparedPartByPart() {
        // 1.10 must count as newer than 1.7, because the parts compare as numbers (10 > 7)
        // although "1.10" sorts before "1.7" as text; so MainActivity offers nothing.
        installedVersion("1.10");
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertFalse(updateOffered());
        // 1.6.2 is older than 1.7 because 6 < 7 at the second part, whatever follows, so About
        // must offer the update.
        installedVersion("1.6.2");
        start(new Intent(RuntimeEnvironment.getApplication(), AboutUs.class));
        assertTrue(updateOffered());
    }

    @Test
    public void aShopApplicationWithTheRegionPickedLastCanBeSent() throws Exception {
        SPUtils.getInstance().put("member_id", MineJobsTest.newMember(null).get("_id").getAsString());
        Activity shop = open(mine(), R.id.mine_open_shop);
        for (int field : new int[]{R.id.applay_address, R.id.applay_shopName, R.id.applay_name, R.id.applay_phone, R.id.applay_input_tv}) {
            ((EditText) shop.findViewById(field)).setText("13512345678");
        }
        pickBeijingChaoyang(shop);
        assertTrue(shop.findViewById(R.id.bind_apliay_btn).isEnabled());
    }

    @Test
    public void anAlbumPictureFromDownloadsLeavesTheInviteScreenOpen() throws Exception {
        // Registers a document provider under the downloads authority, so DocumentsContract treats
        // the URI built below as a document URI.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        Activity input = inputInvite();
        Ui.click(scanner(input).findViewById(R.id.capture_album));
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        Uri picture = DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:24");
        // A downloads document URI is returned as the album pick; the test only asserts that the
        // invite screen doesn't finish afterwards.
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Ui.settle();
        assertFalse(input.isFinishing());
    }

    @Test
    public void feedbackSendsThePicturesOfEveryPick() throws Exception {
        String id = MineJobsTest.newMember(null).get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        Activity feedback = open(mine(), R.id.mine_feedback);
        ((EditText) feedback.findViewById(R.id.mine_feed)).setText("包装破损");
        RecyclerView pictures = feedback.findViewById(R.id.recyclerView);
        // Each round sets a fresh picture path, taps the last row, which comes after the pictures
        // already picked, and hands the picker's result back before the next round.
        for (String picture : new String[]{"first", "second"}) {
            System.setProperty("imagepicker.files", qr(picture).getPath());
            Ui.click(row(pictures, pictures.getAdapter().getItemCount() - 1));
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            Activity picker = start(pick);
            shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        Ui.click(feedback.findViewById(R.id.mine_feed_submit));
        Ui.waitFor("sent", feedback::isFinishing);
        String held = Ui.backend(API + "help/city/?op=feedback_reply&member_id=" + id);
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences
        // of /img/upload/; two uploaded URLs give three pieces and a count of 2.
        assertEquals(held, 2, held.split("/img/upload/", -1).length - 1);
    }

    @Test
    public void anInviteCodeAloneInAQrCodeIsScanned() throws Exception {
        // The payload is the bare code, without the link around it.
        scansInviteCodeYT1003("YT1003");
    }

    /** Scans a QR code holding the text on 输入邀请码; the code YT1003 and its inviter 阳光 show. */
    private static void scansInviteCodeYT1003(String text) throws Exception {
        // The path is set before the scanner starts; the test waits for capture to finish by
        // itself, then passes its result to the input screen under the intent capture was started
        // with.
        System.setProperty("capture.image", qr(text).getPath());
        Activity input = inputInvite();
        Activity capture = scanner(input);
        Ui.waitFor("the code scanned", capture::isFinishing);
        shadowOf(input).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Ui.settle();
        assertEquals("YT1003", ((EditText) input.findViewById(R.id.invite_edit)).getText().toString());
        Ui.text(input, "阳光");
    }
}
