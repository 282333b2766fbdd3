/*
 * Groups the PM10 and PM2.5 readings. Gson maps the JSON key PM2.5 onto field PM2d5, because a dot
 * cannot appear in a Java name.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PMValueDataBean implements Serializable {

    /**
     * PM10 : {"alarm":"0","value":"24","SValue":"0"}
     * PM2.5 : {"alarm":"0","value":"8","SValue":"0"}
     */

    private PMValueBean PM10;
    @SerializedName("PM2.5")
    private PMValueBean PM2d5;

    /**
     * Returns the stored object, which stays null if its key was absent.
     */
    public PMValueBean getPM10() {
        return PM10;
    }

    public PMValueBean getPM2d5() {
        return PM2d5;
    }

    public void setPM10(PMValueBean PM10) {
        this.PM10 = PM10;
    }

    public void setPM2d5(PMValueBean PM2d5) {
        this.PM2d5 = PM2d5;
    }
}
