/*
 * Holds playback segments and a stream url, and turns the segments into a single start/end range
 * in epoch milliseconds. getTimeRange first takes a default range from HKCalendarUtil, then
 * overrides it from the parsed list entries. TimeList carries the raw time text, and
 * PlayBackTimeRange carries the resulting pair of millisecond values.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKCalendarUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class HistoryVideoBean implements Serializable {

    /**
     * list : [{"beginTime":"2020-06-14T04:57:19.000+08:00","endTime":"2020-06-15T18:00:00.000+08:00"}]
     * url :
     */
    private List<TimeList> list;
    private String url;

    public List<TimeList> getList() {
        return Null.compat(list);
    }

    public String getUrl() {
        return Null.compat(url);
    }


    /**
     * With an empty list the default stays: the start comes from getDefaultStartCalendar and the
     * end from getCurDayEndTime of that start.
     */
    public PlayBackTimeRange getTimeRange() {
        PlayBackTimeRange range = new PlayBackTimeRange();
        Calendar startCalendar = HKCalendarUtil.getDefaultStartCalendar();
        long startTime = startCalendar.getTimeInMillis();
        long endTime = HKCalendarUtil.getCurDayEndTime(startTime);
        range.setStartTime(startTime);
        range.setEndTime(endTime);
        List<TimeList> timeLists = getList();
        if (timeLists.size() > 0) {
            if (timeLists.size() == 1) {
                // Reads the beginTime field directly rather than getBeginTime, so the "0" fallback
                // does not apply to this parse.
                Calendar calendar = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(timeLists.get(0).beginTime);
                range.setStartTime(calendar.getTimeInMillis());
                Calendar endCalendar = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(timeLists.get(0).endTime);
                range.setEndTime(endCalendar.getTimeInMillis());
            } else {
                // With several entries, the start comes only from entry 0 and the end from each
                // later entry in turn, so the last entry's endTime wins. With three entries the
                // range runs from the begin of [0] to the end of [2]; the ends of [0] and [1] are
                // not used.
                for (int i = 0; i < timeLists.size(); i++) {
                    if (i == 0) {
                        Calendar calendar = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(timeLists.get(i).beginTime);
                        range.setStartTime(calendar.getTimeInMillis());
                    } else {
                        Calendar endCalendar = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(timeLists.get(i).endTime);
                        range.setEndTime(endCalendar.getTimeInMillis());
                    }
                }
            }
        }
        return range;
    }

    public static class TimeList implements Serializable {
        /**
         * beginTime : 2020-06-14T04:57:19.000+08:00
         * endTime : 2020-06-15T18:00:00.000+08:00
         */

        private String beginTime;
        private String endTime;

        /**
         * Passes the fallback "0" to Null.compat for these time strings.
         */
        public String getBeginTime() {
            return Null.compat(beginTime,"0");
        }

        public String getEndTime() {
            return Null.compat(endTime,"0");
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    public void setList(List<TimeList> list) {
        this.list = list;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class PlayBackTimeRange implements Serializable {

        /**
         * Epoch milliseconds, as produced by Calendar.getTimeInMillis in getTimeRange.
         */
        private long startTime;
        private long endTime;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
