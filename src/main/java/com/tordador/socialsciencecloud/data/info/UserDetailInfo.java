/*
 * Wraps a nested User under user: account, name, birthday, contact details, department id and
 * avatar.
 */
package com.tordador.socialsciencecloud.data.info;

public class UserDetailInfo {

    public User user;

    public static class User {

        public String id;
        public String account;
        public String name;
        /**
         * type and sex are ints here, unlike the string fields in UserInfo.
         */
        public int type;
        public int sex;
        public String birthday;
        public String email;
        public String phone;
        public String deptId;
        public String avatar;
    }
}
