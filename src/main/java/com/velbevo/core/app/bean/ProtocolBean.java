/*
 * Serializable carrier for two agreement texts. Getters pass each field through Null.compat, while
 * setters store the given value unchanged.
 */
package com.velbevo.core.app.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class ProtocolBean implements Serializable {

    /**
     * 雷钻充值协议
     */
    private String ylContent;

    /**
     * 注册页跳转交易协议
     */
    private String ylRegisterContent;

    public String getYlContent() {
        return Null.compat(ylContent);
    }

    public String getYlRegisterContent() {
        return Null.compat(ylRegisterContent);
    }

    public void setYlContent(String ylContent) {
        this.ylContent = ylContent;
    }

    public void setYlRegisterContent(String ylRegisterContent) {
        this.ylRegisterContent = ylRegisterContent;
    }
}
