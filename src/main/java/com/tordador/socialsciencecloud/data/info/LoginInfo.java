/*
 * Pairs a token string with one UserInfo record.
 */
package com.tordador.socialsciencecloud.data.info;

/**
 * 登录信息
 */
public class LoginInfo {
    public String token;
    public UserInfo user;
}
