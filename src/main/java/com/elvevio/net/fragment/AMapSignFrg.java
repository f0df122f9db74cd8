/*
 * Map fragment that draws the current position, a fence centre and the fence circle on an AMap
 * map. Callers set both points through the chained setCurrent and setFence before the base class
 * calls addOverlays, because the overlay methods only read the stored fields. Fields never set
 * stay at 0 latitude, 0 longitude and radius 0.
 */
package com.elvevio.net.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.elvevio.net.App;
import com.elvevio.net.R;

import lib.amap.MapFrg;
import lib.data.utils.FormartUtils;

public class AMapSignFrg extends MapFrg {
    private double curLng;
    private double curLat;
    private double fenceLng;
    private double fenceLat;
    private int fenceRadiu;

    public AMapSignFrg setCurrent(double lat, double lng) {
        this.curLat = lat;
        this.curLng = lng;
        return this;
    }

    public AMapSignFrg setFence(double lat, double lng, int radiu) {
        this.fenceLat = lat;
        this.fenceLng = lng;
        this.fenceRadiu = radiu;
        return this;
    }

    @Override
    protected void addOverlays() {
        addLocMarker();
        addFenceMarker();
        addFenceRange();
    }

    /**
     * 添加当前定位标记
     */
    private void addLocMarker() {
        // The inflated marker view shows the straight-line distance from the fence centre to the
        // current point.
        TextView view = (TextView) LayoutInflater.from(App.$()).inflate(R.layout.marker_sign, null);
        LatLng start = new LatLng(fenceLat, fenceLng);
        LatLng end = new LatLng(curLat, curLng);
        float dis = AMapUtils.calculateLineDistance(start, end);
        // Below 1000 the distance is shown in metres, otherwise divided by 1000 and shown in km.
        // For example, 850 gives the value 850 with m, and 1500 gives 1.5 passed to
        // FormartUtils.ceil with km.
        view.setText(dis < 1000 ?
                FormartUtils.ceil(dis) + "m" :
                FormartUtils.ceil(dis / 1000) + "km");
        addMarker(new LatLng(curLat, curLng), view);
        setCameraBounds(start, end, 60);
    }

    /**
     * 添加电子栅栏中心点标记
     */
    private void addFenceMarker() {
        addMarker(new LatLng(fenceLat, fenceLng),
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_delivery_end));
    }

    /**
     * 添加电子栅栏范围
     */
    private void addFenceRange() {
        // AMap circle radii are in metres. Both colours are ARGB values of the same purple, with a
        // lighter alpha (0x77) for the fill than for the stroke (0xAA).
        CircleOptions option = new CircleOptions()
                .center(new LatLng(fenceLat, fenceLng))//设置圆心
                .fillColor(0x777E57FF)//设置圆填充颜色
                .radius(fenceRadiu)//设置半径
                .strokeWidth(1)
                .strokeColor(0xAA7E57FF);
        // mMap is inherited from MapFrg and must already exist when addOverlays runs.
        mMap.addCircle(option);
    }

    public void startFence() {

    }
}
