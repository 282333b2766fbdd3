package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * A received push message, posted on EventBus; type tells what kind of message it is.
 */
public class MessageData implements Serializable {

    private String type;

    public String getType() {
        return Null.compat(type);
    }
}
