/*
 * Stores the signed-in user's token, account and user id as strings through SPs, always using the
 * application context, so callers need no context of their own. Each getter passes "" as the
 * default and casts the result to String.
 */
package com.tordador.socialsciencecloud.data.cache;

import com.velroro.BaseApplication;
import com.velroro.utils.SPs;

public class UserCache {

    /**
     * Values are stored under these keys, so renaming a key leaves any value saved under the old
     * key unreachable by these getters.
     */
    private static final String ACCOUNT = "account";
    private static final String TOKEN = "token";
    private static final String ID = "id";

    /**
     * 保存token
     * @param token token
     */
    public static void saveToken(String token) {
        SPs.put(BaseApplication.getAppContext(),TOKEN, token);
    }

    /**
     * @return token
     */
    public static String getToken(){
        // The default passed is "", so callers should check for an empty string rather than for
        // null when no token has been saved.
        return (String) SPs.get(BaseApplication.getAppContext(),TOKEN,"");
    }
    /**
     * 保存账号
     * @param account 账号
     */
    public static void saveAccount(String account) {
        SPs.put(BaseApplication.getAppContext(),ACCOUNT, account);
    }

    /**
     * @return 账号
     */
    public static String getAccount(){
        return (String) SPs.get(BaseApplication.getAppContext(),ACCOUNT,"");
    }

    /**
     * 保存用户id
     * @param id 用户id
     */
    public static void saveUserId(String id) {
        SPs.put(BaseApplication.getAppContext(),ID, id);
    }

    /**
     * @return 用户id
     */
    public static String getUserId(){
        return (String) SPs.get(BaseApplication.getAppContext(),ID,"");
    }
}
