/*
 * Application subclass whose one override, gotoLogin, resets the session and routes back to the
 * login page.
 */
package com.tordador.socialsciencecloud.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.velroro.AppManager;
import com.velroro.BaseApplication;

/**
 * 社科云 Application
 */
public class SocialApplication extends BaseApplication {

    /**
     * 退出登录：清除保存的token，关闭所有页面，打开登录页。
     */
    @Override
    public void gotoLogin() {
        // The token is cleared first, so the login page opened below finds no saved token.
        UserCache.saveToken("");
        AppManager.getAppManager().finishAllActivity();
        ARouter.getInstance().build("/socialsciencecloud/login").navigation();
    }
}
