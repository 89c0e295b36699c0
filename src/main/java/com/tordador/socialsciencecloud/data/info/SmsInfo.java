/*
 * A single public rtoken string is its only field.
 */
package com.tordador.socialsciencecloud.data.info;

/**
 * 短信验证码
 */
public class SmsInfo {
    public String rtoken;
}
