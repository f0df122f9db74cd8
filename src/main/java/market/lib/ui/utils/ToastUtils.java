package market.lib.ui.utils;

import android.widget.Toast;

import market.lib.ui.application.BaseApplication;

/**
 * Toasts over the application context, so they can be shown from anywhere on the main thread.
 */
public class ToastUtils {

    public static void showShortToast(int res) {
        show(BaseApplication.$().getString(res), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(int res) {
        show(BaseApplication.$().getString(res), Toast.LENGTH_LONG);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Shown like a short toast; callers use it for errors and for results alike.
     */
    public static void showErrorToast(int res) {
        showShortToast(res);
    }

    public static void showErrorToast(String text) {
        showShortToast(text);
    }

    private static void show(String text, int duration) {
        Toast.makeText(BaseApplication.$(), text, duration).show();
    }
}
