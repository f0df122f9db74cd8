package market.lib.ui.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * dp to pixels at the screen's density, rounded.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
