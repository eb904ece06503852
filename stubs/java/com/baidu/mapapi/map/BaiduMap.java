// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map shown by a MapView: its status (centre and zoom level, Web Mercator with 256-pixel tiles)
 * and its markers, which the view draws.
 */
public class BaiduMap {
    static final int TILE_SIZE = 256;
    private static final float MIN_ZOOM = 4, MAX_ZOOM = 21;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView view;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private final List<Marker> overlays = new ArrayList<>();
    private OnMapTouchListener touchListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Rect(0, 0, view.getWidth(), view.getHeight()));
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.apply(getMapStatus());
        target = status.target;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, status.zoom));
        view.invalidate();
    }

    /** Called once the map view is attached and laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.newOverlay();
        overlays.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** Where the point lies in the map view, in pixels. */
    PointF toScreen(LatLng point) {
        double scale = TILE_SIZE * Math.pow(2, zoom);
        return new PointF((float) ((worldX(point) - worldX(target)) * scale + view.getWidth() / 2.0),
                (float) ((worldY(point) - worldY(target)) * scale + view.getHeight() / 2.0));
    }

    static double worldX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    static double worldY(LatLng point) {
        double lat = Math.toRadians(point.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
