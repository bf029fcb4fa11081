// Stand-in for the Baidu map SDK, which no registry serves: something put on a map, which can take itself off again.
package com.baidu.mapapi.map;

public abstract class Overlay {

    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
