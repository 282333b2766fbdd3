/*
 * Holds one warning event's fields as strings, with a getter and setter for each. It implements
 * Serializable, so Jump can put a whole instance into an Intent extra under the key "data" for the
 * message detail screens. The fields are private and every getter passes its field through
 * Null.compat before returning it. Only two getters give Null.compat a second argument: getMsg
 * passes getMessage() and getAlarmSendType passes "0".
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

//暂时是情况事件信息数据类
public class WarningEventBean implements Serializable {

    /**
     * alarm_send_type	string		否	是否是间接告警(0:直接告警,1:间接告警)
     */
    private String alarmSendType;

    /**
     * data_time	string		是	事件时间
     */
    private String data_time;
    /**
     * date_time	string		否
     */
    private String dataTime;
    /**
     * device_id	string		是	设备ID
     */
    private String deviceId;
    /**
     * id	string		是	告警编号
     */
    private String id;


    /**
     * data_time and dataTime are separate fields with their own accessors, and setting one does
     * not change what the other's getter reads. Code that fills this bean must set the field its
     * readers use.
     */
    public String getData_time() {
        return Null.compat(data_time);
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }


    /**
     * Reads plateNo, which is declared further down; Java allows a method to use a field declared
     * later in the class.
     */
    public String getPlateNo() {
        return Null.compat(plateNo);
    }

    /*
                            "is_sure":"否",//是否是误报
     */
    private String isSure;

    /**
     * level	string		是	告警级别
     */
    private String level;
    /**
     * message is read by getMessage, and getMsg passes getMessage() to Null.compat alongside msg,
     * so both msg and message feed getMsg's result.
     */
    private String message;

    public String getIsSure() {
        return Null.compat(isSure);
    }

    public String getMessage() {
        return Null.compat(message);
    }

    /**
     * msg	string		否
     */
    private String msg;
    /**
     * plate_no	string		是	车牌号
     */
    private String plateNo;
    /**
     * rej_time	string		是	驳回时间
     */
    private String rej_time;
    /**
     * rejection	string		是	驳回说明
     */
    private String rejection;
    /**
     * result_time	string		否	结算时间
     */
    private String result_time;
    /**
     * results_order	string		否	结算批复
     */
    private String resultsOrder;
    /**
     * send_time	string		否	上报时间
     */
    private String send_time;
    /**
     * opinions	string		否	上报意见
     */
    private String opinions;
    /**
     * opinions_order	string		否	审批意见
     */
    private String opinionsOrder;
    /**
     * send_role	string		否	申报角色(执法，辅警，勤务)
     */
    private String sendRole;
    /**
     * picUrl	string		否	图片
     */
    private String picUrl;

    /**
     * status 报警状态
     */
    private String status;

    /**
     * type 告警类型
     */
    private String type;

    /**
     * Stores the value unchanged; "0" enters only in getAlarmSendType, as the second argument to
     * Null.compat.
     */
    public void setAlarmSendType(String alarmSendType) {
        this.alarmSendType = alarmSendType;
    }

    public String getRej_time() {
        return Null.compat(rej_time);
    }

    public String getResult_time() {
        return Null.compat(result_time);
    }

    public String getSend_time() {
        return Null.compat(send_time);
    }

    public String getRejection() {
        return Null.compat(rejection);
    }

    public String getResultsOrder() {
        return Null.compat(resultsOrder);
    }

    public String getOpinions() {
        return Null.compat(opinions);
    }

    public String getOpinionsOrder() {
        return Null.compat(opinionsOrder);
    }

    public String getSendRole() {
        return Null.compat(sendRole);
    }

    public String getPicUrl() {
        return Null.compat(picUrl);
    }

    public String getId() {
        return Null.compat(id);
    }

    /**
     * Hands msg and the already compat-processed getMessage() result to Null.compat together, so
     * changing either field can change what this returns.
     */
    public String getMsg() {
        return Null.compat(msg, getMessage());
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
     * The alarmSendType field comment gives "0" as a direct alarm and "1" as an indirect one; "0"
     * is passed here as Null.compat's second argument.
     */
    public String getAlarmSendType() {
        return Null.compat(alarmSendType, "0");
    }

    //========set=
    public void setDataTime(String dataTime) {
        // Writes only dataTime; data_time is set separately through setData_time.
        this.dataTime = dataTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSure(String isSure) {
        this.isSure = isSure;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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
