package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What AccountJobsTest and SettingsJobsTest share: screens started as Android starts them, typing, new members. */
final class Flow {
    static final String MEMBER_API = "http://api1.app.example:807/member/?op=";
    private static final Map<Activity, ActivityController<?>> STARTED = new HashMap<>();

    private Flow() {
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.put(c.get(), c);
        Ui.settle();
        return c.get();
    }

    /** The screen that the given one opened, started with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Back on a screen after the one it opened has closed: it resumes. */
    static void resume(Activity activity) {
        STARTED.get(activity).pause().resume();
        Ui.settle();
    }

    static void closeAll() {
        for (ActivityController<?> c : STARTED.values()) {
            c.close();
        }
        STARTED.clear();
    }

    /** Types the text key by key, letting the app answer each key. */
    static void type(View field, String text) {
        for (char c : text.toCharArray()) {
            ((EditText) field).append(String.valueOf(c));
            Ui.settle();
        }
    }

    static void retype(View field, String text) {
        ((EditText) field).setText("");
        type(field, text);
    }

    /** Taps the button of the dialog now shown, which says the text. */
    static void answer(String text, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        Ui.text(dialog.getWindow().getDecorView(), text);
        Ui.click(Ui.text(dialog.getWindow().getDecorView(), button));
    }

    /** Registers a member for the phone on the backend and sets its password; returns its id. */
    static String newMember(String phone, String password) throws Exception {
        Ui.backend(MEMBER_API + "get_verification&mobile=" + phone);
        String reply = Ui.backend(MEMBER_API + "register&mobile=" + phone + "&code=" + Ui.smsCode(phone));
        Ui.backend(MEMBER_API + "get_verification&mobile=" + phone);
        Ui.backend(MEMBER_API + "forget_password&mobile=" + phone + "&passWord=" + password + "&code=" + Ui.smsCode(phone));
        return reply.replaceAll("(?s).*\"_id\":\"(\\d+)\".*", "$1");
    }

    static String profile(String memberId) throws Exception {
        return Ui.backend(MEMBER_API + "my_homepage&member_id=" + memberId);
    }
}
