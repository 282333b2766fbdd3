/*
 * Converts between Calendar and the platform's time text, which has milliseconds and a ±HH:mm
 * offset. It also builds the start of today and the last millisecond of a given day, both in the
 * device's default time zone.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 海康平台的时间格式：yyyy-MM-dd'T'HH:mm:ss.SSS+08:00
 */
public class HKCalendarUtil {

    private static final String TAG = "HKCalendarUtil";
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Calendar转成平台时间，时区取自calendar，例：2020-06-14T04:57:19.000+08:00
     */
    public static String calendarToyyyy_MM_dd_T_HH_mm_SSSZ(Calendar calendar) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        // 偏移量总是写成 ±HH:mm（零时区也写 +00:00）
        int offsetMinutes = calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return format.format(calendar.getTime())
                + String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * 平台时间转成Calendar；无法解析时（如缺省值"0"）返回时间戳为0的Calendar
     */
    public static Calendar yyyy_MM_dd_T_HH_mm_SSSZToCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        // Set to 0 first so a parse failure returns the epoch instead of the current time.
        calendar.setTimeInMillis(0);
        try {
            // XXX reads an ISO offset such as +08:00 or Z, so the parsed instant is exact and the
            // Calendar then shows it in the default zone.
            Date date = new SimpleDateFormat(PATTERN + "XXX", Locale.US).parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            Log.e(TAG, "时间格式错误:" + time);
        }
        return calendar;
    }

    /**
     * 默认的回放开始时间：当天0点
     */
    public static Calendar getDefaultStartCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * startMillis 所在那天的最后一毫秒（23:59:59.999）
     */
    public static long getCurDayEndTime(long startMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        // Fields are set in the default time zone, so the day is the local one that contains
        // startMillis.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
