package lib.amap.route;

/**
 * 骑行路线结果: distance in metres, duration in seconds. Called on the main thread, only when a
 * route was found.
 */
public interface RideRouteSearchCallback {
    void distanceResult(float distance, float duration);
}
