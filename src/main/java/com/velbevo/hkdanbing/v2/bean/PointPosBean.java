/*
 * Serializable holder for one map point: device ids, name, type, status, install details and
 * coordinates as text. getLatlng converts the latitude and longitude strings into an AMap LatLng
 * for placing the point, returning null when either is missing or is not a number. The other
 * getters pass fields through Null.compat, except getInstallPlace, which returns the raw field.
 */
package com.velbevo.hkdanbing.v2.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * 地图上各个点位置信息实体
 */
public class PointPosBean implements Serializable {


    private String isCollect;
    private String deviceId;
    private String name;
    private String latitude;
    private String longitude;
    private String deviceIndexCode;
    private String installPlace;
    private String charge;
    private String altitude;

    /**
     * Flags and codes are kept as raw text, so compare them as strings.
     */
    private String isPan;
    private String cameraIndexCode;

    private String type;
    private String status;
    private String updateTime;


    public String getIsCollect() {
        return Null.compat(isCollect);
    }

    /**
     * Both strings must be non-empty per TextUtils.isEmpty and must parse as doubles. "36.2" and
     * "114.6" give LatLng(36.2, 114.6), while "" or "abc" in either gives null, so callers must
     * check the result before use.
     */
    public LatLng getLatlng() {
        if (!TextUtils.isEmpty(getLatitude()) && !TextUtils.isEmpty(getLongitude())) {
            try {
                double latitude = Double.parseDouble(getLatitude());
                double longitude = Double.parseDouble(getLongitude());
                LatLng latLng = new LatLng(latitude, longitude);

                return latLng;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public String getAltitude() {
        return Null.compat(altitude);
    }

    public String getCharge() {
        return Null.compat(charge);
    }

    public String getLatitude() {
        return Null.compat(latitude);
    }

    public String getLongitude() {
        return Null.compat(longitude);
    }

    public String getDeviceIndexCode() {
        return Null.compat(deviceIndexCode);
    }

    public String getName() {
        return Null.compat(name);
    }

    public String getUpdateTime() {
        return Null.compat(updateTime);
    }

    public String getType() {
        return Null.compat(type);
    }

    public String getDeviceId() {
        return Null.compat(deviceId);
    }

    public String getCameraIndexCode() {
        return Null.compat(cameraIndexCode);
    }

    public String getIsPan() {
        return Null.compat(isPan);
    }

    public String getStatus() {
        return Null.compat(status);
    }

    /**
     * Returns the field as stored, without Null.compat, so it can be null.
     */
    public String getInstallPlace() {
        return installPlace;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIndexCode(String deviceIndexCode) {
        this.deviceIndexCode = deviceIndexCode;
    }

    public void setInstallPlace(String installPlace) {
        this.installPlace = installPlace;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPan(String isPan) {
        this.isPan = isPan;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
