package lib.data.config;

import android.text.TextUtils;

import lib.data.utils.SPData;

/**
 * 网络地址配置
 */
public class NetConfig {

    /**
     * 线上地址, the first entry that NetConnAty lists.
     */
    public static final String NET_API = "https://nw3.vendor.example/vendor-nw/";

    /**
     * The address saved by the server switch page, else the live one. Requests singletons read it
     * once, when they are built.
     */
    public static String getNetApi() {
        String api = SPData.$().getNetApi();
        return TextUtils.isEmpty(api) ? NET_API : api;
    }
}
