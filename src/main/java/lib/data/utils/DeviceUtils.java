/*
 * Reads device identifiers from Settings, TelephonyManager and WifiManager, turning null results
 * and runtime errors into an empty string.
 */
package lib.data.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息, sent as request headers: never null, "" when the device or a permission withholds it.
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getIMEI(Context context) {
        // Without phone state permission, getDeviceId throws SecurityException, which is a
        // RuntimeException, so this returns "".
        try {
            return nonNull(telephony(context).getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A missing service or missing connection info throws NullPointerException, which is
            // caught in the same way.
            return nonNull(wifi.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getPhoneNumber(Context context) {
        try {
            return nonNull(telephony(context).getLine1Number());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * SIM 卡序列号
     */
    public static String macConnSim(Context context) {
        try {
            return nonNull(telephony(context).getSimSerialNumber());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String nonNull(String value) {
        // Every getter uses this, so callers can put the value straight into a header without a
        // null check.
        return value == null ? "" : value;
    }
}
