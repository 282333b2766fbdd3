/*
 * Serializable holder for one device record: ids, name, type, status and coordinates, all kept as
 * Strings. Getters pass each field through Null.compat, and setters store values as given. The
 * sample block lists a charge key that has no field in this class.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class CollectVideoBean implements Serializable {

    /**
     * deviceId : 624db54c-eaa5-4f95-bd6d-8c2151215db21
     * latitude : 36.22884976
     * name : 单兵落样
     * type : 6
     * cameraIndexCode : 200806887efc4074
     * status : 2
     * charge : 治北政府
     * longitude : 114.6874053
     */

    private String deviceId;
    private String latitude;
    private String name;
    /**
     * Type and status are text codes, such as the sample "6" and "2", so compare them as strings.
     */
    private String type;
    private String cameraIndexCode;
    private String status;
    private String longitude;

    public String getDeviceId() {
        return Null.compat(deviceId);
    }

    public String getLatitude() {
        return Null.compat(latitude);
    }

    public String getName() {
        return Null.compat(name);
    }

    public String getType() {
        return Null.compat(type);
    }

    public String getCameraIndexCode() {
        return Null.compat(cameraIndexCode);
    }

    public String getStatus() {
        return Null.compat(status);
    }

    public String getLongitude() {
        return Null.compat(longitude);
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
}
