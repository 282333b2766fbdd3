/*
 * Serializable holder for one vehicle pass record: plate, images, crossing, time, coordinates and
 * camera code. Every value, including coordinates and id, is kept as a String. Each getter routes
 * its field through Null.compat, so callers get whatever that helper returns for an unset field
 * rather than the raw field. Setters store values as given.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class CarInfoBean implements Serializable {


    /**
     * plateNo : 耶补手帕
     * imagePath : 厄利沙多宝物法诺小哥特菜包
     * dataTime : 2020-6-14 19:53:38
     * crossingName : 团奶
     * latitude : 异
     * id : 2330
     * msg : 这么带你看见刻
     * longitude : 荣哥格曼
     * passId : 减价模板
     */

    private String imagePath;
    private String dataTime;
    private String crossingName;
    /**
     * Coordinates stay as text here; no parsing happens in this class, unlike
     * PointPosBean.getLatlng.
     */
    private String latitude;
    private String id;
    private String msg;
    private String longitude;
    private String passId;

    /**
     * These three fields are absent from the sample block above but are set and read the same way.
     */
    private String cameraIndexCode;
    private String plateNo;
    private String platePicUrl;

    /**
     * Id is a String, so the sample 2330 arrives as "2330" and must be compared as text.
     */
    public String getId() {
        return Null.compat(id);
    }

    public String getMsg() {
        return Null.compat(msg);
    }

    public String getPlateNo() {
        return Null.compat(plateNo);
    }

    public String getPassId() {
        return Null.compat(passId);
    }

    public String getCameraIndexCode() {
        return Null.compat(cameraIndexCode);
    }

    public String getPlatePicUrl() {
        return Null.compat(platePicUrl);
    }

    public String getImagePath() {
        return Null.compat(imagePath);
    }

    public String getCrossingName() {
        return Null.compat(crossingName);
    }

    public String getDataTime() {
        return Null.compat(dataTime);
    }

    public String getLongitude() {
        return Null.compat(longitude);
    }

    public String getLatitude() {
        return Null.compat(latitude);
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    public void setCrossingName(String crossingName) {
        this.crossingName = crossingName;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPlatePicUrl(String platePicUrl) {
        this.platePicUrl = platePicUrl;
    }
}
