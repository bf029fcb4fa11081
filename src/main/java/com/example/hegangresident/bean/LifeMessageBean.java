/*
 * Holds one station's name, image link, address, description, phone, opening time and coordinates
 * as strings; it implements Serializable so the whole record can be written out.
 */
package com.example.hegangresident.bean;

import java.io.Serializable;

/** One service station of the nearby-life lists. */
public class LifeMessageBean implements Serializable {

    /**
     * These fields match HomeCareBean.DataBean field for field, yet the two are distinct types, so
     * one cannot be cast to the other and converting needs a field-by-field copy.
     */
    private String station_name;
    private String station_img;
    private String station_addr;
    private String station_desc;
    private String station_tel;
    private String open_time;
    /**
     * No serialVersionUID is declared, so the default one follows from the class shape and changes
     * when a field is added or renamed.
     */
    private String longitude;
    private String latitude;

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_img() {
        return station_img;
    }

    public void setStation_img(String station_img) {
        this.station_img = station_img;
    }

    public String getStation_addr() {
        return station_addr;
    }

    public void setStation_addr(String station_addr) {
        this.station_addr = station_addr;
    }

    public String getStation_desc() {
        return station_desc;
    }

    public void setStation_desc(String station_desc) {
        this.station_desc = station_desc;
    }

    public String getStation_tel() {
        return station_tel;
    }

    public void setStation_tel(String station_tel) {
        this.station_tel = station_tel;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
