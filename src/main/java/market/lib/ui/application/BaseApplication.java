package market.lib.ui.application;

import android.app.Application;

/**
 * The application, reachable from anywhere through $() once onCreate has run.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication $() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
