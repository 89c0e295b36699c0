/*
 * Wrapper with one UserInfo under the user field.
 */
package com.tordador.socialsciencecloud.data.info;

public class User {

    public UserInfo user;
}
