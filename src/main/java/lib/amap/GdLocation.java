/*
 * Wraps an AMap location client. Callers chain setOnce, setOnceLastest and setLocationListener,
 * which fill a shared option object, and then call start. start grants the SDK's privacy consent,
 * builds the client and starts locating. Every result, including a synthetic result for a failed
 * initialisation, goes through onLocationChanged. That method logs errors, tears the client down
 * for single-shot requests and forwards the result to the listener.
 */
package lib.amap;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位: a builder around AMapLocationClient. The listener gets every callback, the fix or the
 * error (getErrorCode() != 0). A once location stops and frees the client after its callback.
 */
public class GdLocation implements AMapLocationListener {
    private static final String TAG = "GdLocation";
    private Context context;
    /**
     * start hands this object to the client, so options should be set before start is called.
     */
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocationClient client;

    public GdLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public GdLocation setOnce(boolean once) {
        option.setOnceLocation(once);
        return this;
    }

    /**
     * 单次定位时取3s内精度最高的一次结果
     */
    public GdLocation setOnceLastest(boolean lastest) {
        option.setOnceLocationLatest(lastest);
        return this;
    }

    public GdLocation setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // The SDK refuses to work until the privacy consent has been shown and agreed.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            Log.w(TAG, "AMapLocationClient", e);
            // A failed constructor is reported along the same path as a location error, so the
            // listener receives a result with ERROR_CODE_FAILURE_INIT instead of no callback at
            // all.
            AMapLocation error = new AMapLocation("");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            error.setErrorInfo(String.valueOf(e.getMessage()));
            onLocationChanged(error);
            return;
        }
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() != 0) {
            Log.w(TAG, aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
        }
        // client is null after an initialisation failure, so teardown is skipped there but the
        // listener is still called.
        if (option.isOnceLocation() && client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        if (listener != null) listener.onLocationChanged(aMapLocation);
    }
}
