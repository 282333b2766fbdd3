package com.velbevo.hkdanbing.sdk.hikplayer.model;

/**
 * 播放状态：IDLE → LOADING → PLAYING，结束于 STOP 或 FAIL
 */
public enum PlayStatus {
    /** 未播放*/
    IDLE,
    /** 正在打开*/
    LOADING,
    /** 播放中*/
    PLAYING,
    /** 已停止*/
    STOP,
    /** 播放失败*/
    FAIL
}
