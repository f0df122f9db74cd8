package com.elvevio.net;

import com.tencent.bugly.Bugly;

import market.lib.ui.application.BaseApplication;

/**
 * The application: reachable through $() and starts the services the app uses from launch on.
 */
public class App extends BaseApplication {
    /**
     * The Bugly app id; the product's own id goes here.
     */
    private static final String BUGLY_APP_ID = "0000000000";
    private static App app;

    public static App $() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Crash reports and the upgrade check that HomeAty asks for.
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
        // JPush
    }
}
