/*
 * Keeps a latitude and longitude pair as strings, settable after construction and Serializable as
 * a whole.
 */
package com.example.hegangresident.bean;

import java.io.Serializable;

/** The last location fix, kept by CacheManager. */
public class Location implements Serializable {

    private String latitude;
    private String longitude;

    /**
     * Takes latitude first, then longitude; both are Strings, so swapped arguments compile and go
     * unnoticed.
     */
    public Location(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
