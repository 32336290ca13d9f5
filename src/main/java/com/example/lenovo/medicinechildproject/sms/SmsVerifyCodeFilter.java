package com.example.lenovo.medicinechildproject.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码过滤: finds the verification code, a run of exactly verifyCodeCount digits, in the text
 * of a text message.
 */
public class SmsVerifyCodeFilter {

    private int verifyCodeCount = 6;

    public void setVerifyCodeCount(int verifyCodeCount) {
        this.verifyCodeCount = verifyCodeCount;
    }

    /**
     * The first run of exactly verifyCodeCount digits in the message, or null when there is none.
     */
    public String filterVerifyCode(String smsContent) {
        if (smsContent == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + verifyCodeCount + "}(?!\\d)").matcher(smsContent);
        return matcher.find() ? matcher.group() : null;
    }
}
