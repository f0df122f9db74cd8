package market.lib.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Ends the app.
 */
public class AppManager {
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    /**
     * Finishes the given activity and those below it in its task, then ends the process.
     */
    public void AppExit(Context context) {
        if (context instanceof Activity) ActivityCompat.finishAffinity((Activity) context);
        System.exit(0);
    }
}
