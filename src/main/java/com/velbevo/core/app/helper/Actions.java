/*
 * Holds two public string constants, AppForeground and AppBackground, usable as action
 * identifiers.
 */
package com.velbevo.core.app.helper;

public interface Actions {

    String AppForeground = "action_app_foreground";

    String AppBackground = "action_app_background";
}
