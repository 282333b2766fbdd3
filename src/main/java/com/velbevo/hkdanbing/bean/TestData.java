/*
 * Holds fid and roomId strings with plain accessors that skip Null.compat, so nulls pass through.
 * toString quotes both, e.g. fid "7" and a null roomId give TestData{fid='7', roomId='null'}.
 */
package com.velbevo.hkdanbing.bean;

import java.io.Serializable;

public class TestData implements Serializable {

    private String fid;
    private String roomId;

    @Override
    public String toString() {
        return "TestData{" +
                "fid='" + fid + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }

    public String getFid() {
        return fid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
