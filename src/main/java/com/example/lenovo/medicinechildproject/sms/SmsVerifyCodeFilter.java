package com.example.lenovo.medicinechildproject.sms;

/**
 * 短信验证码过滤: the length of the verification code in a text message.
 */
public class SmsVerifyCodeFilter {

    private int verifyCodeCount = 6;

    public void setVerifyCodeCount(int verifyCodeCount) {
        this.verifyCodeCount = verifyCodeCount;
    }
}
