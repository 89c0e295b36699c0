/*
 * Checks phone numbers and email addresses against precompiled whole-string patterns; null is
 * never valid.
 */
package com.velroro.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class Strings {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** 中国大陆手机号：11位，1开头，第二位3-9 */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
