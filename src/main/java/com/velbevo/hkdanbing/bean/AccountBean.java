/*
 * Serializable pair of account and password strings, plus the time the object was made. Both
 * string getters return their field through Null.compat, and time changes after construction only
 * through setTime.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * @Description 账号
 */
public class AccountBean implements Serializable {
    private String account;
    private String pwd;

    //创建对象时的时间
    private long time;

    public AccountBean(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
        // Epoch milliseconds at construction; setAccount and setPwd do not refresh it.
        this.time=System.currentTimeMillis();
    }

    public String getAccount() {
        return Null.compat(account);
    }

    public String getPwd() {
        return Null.compat(pwd);
    }

    public long getTime() {
        return time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
