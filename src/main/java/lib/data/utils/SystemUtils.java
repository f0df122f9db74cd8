package lib.data.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

public class SystemUtils {

    private static final String GAODE_PKG = "com.autonavi.minimap";

    /**
     * true for a Chinese locale (中文版), false for the foreign version.
     */
    public static boolean checkLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Whether cls is the top activity of this app's front task.
     */
    public static boolean isActivityTop(Class<?> cls, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && cls.getName().equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * 高德导航 to the point; without the AMap app its market page opens.
     */
    public static void callGaoDeNavi(Context context, double lat, double lng, String name) {
        if (!isAppInstalled(context, GAODE_PKG)) {
            goToMarket(context, GAODE_PKG);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
        intent.setPackage(GAODE_PKG);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用市场 page of pkg; nothing happens when no market app is there.
     */
    public static void goToMarket(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
