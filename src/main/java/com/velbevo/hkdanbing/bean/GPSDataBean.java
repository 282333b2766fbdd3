package com.velbevo.hkdanbing.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * Current position of a mobile camera (gps/getGps).
 */
public class GPSDataBean implements Serializable {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return Null.compat(latitude);
    }

    public String getLongitude() {
        return Null.compat(longitude);
    }

    /**
     * The position as a map point; null when either coordinate is missing or not a number.
     */
    public LatLng getLat() {
        if (!TextUtils.isEmpty(getLatitude()) && !TextUtils.isEmpty(getLongitude())) {
            try {
                return new LatLng(Double.parseDouble(getLatitude()), Double.parseDouble(getLongitude()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
