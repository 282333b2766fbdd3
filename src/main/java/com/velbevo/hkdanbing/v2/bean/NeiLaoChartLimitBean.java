/*
 * Holds water-level limits for a chart: an alarm level as text plus nested latest and maximum
 * readings. getAlarmLevelValue turns the alarm text into a float for plotting. The nested objects
 * are returned as stored, unlike the String getters, which go through Null.compat.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class NeiLaoChartLimitBean implements Serializable {

    /**
     * LastTimeWaterLevel : {"value":"23.1","dateTime":"2020-07-14 11:05:43"}
     * alarmLevel : 13
     * MaxWaterLevel : {"value":"0.0","date":"2020-06-01 00:00:00"}
     */

    private LastTimeWaterLevel LastTimeWaterLevel;
    private String alarmLevel;
    private MaxWaterLevel MaxWaterLevel;

    public String getAlarmLevel() {
        return Null.compat(alarmLevel, "0");
    }

    /**
     * Unparsable text gives 0 rather than throwing: "13" gives 13.0f and "abc" gives 0.
     */
    public float getAlarmLevelValue() {
        try {
            return Float.parseFloat(Null.compat(alarmLevel, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the stored object, which is null when no reading was set, so check it before reading
     * its value.
     */
    public LastTimeWaterLevel getLastTimeWaterLevel() {
        return LastTimeWaterLevel;
    }

    public MaxWaterLevel getMaxWaterLevel() {
        return MaxWaterLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setLastTimeWaterLevel(LastTimeWaterLevel LastTimeWaterLevel) {
        this.LastTimeWaterLevel = LastTimeWaterLevel;
    }

    public void setMaxWaterLevel(MaxWaterLevel MaxWaterLevel) {
        this.MaxWaterLevel = MaxWaterLevel;
    }

    /**
     * The latest reading uses the key dateTime, while MaxWaterLevel uses date. Its value stays
     * text, such as "23.1".
     */
    public static class LastTimeWaterLevel implements Serializable {
        /**
         * value : 23.1
         * dateTime : 2020-07-14 11:05:43
         */

        private String value;
        private String dateTime;

        public String getDateTime() {
            return Null.compat(dateTime);
        }

        public String getValue() {
            return Null.compat(value);
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class MaxWaterLevel implements Serializable {
        /**
         * value : 0.0
         * date : 2020-06-01 00:00:00
         */

        private String value;
        private String date;

        public String getDate() {
            return Null.compat(date);
        }

        public String getValue() {
            return Null.compat(value);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
