package com.velroro.utils;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks the screens' form validation rests on. */
public class ValidationTest {

    @Test
    public void phoneAndEmail() {
        assertTrue(Strings.isPhone("13812345678"));
        assertFalse(Strings.isPhone("12812345678"));
        assertFalse(Strings.isPhone("1381234567"));
        assertFalse(Strings.isPhone("138123456789"));
        assertFalse(Strings.isPhone(""));
        assertTrue(Strings.isEmail("zhang.san@example.com.cn"));
        assertFalse(Strings.isEmail("zhang.san@example"));
        assertFalse(Strings.isEmail("zhang san@example.com"));
    }

    @Test
    public void idCardChecksumAndBirthday() {
        assertTrue(IdCardUtils.validateCard("11010519491231002X"));
        assertTrue(IdCardUtils.validateCard("11010519491231002x"));
        assertFalse(IdCardUtils.validateCard("110105194912310021")); // wrong check digit
        assertFalse(IdCardUtils.validateCard("110105194902300020")); // no 30 February
        assertTrue(IdCardUtils.validateCard("110105491231002")); // 15 digits, 1949-12-31
        assertFalse(IdCardUtils.validateCard("11010519491231002"));
    }

    @Test
    public void deadlineParseAndCompare() {
        // An empty deadline (a draft) parses to null and never counts as past.
        assertNull(DateUtil.strToDate("yyyy-MM-dd HH:mm", ""));
        assertFalse(DateUtil.compareDate(new Date(), DateUtil.strToDate("yyyy-MM-dd HH:mm", "")));
        // The picker writes seconds; the minutes pattern still reads the value.
        Date past = DateUtil.strToDate("yyyy-MM-dd HH:mm", "2001-02-03 04:05:06");
        assertEquals("2001-02-03 04:05:00", DateUtil.dateToStr("yyyy-MM-dd HH:mm:ss", past));
        assertTrue(DateUtil.compareDate(new Date(), past));
        assertFalse(DateUtil.compareDate(new Date(), DateUtil.strToDate("yyyy-MM-dd HH:mm", "2999-01-01 00:00")));
    }
}
