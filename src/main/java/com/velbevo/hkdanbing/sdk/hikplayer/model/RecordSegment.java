/*
 * A plain holder for one recorded segment's begin and end times, kept as strings, and its size.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.model;

/**
 * 录像分段
 */
public class RecordSegment {
    /** 分段时间的开始时间*/
    private String mBeginTime;
    /** 分段时间的停止时间*/
    private String mEndTime;
    /** 分段的大小*/
    private long mSize;

    public String getBeginTime() {
        return mBeginTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public long getSize()
    {
        return mSize;
    }

    /**
     * Times are stored as given, with no parsing and no check that the end comes after the begin.
     */
    public void setBeginTime(String time) {
        mBeginTime = time;
    }

    public void setEndTime(String time) {
        mEndTime = time;
    }

    public void setSize(long size)
    {
        mSize = size;
    }
}
