/*
 * A builder for a one-off route query. The caller calls build, sets both points with fromAndTo,
 * sets the callback for the mode and then calls ride or drive. Each call creates a new RouteSearch
 * that reports back to this object. This object takes the first path of a successful result and
 * passes its distance and duration to the matching callback. Bus and walk results are never
 * requested and are ignored.
 */
package lib.amap.route;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * 路线距离: asks AMap's route service for the distance and duration between two points. When the
 * search fails (no network, no route) the callback is not called, so the caller shows no distance.
 */
public class Route implements RouteSearch.OnRouteSearchListener {
    private static final String TAG = "Route";
    private Context context;
    private RouteSearch.FromAndTo fromAndTo;
    private RideRouteSearchCallback rideCallback;
    private DriveRouteSearchCallback driveCallback;

    protected Route(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Route build(Context context) {
        return new Route(context);
    }

    public Route fromAndTo(LatLonPoint start, LatLonPoint dest) {
        // This must be set before ride or drive, because the query is built from this field at
        // that moment.
        fromAndTo = new RouteSearch.FromAndTo(start, dest);
        return this;
    }

    public Route setRideCallback(RideRouteSearchCallback callback) {
        rideCallback = callback;
        return this;
    }

    public Route setDriveCallback(DriveRouteSearchCallback callback) {
        driveCallback = callback;
        return this;
    }

    /**
     * 骑行路线
     */
    public void ride() {
        RouteSearch search = search();
        // A null search means the SDK could not be created, so the query is dropped and no
        // callback follows.
        if (search != null) search.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(fromAndTo));
    }

    /**
     * 驾车路线, 速度优先
     */
    public void drive() {
        RouteSearch search = search();
        // The arguments are the DRIVING_SINGLE_DEFAULT strategy, no waypoints, no areas to avoid
        // and an empty road to avoid.
        if (search != null) search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
    }

    private RouteSearch search() {
        // The search SDK has its own privacy consent; the location SDK's does not count.
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        try {
            RouteSearch search = new RouteSearch(context);
            // Each search registers this object, so a ride and a drive request on the same Route
            // each reach their own callback.
            search.setRouteSearchListener(this);
            return search;
        } catch (AMapException e) {
            Log.w(TAG, "RouteSearch " + e.getErrorCode(), e);
            return null;
        }
    }

    /**
     * The first path, or null when the search failed or found none.
     */
    private static Path firstPath(List<? extends Path> paths, int code) {
        // A success code with an empty or null path list also counts as no route and yields null.
        if (code != AMapException.CODE_AMAP_SUCCESS || paths == null || paths.isEmpty()) {
            Log.w(TAG, "route search " + code);
            return null;
        }
        // Only the first path is used, and any other routes in the list are ignored.
        return paths.get(0);
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {
        // A null result becomes a null list, so firstPath logs the code and returns null instead
        // of throwing.
        Path path = firstPath(result == null ? null : result.getPaths(), code);
        if (path != null && rideCallback != null) rideCallback.distanceResult(path.getDistance(), path.getDuration());
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int code) {
        Path path = firstPath(result == null ? null : result.getPaths(), code);
        if (path != null && driveCallback != null) driveCallback.distanceResult(path.getDistance(), path.getDuration());
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int code) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int code) {
    }
}
