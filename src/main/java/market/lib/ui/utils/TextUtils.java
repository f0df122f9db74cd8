package market.lib.ui.utils;

public class TextUtils {

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isEmpty(String... s) {
        if (s == null) return true;
        for (String str : s) {
            if (str == null || str.length() == 0) return true;
        }
        return false;
    }
}
