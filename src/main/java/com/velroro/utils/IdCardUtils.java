/*
 * Checks ID numbers by form, birth date and, for 18 characters, checksum. Each of the first 17
 * digits is multiplied by the weight at the same index, and the sum modulo 11 picks the required
 * 18th character.
 */
package com.velroro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验：18位（出生日期 + 校验码）或15位（出生日期）。
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Uppercasing lets a lowercase x pass as the check character.
        String card = idCard.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            // Digits 6 to 11 hold a two-digit-year date read as 19yy, e.g. 850315 becomes
            // 19850315.
            return isBirthday("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[\\dX]") || !isBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // E.g. a sum of 189 gives 189 % 11 = 2, so the last character must be X.
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    /** yyyyMMdd 是存在的日期且不晚于今天 */
    private static boolean isBirthday(String yyyyMMdd) {
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
