/*
 * Holds longitude and latitude as strings. The getters pass "-1" to Null.compat as the fallback,
 * and the ByDouble methods parse that text with Double.parseDouble.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class DeviceLatLng implements Serializable {
    private String lng;
    private String lat;

    public String getLng() {
        return Null.compat(lng,"-1");
    }

    public String getLat() {
        return Null.compat(lat,"-1");
    }

    public double getLatByDouble() {
        // Nothing is caught here: non-numeric text such as "abc" throws NumberFormatException to
        // the caller.
        return Double.parseDouble(getLat());
    }

    public double getLngByDouble() {
        return Double.parseDouble(getLng());
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

}
