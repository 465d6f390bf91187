// Stand-in for the Baidu Map SDK (vendor jar, not served): keeps the map status and overlays it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private LatLng center;
    private float zoom = 12;
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    BaiduMap() {
    }

    /** Applies the update's centre and/or zoom. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update.center != null) {
            center = update.center;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public LatLng getCenter() {
        return center;
    }

    public float getZoom() {
        return zoom;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }
}
