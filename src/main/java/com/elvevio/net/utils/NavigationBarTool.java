/*
 * Reads the system navigation bar height dimension by its resource name and returns it in pixels.
 */
package com.elvevio.net.utils;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBarTool {

    /**
     * 虚拟导航栏高度 in px, 0 where the system has none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
