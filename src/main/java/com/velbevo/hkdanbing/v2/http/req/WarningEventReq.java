package com.velbevo.hkdanbing.v2.http.req;

/**
 * Filter of the warning-event list (alarmEvent/queryAlarmEvent): the warning type and the
 * status; sent as JSON under the field names.
 */
public class WarningEventReq extends BaseReq {

    private int type;
    private String status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
