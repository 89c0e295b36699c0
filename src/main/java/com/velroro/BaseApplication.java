/*
 * Application subclass that, at process start, stores itself in a static field for global access,
 * registers the router's route tables by reflection, initialises the router and then initialises
 * HttpUtils with itself.
 */
package com.velroro;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.http.HttpUtils;

public class BaseApplication  extends Application{
	
	//全局Application
	private static BaseApplication mApp = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getApplication and getAppContext already work during the init calls below;
        // before onCreate both see null, and getAppContext would throw NullPointerException.
        mApp = this;
        initARouter();
        initLog();
        HttpUtils.init(this);
    }

    private void initARouter() {
        // No build plugin registers the route tables here, so register them the way it would.
        try {
            java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                // Each table is passed as a fully qualified class name and must be registered
                // before ARouter.init; any failure is rethrown unchecked, which ends startup.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
            ARouter.init(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void initLog() {
    }

    public static final BaseApplication getApplication(){
        return mApp;
    }

    public static final Context getAppContext(){
        return mApp.getApplicationContext();
    }

	public void gotoLogin(){

    }
}
