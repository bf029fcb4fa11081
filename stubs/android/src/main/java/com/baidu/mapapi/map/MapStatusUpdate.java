// Stand-in for the Baidu map SDK, which no registry serves: a change to a map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The status after this change; what the change leaves out is kept from current. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target, zoom != null ? zoom : current.zoom);
    }
}
