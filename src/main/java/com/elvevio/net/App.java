package com.elvevio.net;

import cn.jpush.android.api.JPushInterface;

import market.lib.ui.application.BaseApplication;

/**
 * The application: reachable through $() and starts the services the app uses from launch on.
 */
public class App extends BaseApplication {
    private static App app;

    public static App $() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Bugly is not initialised: it would report to its outside service. HomeAty's Beta.checkUpgrade()
        // runs without it and finds nothing.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}
