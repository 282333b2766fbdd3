/*
 * Holds name, pie, unit, yuzhi and status strings, each read through Null.compat. yuzhi uses "0"
 * as its fallback, and getYuZhiValue converts it to a float.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class YuZhiBean implements Serializable {

    private String name;
    private String pie;
    private String unit;
    private String yuzhi;
    private String status;

    public String getUnit() {
        return Null.compat(unit);
    }

    public String getName() {
        return Null.compat(name);
    }

    public String getPie() {
        return Null.compat(pie);
    }

    public String getYuzhi() {
        return Null.compat(yuzhi,"0");
    }

    /**
     * Float.parseFloat trims spaces, so " 12.5 " gives 12.5F. Text it rejects, e.g. "abc", returns
     * 0F, the same as a stored zero, so callers cannot tell the two apart.
     */
    public float getYuZhiValue(){
        String sYuZhi = getYuzhi();
        try {
            return Float.parseFloat(sYuZhi);
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    public String getStatus() {
        return Null.compat(status);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPie(String pie) {
        this.pie = pie;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYuzhi(String yuzhi) {
        this.yuzhi = yuzhi;
    }
}
