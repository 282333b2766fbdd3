package com.velbevo.core.app.event.bus;

/**
 * 用户信息发生变化
 */
public final class UserInfoEvent {

}
