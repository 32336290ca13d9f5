/*
 * Robolectric tests that drive the account screens end to end. Each test starts an activity, fills
 * fields, and passes each screen it reaches into the next step, then checks toasts, the member_id
 * saved in SPUtils and the chat client's current user. The happy paths cover registering with an
 * invite code, password login, SMS-code login and resetting a password. The other tests check the
 * dialogs and messages for backend codes and the input rules that keep a button disabled or refuse
 * a submit before any request.
 */
package com.example.lenovo.medicinechildproject;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.CodeLoginTwo;
import com.example.lenovo.medicinechildproject.activity.Code_Login;
import com.example.lenovo.medicinechildproject.activity.ForgetPassword;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Input_Code;
import com.example.lenovo.medicinechildproject.activity.Input_Invite;
import com.example.lenovo.medicinechildproject.activity.Login;
import com.example.lenovo.medicinechildproject.activity.Message_Login;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.lenovo.medicinechildproject.Flow.next;
import static com.example.lenovo.medicinechildproject.Flow.start;
import static com.example.lenovo.medicinechildproject.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 6 (register, password login, SMS-code login, forgotten password) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void tearDown() {
        Flow.closeAll();
    }

    /**
     * Starts the chooser with the extra no_login set to "mine"; the register and password-login
     * tests begin here.
     */
    private static GoRegister chooserFromMine() {
        Intent fromMine = new Intent(RuntimeEnvironment.getApplication(), GoRegister.class).putExtra("no_login", "mine");
        return start(GoRegister.class, fromMine);
    }

    /**
     * SPUtils gives an empty string for a missing key, so the tests use "" to mean that nobody is
     * logged in.
     */
    private static String memberId() {
        return SPUtils.getInstance().getString("member_id");
    }

    /** Job 3. */
    @Test
    public void registerWithInviteCodeLogsInAndMineShowsTheNewMember() throws Exception {
        // This number differs from the ones the other tests use, so registering it yields a fresh
        // member.
        String phone = "15912090003";
        GoRegister chooser = chooserFromMine();
        Ui.click(chooser.findViewById(R.id.go_register));
        Input_Invite invite = next(chooser, Input_Invite.class);
        type(invite.findViewById(R.id.invite_edit), "YT1003");
        Ui.text(invite, "阳光");
        Ui.click(invite.findViewById(R.id.invite_next));
        Code_Login phoneStep = next(invite, Code_Login.class);
        type(phoneStep.findViewById(R.id.edit_code_login), phone);
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        assertEquals("验证码已发送,请注意查收", ShadowToast.getTextOfLatestToast());
        CodeLoginTwo codeStep = next(phoneStep, CodeLoginTwo.class);
        type(codeStep.findViewById(R.id.verify_code_edit), Ui.smsCode(phone));
        Ui.click(codeStep.findViewById(R.id.input_code_next));
        MainActivity home = next(codeStep, MainActivity.class);
        // The chat user is "yt" plus the new member id. The push nickname is a fixed prefix plus
        // the phone's last four digits: substring(7) of 15912090003 is 0003.
        assertEquals("yt" + memberId(), EMClient.getInstance().getCurrentUser());
        assertTrue(Flow.profile(memberId()).contains("\"mobile\":\"" + phone + "\""));
        assertEquals("药童" + phone.substring(7), EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname());
        // The same nickname must then appear on the page opened by the wode tab.
        Ui.click(home.findViewById(R.id.wode));
        Ui.text(home, "药童" + phone.substring(7));
    }

    @Test
    public void inviteCodeIsTakenFromTheClipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds a link whose code parameter is YT1004. The screen must put only that
        // code into the field when it starts, and the known code enables next.
        cm.setPrimaryClip(ClipData.newPlainText(null, "http://x.example/?code=YT1004"));
        Input_Invite invite = start(Input_Invite.class);
        assertEquals("YT1004", ((EditText) invite.findViewById(R.id.invite_edit)).getText().toString());
        Ui.text(invite, "小雨");
        assertTrue(invite.findViewById(R.id.invite_next).isEnabled());
    }

    @Test
    public void unknownInviteCodeHidesTheInviterAndKeepsNextDisabled() {
        Input_Invite invite = start(Input_Invite.class);
        type(invite.findViewById(R.id.invite_edit), "YT1003");
        // type appends, as the phone-spacing test shows, so the field becomes YT10039, an unknown
        // code. The inviter name must vanish and next must stay disabled.
        type(invite.findViewById(R.id.invite_edit), "9");
        assertFalse(Ui.texts(invite).contains("阳光"));
        assertFalse(invite.findViewById(R.id.invite_next).isEnabled());
    }

    /** Backend code 203 on register: the phone is a member already. */
    @Test
    public void registeredPhoneGetsTheGoLoginDialog() {
        // Starts at the phone step with the invitecode extra, skipping the invite screen.
        // 13900139000 is the member that logs in as id 2 in the password test.
        Code_Login phoneStep = start(Code_Login.class, new Intent(RuntimeEnvironment.getApplication(), Code_Login.class).putExtra("invitecode", "YT1003"));
        type(phoneStep.findViewById(R.id.edit_code_login), "13900139000");
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        // The dialog is answered with its go-to-login button, which must lead to Login.
        Flow.answer("该手机号已注册,请直接登录", "去登录");
        next(phoneStep, Login.class);
    }

    @Test
    public void wrongRegisterCodeShowsTheBackendsMessage() throws Exception {
        String phone = "15912090004";
        Code_Login phoneStep = start(Code_Login.class, new Intent(RuntimeEnvironment.getApplication(), Code_Login.class).putExtra("invitecode", "YT1003"));
        type(phoneStep.findViewById(R.id.edit_code_login), phone);
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        CodeLoginTwo codeStep = next(phoneStep, CodeLoginTwo.class);
        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // is exactly 000000.
        String wrong = Ui.smsCode(phone).equals("000000") ? "111111" : "000000";
        type(codeStep.findViewById(R.id.verify_code_edit), wrong);
        Ui.click(codeStep.findViewById(R.id.input_code_next));
        assertEquals("验证码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong code must store no member id and open no further screen.
        assertEquals("", memberId());
        assertNull(shadowOf(codeStep).getNextStartedActivity());
    }

    /** Job 4. */
    @Test
    public void passwordLoginOpensHomeLoggedInWithTheChatSession() throws Exception {
        GoRegister chooser = chooserFromMine();
        Ui.click(chooser.findViewById(R.id.phone_login));
        Login login = next(chooser, Login.class);
        type(login.findViewById(R.id.edit_phone), "13900139000");
        type(login.findViewById(R.id.edit_password), "123456");
        Ui.click(login.findViewById(R.id.login_submit));
        next(login, MainActivity.class);
        // 13900139000 with password 123456 is expected to be member 2, so the chat user is yt2.
        assertEquals("2", memberId());
        assertEquals("yt2", EMClient.getInstance().getCurrentUser());
        assertEquals("健康达人", EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname());
    }

    /** Backend code 201 on login: no such member. */
    @Test
    public void unknownPhoneGetsTheGoRegisterDialog() {
        Login login = start(Login.class);
        type(login.findViewById(R.id.edit_phone), "15912090099");
        type(login.findViewById(R.id.edit_password), "123456");
        Ui.click(login.findViewById(R.id.login_submit));
        Flow.answer("该手机号尚未注册,是否去注册?", "去注册");
        next(login, GoRegister.class);
        assertEquals("", memberId());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        Login login = start(Login.class);
        type(login.findViewById(R.id.edit_phone), "13900139000");
        type(login.findViewById(R.id.edit_password), "654321");
        Ui.click(login.findViewById(R.id.login_submit));
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", memberId());
    }

    /** Job 5. */
    @Test
    public void smsCodeLoginOpensHomeLoggedIn() throws Exception {
        Login login = start(Login.class);
        // The number typed on Login is carried into the SMS step, which is why nothing is typed
        // there before next.
        type(login.findViewById(R.id.edit_phone), "13700137000");
        Ui.click(login.findViewById(R.id.code_login));
        Message_Login phoneStep = next(login, Message_Login.class);
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        assertEquals("验证码已发送,请注意查收", ShadowToast.getTextOfLatestToast());
        Input_Code codeStep = next(phoneStep, Input_Code.class);
        type(codeStep.findViewById(R.id.verify_code_edit), Ui.smsCode("13700137000"));
        Ui.click(codeStep.findViewById(R.id.input_code_next));
        next(codeStep, MainActivity.class);
        assertEquals("3", memberId());
    }

    @Test
    public void wrongSmsCodeShowsTheBackendsMessage() throws Exception {
        // The extra carries the phone spaced 3-4-4, while the get_verification query uses the bare
        // 11 digits.
        Input_Code codeStep = start(Input_Code.class, new Intent(RuntimeEnvironment.getApplication(), Input_Code.class).putExtra("message_phone", "136 0013 6000"));
        Ui.backend(Flow.MEMBER_API + "get_verification&mobile=13600136000");
        String wrong = Ui.smsCode("13600136000").equals("000000") ? "111111" : "000000";
        type(codeStep.findViewById(R.id.verify_code_edit), wrong);
        Ui.click(codeStep.findViewById(R.id.input_code_next));
        assertEquals("验证码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", memberId());
    }

    @Test
    public void smsLoginOfUnknownPhoneGetsTheGoRegisterDialog() {
        Message_Login phoneStep = start(Message_Login.class);
        type(phoneStep.findViewById(R.id.edit_code_login), "15912090098");
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        Flow.answer("该手机号尚未注册,是否去注册?", "去注册");
        next(phoneStep, GoRegister.class);
    }

    /** Backend code 203 on the SMS login: not a phone number. */
    @Test
    public void smsLoginOfANonPhoneNumberShowsTheBackendsMessage() {
        Message_Login phoneStep = start(Message_Login.class);
        // Eleven digits are enough for the length gate to let the click through, but the leading 2
        // makes this no phone number, and no next screen may open.
        type(phoneStep.findViewById(R.id.edit_code_login), "23700137000");
        Ui.click(phoneStep.findViewById(R.id.code_login_next));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phoneStep).getNextStartedActivity());
    }

    /** Job 6. */
    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() throws Exception {
        String phone = "15912090006";
        // The member first gets the password old123, so the end of the test can show that the old
        // password is rejected.
        Flow.newMember(phone, "old123");
        Login login = start(Login.class);
        type(login.findViewById(R.id.edit_phone), phone);
        // The phone typed on Login reaches ForgetPassword, since no phone is typed there before
        // sending the code.
        Ui.click(login.findViewById(R.id.forget_password));
        ForgetPassword forget = next(login, ForgetPassword.class);
        Ui.text(forget, "忘记密码");
        Ui.click(forget.findViewById(R.id.send_code));
        assertEquals("验证码已发送,请注意查收", ShadowToast.getTextOfLatestToast());
        TextView sendCode = forget.findViewById(R.id.send_code);
        // After sending, the button must show a seconds countdown and be disabled; its text
        // doubles as the failure message.
        assertTrue(sendCode.getText().toString(), sendCode.getText().toString().matches("\\d+秒后重新发送"));
        assertFalse(sendCode.isEnabled());
        type(forget.findViewById(R.id.forget_code), Ui.smsCode(phone));
        type(forget.findViewById(R.id.forget_password), "new456");
        Ui.click(forget.findViewById(R.id.forget_submit));
        assertEquals("密码修改成功,请使用新密码登录", ShadowToast.getTextOfLatestToast());
        // A successful reset must finish its screen, which leaves the same Login instance to
        // retype on.
        assertTrue(forget.isFinishing());

        // retype is used here because the field already holds text and type appends.
        Flow.retype(login.findViewById(R.id.edit_password), "old123");
        Ui.click(login.findViewById(R.id.login_submit));
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        Flow.retype(login.findViewById(R.id.edit_password), "new456");
        Ui.click(login.findViewById(R.id.login_submit));
        next(login, MainActivity.class);
        assertFalse(memberId().isEmpty());
    }

    /** Backend code 204 on the password reset: no such member. */
    @Test
    public void passwordResetOfUnknownPhoneGetsTheGoRegisterDialog() {
        ForgetPassword forget = start(ForgetPassword.class);
        type(forget.findViewById(R.id.forget_password_phone), "15912090097");
        Ui.click(forget.findViewById(R.id.send_code));
        Flow.answer("该手机号尚未注册,是否去注册?", "去注册");
        next(forget, GoRegister.class);
    }

    @Test
    public void newPasswordShorterThanSixIsRefusedBeforeAsking() throws Exception {
        String phone = "15912090007";
        Flow.newMember(phone, "old123");
        ForgetPassword forget = start(ForgetPassword.class);
        type(forget.findViewById(R.id.forget_password_phone), phone);
        // Phone and a six-digit code are present and only the five-character password abc12 is
        // short, so the refusal comes from the password length check and the screen stays open.
        type(forget.findViewById(R.id.forget_code), "123456");
        type(forget.findViewById(R.id.forget_password), "abc12");
        Ui.click(forget.findViewById(R.id.forget_submit));
        assertEquals("请输入大于6位数的新密码", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void phoneIsSpacedThreeFourFourAndGatesTheButtons() {
        Login login = start(Login.class);
        EditText phone = login.findViewById(R.id.edit_phone);
        // Ten digits are grouped 3-4-4 as far as they go and keep submit disabled. Appending 07
        // shows the field holds at most eleven digits, since the 7 is dropped, and only then does
        // submit enable. A five-character password disables it again.
        type(phone, "1390013900");
        type(login.findViewById(R.id.edit_password), "123456");
        assertEquals("139 0013 900", phone.getText().toString());
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());
        type(phone, "07");
        assertEquals("139 0013 9000", phone.getText().toString());
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
        Flow.retype(login.findViewById(R.id.edit_password), "12345");
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());

        // The SMS login phone field follows the same rule: only the eleventh digit enables next.
        Message_Login smsLogin = start(Message_Login.class);
        EditText smsPhone = smsLogin.findViewById(R.id.edit_code_login);
        type(smsPhone, "1390013900");
        assertFalse(smsLogin.findViewById(R.id.code_login_next).isEnabled());
        type(smsPhone, "0");
        assertTrue(smsLogin.findViewById(R.id.code_login_next).isEnabled());
    }

    @Test
    public void codeShorterThanSixIsRefusedBeforeAsking() {
        Input_Code codeStep = start(Input_Code.class, new Intent(RuntimeEnvironment.getApplication(), Input_Code.class).putExtra("message_phone", "137 0013 7000"));
        EditText code = codeStep.findViewById(R.id.verify_code_edit);
        // With an empty code, next starts out disabled.
        assertFalse(codeStep.findViewById(R.id.input_code_next).isEnabled());
        type(code, "123456");
        // Typing six digits and deleting the last leaves five. The click must then give the
        // six-digit toast and store no member.
        code.getText().delete(5, 6);
        Ui.click(codeStep.findViewById(R.id.input_code_next));
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("", memberId());
    }
}
