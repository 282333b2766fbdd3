/*
 * Serializable record of one message entry: eighteen fields, all strings except the int id, each
 * with a getter and a setter. Every string getter returns its field through the one-argument
 * Null.compat, with no explicit fallback, unlike DeviceLatLng or YuZhiBean. Time fields such as
 * dataTime, send_time, rej_time and result_time stay strings, so no parsing happens here.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field makes earlier serialized copies fail to read back.
 */
public class FireMessageDataBean implements Serializable {

    private String dataTime;
    private String deviceId;
    /**
     * Primitive int, so an unset id reads 0 and getId skips Null.compat.
     */
    private int id;
    /**
     * Stored as text rather than as a boolean, so callers compare the string value.
     */
    private String isSure;
    private String level;
    private String msg;
    private String opinions;
    private String opinionsOrder;
    /**
     * Kept whole; no comma splitting is done here, unlike HomeListData.getPicUrlCompat.
     */
    private String picUrl;
    private String rej_time;
    private String rejection;
    private String result_time;
    private String results;
    private String resultsOrder;
    private String sendRole;
    /**
     * Snake-case names such as send_time, rej_time and result_time sit beside camelCase ones. Java
     * serialization records the field name, not the getter name.
     */
    private String send_time;
    private String status;
    private String type;


    public String getSend_time() {
        return Null.compat(send_time);
    }

    public String getResult_time() {
        return Null.compat(result_time);
    }

    public String getRej_time() {
        return Null.compat(rej_time);
    }

    public String getIsSure() {
        return Null.compat(isSure);
    }

    public String getRejection() {
        return Null.compat(rejection);
    }

    public String getResults() {
        return Null.compat(results);
    }

    public String getResultsOrder() {
        return Null.compat(resultsOrder);
    }

    public String getPicUrl() {
        return Null.compat(picUrl);
    }

    public String getOpinionsOrder() {
        return Null.compat(opinionsOrder);
    }

    public String getOpinions() {
        return Null.compat(opinions);
    }

    public String getSendRole() {
        return Null.compat(sendRole);
    }

    public String getMsg() {
        return Null.compat(msg);
    }

    public String getType() {
        return Null.compat(type);
    }

    public String getLevel() {
        return Null.compat(level);
    }

    public String getDataTime() {
        return Null.compat(dataTime);
    }

    public String getStatus() {
        return Null.compat(status);
    }

    public String getDeviceId() {
        return Null.compat(deviceId);
    }

    /**
     * The only getter not routed through Null.compat, since an int cannot be null.
     */
    public int getId() {
        return id;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSure(String isSure) {
        this.isSure = isSure;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpinions(String opinions) {
        this.opinions = opinions;
    }

    public void setOpinionsOrder(String opinionsOrder) {
        this.opinionsOrder = opinionsOrder;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRej_time(String rej_time) {
        this.rej_time = rej_time;
    }

    public void setRejection(String rejection) {
        this.rejection = rejection;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setResultsOrder(String resultsOrder) {
        this.resultsOrder = resultsOrder;
    }

    public void setSendRole(String sendRole) {
        this.sendRole = sendRole;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
