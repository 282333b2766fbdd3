/*
 * Holds one particulate reading: an alarm flag and a value as text, plus svalue as a double.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class PMValueBean implements Serializable {

    /**
     * alarm : 0
     * value : 24
     * SValue : 0
     */

    private String alarm;
    private String value;
    /**
     * Primitive, so it reads 0.0 when never set. The sample's key is SValue while the field is
     * named svalue.
     */
    private double svalue;

    public String getAlarm() {
        return Null.compat(alarm);
    }

    public String getValue() {
        return Null.compat(value);
    }

    public double getSvalue() {
        return svalue;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setSvalue(double svalue) {
        this.svalue = svalue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
