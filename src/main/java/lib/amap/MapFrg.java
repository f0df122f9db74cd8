/*
 * A base fragment whose whole view is a MapView. It forwards each lifecycle call to the MapView
 * and calls the subclass's addOverlays once mMap is set. The marker and camera helpers act on
 * mMap, so they work only between onCreateView and onDestroyView.
 */
package lib.amap;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 地图页基类: holds a MapView and forwards the fragment lifecycle to it. Subclasses draw their
 * markers and circles in addOverlays, which runs once the map of a new view is there.
 */
public abstract class MapFrg extends Fragment {
    protected MapView mMapView;
    protected AMap mMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mMapView = new MapView(getActivity());
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        return mMapView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mMap is already set; it runs again whenever the view is
        // rebuilt, such as on return from the back stack, so overlays are drawn on each new map.
        addOverlays();
    }

    protected abstract void addOverlays();

    protected Marker addMarker(LatLng pos, View icon) {
        return addMarker(pos, BitmapDescriptorFactory.fromView(icon));
    }

    protected Marker addMarker(LatLng pos, BitmapDescriptor icon) {
        return mMap.addMarker(new MarkerOptions().position(pos).icon(icon));
    }

    /**
     * 移动镜头, 使两点都在视野内, padding 为边距(px)
     */
    protected void setCameraBounds(LatLng a, LatLng b, int padding) {
        // The bounds are the smallest box that holds both points, so a and b may come in either
        // order.
        LatLngBounds bounds = LatLngBounds.builder().include(a).include(b).build();
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, the reverse of the order in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A fragment on the back stack is saved after its view is gone.
        if (mMapView != null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        // After this, mMap is null, so addMarker and setCameraBounds must not be called until a
        // new view is created.
        mMapView = null;
        mMap = null;
        super.onDestroyView();
    }
}
