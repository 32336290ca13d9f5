// Stand-in for utilcode's RegexUtils (com.blankj:utilcode; the served 1.30.7 is AndroidX-only):
// tells whether the input is exactly one mainland-China mobile number (11 digits, 13x-19x).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}
