/*
 * Formats and parses dates with a new SimpleDateFormat on each call under Locale.CHINA, and
 * compares them. Null and bad input become null, empty text or false.
 */
package com.velroro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换与比较
 */
public class DateUtil {

    /** 按 pattern 解析，空串或无法解析时返回 null */
    public static Date strToDate(String pattern, String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToStr(String pattern, Date date) {
        // A null date gives the empty string, not "null".
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** date1 晚于 date2 时为 true；任一为 null 时为 false */
    public static boolean compareDate(Date date1, Date date2) {
        return date1 != null && date2 != null && date1.after(date2);
    }
}
