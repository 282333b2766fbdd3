package com.velbevo.hkdanbing.sdk.hikplayer.model

import com.hikvision.hatomplayer.PlayCallback

/**
 * 播放/对讲结果
 * @param status 播放器回调的状态
 * @param errorCode 失败时的错误码
 * @param flag "1"：已在播放中又收到的成功（如切换码流），null：首次播放成功
 */
data class PlayResult(
    val status: PlayCallback.Status,
    val errorCode: String? = null,
    val flag: String? = null
)
