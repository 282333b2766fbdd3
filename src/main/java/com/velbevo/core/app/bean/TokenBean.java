/*
 * Serializable wrapper around a single public, mutable token string.
 */
package com.velbevo.core.app.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {

    /**
     * 票据
     */
    public String token;
}
