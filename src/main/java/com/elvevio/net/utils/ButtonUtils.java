package com.elvevio.net.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ButtonUtils {

    private static final long GUARD_TIME = 1000;

    private static long lastClickTime;
    private static int lastViewId;

    /**
     * true for a second tap on the same view id within a second; such taps are not counted.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastClickTime < GUARD_TIME) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
