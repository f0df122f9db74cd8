package lib.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.amap.route.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmapTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** One second of fake time, then AMap's own handler threads (HomeTest's location steps too). */
    public static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Looper lp : ShadowLooper.getAllLoopers())
            if (lp != Looper.getMainLooper() && lp.getThread().isAlive()) {
                try {
                    shadowOf(lp).idle();
                } catch (IllegalStateException quitMeanwhile) {
                    // AMap ended that thread between the check and the idle
                }
            }
    }

    @Test
    public void hostFixReachesListenerOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager slm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final List<AMapLocation> got = new ArrayList<>();
        new GdLocation(app).setOnce(true).setOnceLastest(true).setLocationListener(got::add).start();
        // AMap asks the GPS provider for updates a while after start, so the fix is fed on every tick.
        for (int i = 0; i < 40; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304); fix.setLongitude(121.4737);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            slm.simulateLocation(fix);
            tick();
        }
        assertEquals(1, got.size());
        assertEquals(0, got.get(0).getErrorCode());
        // GCJ-02 shifts the WGS-84 fix by a few hundred metres.
        assertEquals(31.2304, got.get(0).getLatitude(), 0.01);
        assertEquals(121.4737, got.get(0).getLongitude(), 0.01);
    }

    @Test
    public void failedRouteSearchGivesNoDistance() throws InterruptedException {
        final List<Integer> codes = new ArrayList<>();
        final List<Float> distances = new ArrayList<>();
        Route route = new Route(app) {
            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {
                codes.add(code);
                super.onRideRouteSearched(result, code);
            }
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                codes.add(code);
                super.onDriveRouteSearched(result, code);
            }
        }.fromAndTo(new LatLonPoint(31.2304, 121.4737), new LatLonPoint(31.2397, 121.4998));
        route.setRideCallback((distance, duration) -> distances.add(distance))
                .setDriveCallback((distance, duration) -> distances.add(distance));
        route.ride();
        route.drive();
        // The service answers on a pool thread and posts to the main looper.
        for (int i = 0; i < 600 && codes.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, codes.size());
        assertTrue(codes.get(0) != 1000 && codes.get(1) != 1000);
        assertTrue(distances.isEmpty());
    }
}
