/*
 * Adds signing and identity headers to each outgoing OkHttp request before passing it on.
 * intercept hashes a millisecond timestamp plus a fixed salt with MD5. It then sets both values
 * alongside the stored token and UUID, the platform, the app version and device identifiers from
 * DeviceUtils. header() replaces any value the caller already set under these names. A
 * ConnectException from the rest of the chain surfaces as a bare IOException.
 */
package com.elvevio.net.http.task;

import com.google.gson.Gson;
import com.elvevio.net.App;

import java.io.IOException;
import java.net.ConnectException;

import lib.data.utils.DeviceUtils;
import lib.data.utils.MD5;
import lib.data.utils.SPData;

import market.lib.ui.application.BaseApplication;
import market.lib.ui.utils.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe OkHttp 添加header参数
 */
public class NetInterceptor implements Interceptor {

    private Gson mGson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once and reused for both signtime and the hash input, so the two headers always
        // belong together.
        String time = getSignTime();
        String secret = MD5.getMD5(time + "YOUR_SIGN_SALT");
        request = request.newBuilder()
                .header("signtime", time)
                .header("secretsign", secret)
                .header("token", SPData.$().getToken())
                .header("uuid", SPData.$().getUUID())
                .header("platform", "Android")
                .header("version", AppUtils.getVersionName(BaseApplication.$()))
                .header("Android_Id", DeviceUtils.getAndroidId(App.$()))
                .header("Imei", DeviceUtils.getIMEI(App.$()))
                .header("Mac", DeviceUtils.getMac(App.$()))
                .header("Phone", DeviceUtils.getPhoneNumber(App.$()))
                .header("ssmId", DeviceUtils.macConnSim(App.$()))
                .build();
        try {
            return chain.proceed(request);
        } catch (ConnectException connectException) {
            throw new IOException();
        }
    }


    private String getSignTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
