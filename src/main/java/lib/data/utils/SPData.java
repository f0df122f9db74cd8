/*
 * Wraps one private SharedPreferences file behind a singleton, which $() rebuilds whenever the
 * running application changes. Strings are read with "" as the default. Objects are stored as Gson
 * JSON under "obj_" plus the class name, and coordinates are stored as the raw bits of a double
 * inside a long. Writes go through apply, so they reach disk asynchronously while later reads see
 * them at once.
 */
package lib.data.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 本地缓存: one SharedPreferences file. Objects are kept as Gson JSON under their class name.
 */
public class SPData {

    private static final String SP_NAME = "sp_data";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_STAFF_AUTHOR = "staff_author";
    private static final String KEY_OBJ = "obj_";
    private static final String KEY_NET_API = "net_api";
    private static final String KEY_AD_CODE = "ad_code";
    private static final String KEY_LAST_LAT = "last_lat";
    private static final String KEY_LAST_LNG = "last_lng";
    private static final String KEY_FIRST_OPEN = "first_open";
    private static final String KEY_CHECK_SWITCH = "check_switch";
    private static final String KEY_LAST_PLAY_TIME = "last_play_time";
    private static final String KEY_BT_MAC = "last_bt_mac";
    private static final String KEY_BT_SCAN = "bt_scan_json";

    private static SPData _$;

    private Context context;
    private SharedPreferences sp;
    private Gson gson = new Gson();

    /**
     * Built again when the running application is another one (a new test under Robolectric).
     */
    public static SPData $() {
        Context app = currentApplication();
        // The stored context is compared by identity, so a new Application gets a fresh
        // preferences handle.
        if (_$ == null || _$.context != app) {
            _$ = new SPData(app);
        }
        return _$;
    }

    /**
     * Package-private, so code in this package can build an instance around another context.
     */
    SPData(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The library is not handed a context, so it takes the running application's.
     */
    private static Context currentApplication() {
        try {
            // currentApplication is a hidden platform method reached by reflection, and any
            // failure to reach it becomes an IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Missing keys read as "", so callers cannot tell a saved empty value from no value.
        return sp.getString(key, "");
    }

    public String getToken() {
        return get(KEY_TOKEN);
    }

    public void saveToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getUUID() {
        return get(KEY_UUID);
    }

    public void saveUUID(String uuid) {
        put(KEY_UUID, uuid);
    }

    public void saveStaffAuthor(String json) {
        put(KEY_STAFF_AUTHOR, json);
    }

    /**
     * null clears the entry.
     */
    public void saveObj(Object o, Class<?> cls) {
        if (o == null) {
            // Removing the key makes getObj return null again.
            sp.edit().remove(KEY_OBJ + cls.getName()).apply();
        } else {
            // The key uses the fully qualified class name, so classes with the same simple name in
            // different packages do not collide, but moving or renaming a class leaves its saved
            // data unreachable.
            put(KEY_OBJ + cls.getName(), gson.toJson(o, cls));
        }
    }

    /**
     * null when nothing is stored.
     */
    public <T> T getObj(Class<T> cls) {
        // The null default, unlike the "" that get uses, tells "never saved" apart from a stored
        // value.
        String json = sp.getString(KEY_OBJ + cls.getName(), null);
        return json == null ? null : gson.fromJson(json, cls);
    }

    public String getNetApi() {
        return get(KEY_NET_API);
    }

    public void saveNetApi(String url) {
        put(KEY_NET_API, url);
    }

    /**
     * 0.0 means no fix.
     */
    public void saveLocation(String adCode, double lat, double lng) {
        // doubleToLongBits keeps full double precision, and all three keys go into one apply so
        // they are written together.
        sp.edit().putString(KEY_AD_CODE, adCode)
                .putLong(KEY_LAST_LAT, Double.doubleToLongBits(lat))
                .putLong(KEY_LAST_LNG, Double.doubleToLongBits(lng))
                .apply();
    }

    public double getLastLat() {
        // With nothing saved, the default bits decode to 0.0, the no-fix value.
        return Double.longBitsToDouble(sp.getLong(KEY_LAST_LAT, Double.doubleToLongBits(0.0)));
    }

    public double getLastLng() {
        return Double.longBitsToDouble(sp.getLong(KEY_LAST_LNG, Double.doubleToLongBits(0.0)));
    }

    public boolean isFirstOpen() {
        // Stays true until markAppUsed writes false.
        return sp.getBoolean(KEY_FIRST_OPEN, true);
    }

    public void markAppUsed() {
        sp.edit().putBoolean(KEY_FIRST_OPEN, false).apply();
    }

    /**
     * 新订单提示音, 1 = on (the default).
     */
    public int getCheckSwitch() {
        return sp.getInt(KEY_CHECK_SWITCH, 1);
    }

    public void saveCheckSwitch(int checkSwitch) {
        sp.edit().putInt(KEY_CHECK_SWITCH, checkSwitch).apply();
    }

    public long getLastPlayTime() {
        // 0 until a play time has been saved.
        return sp.getLong(KEY_LAST_PLAY_TIME, 0);
    }

    public void saveLastPlayTime(long time) {
        sp.edit().putLong(KEY_LAST_PLAY_TIME, time).apply();
    }

    public String getLastBluetoothMac() {
        return get(KEY_BT_MAC);
    }

    public void saveLastBluetoothMac(String mac) {
        put(KEY_BT_MAC, mac);
    }

    public String getBtScanJsonResult() {
        return get(KEY_BT_SCAN);
    }

    public void saveBtScanJsonResult(String json) {
        put(KEY_BT_SCAN, json);
    }
}
