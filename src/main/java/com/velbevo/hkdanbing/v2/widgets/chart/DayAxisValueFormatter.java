/*
 * Formats a chart x value, counted as days from the start of 2016, into a date label.
 * getFormattedValue finds the year, then the month by adding up month lengths from day 0. When
 * more than 180 days are visible it shows the month name and year; otherwise it shows the day with
 * an English ordinal suffix and the month name. It reads the chart's visible range on each call,
 * so the same value can render differently as the user zooms.
 */
package com.velbevo.hkdanbing.v2.widgets.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {

    /**
     * Month names are indexed 0 to 11; the modulo at the lookup keeps any month index in range.
     */
    private final String[] mMonths = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    private final BarLineChartBase<?> chart;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int year = determineYear((int) value);
        int mm = determineMonth((int) value);
        String monthName = mMonths[mm % mMonths.length];
        String appendix = String.valueOf(year);
        // A visible range over 180 days (30 × 6) switches to month-and-year labels.
        if (chart.getVisibleXRange() > 30 * 6) {
            return monthName + " " + appendix;
        } else {
            // The second argument counts months since January 2016, e.g. March 2017 gives 2 + 12 ×
            // 1 = 14.
            int dayOfMonth = determineDayOfMonth((int) value, mm + 12 * (year - 2016));
            String appendix1 = "th";
            switch (dayOfMonth) {
                case 1:
                case 21:
                case 31:
                    appendix1 = "st";
                    break;
                case 2:
                case 22:
                    appendix1 = "nd";
                    break;
                case 3:
                case 23:
                    appendix1 = "rd";
                    break;
            }
//            12th Jan.
            return dayOfMonth == 0 ? "" : dayOfMonth + appendix1 + " " + monthName;
        }
    }

    /**
     * 大概的月
     */
    private int determineMonth(int value) {
        int total = 0;
        int index = 0;
        int tempMonth = -1;
        // Adds whole month lengths until the running total reaches value and returns the last
        // month added. For value 40, January brings the total to 31 and February to 60, so it
        // returns 1.
        while (total < value) {
            int year = determineYear(total);
            tempMonth = index;
            index = (index + 1) >= 12 ? 0 : (index + 1);
            total = total + getDaysForMonth(tempMonth, year);
        }
        // A value of 0 or below skips the loop and leaves -1, which the max turns into January.
        return Math.max(tempMonth, 0);
    }

    /**
     * 当前月中的第几天
     */
    private int determineDayOfMonth(int value, int totalToStartMonth) {
        int total = 0;
        int tempMonth = 0;
        while (tempMonth < totalToStartMonth) {
            int year = determineYear(total);
            total = total + getDaysForMonth(tempMonth % 12, year);
            tempMonth++;
        }
        return (value - total);
    }

    /**
     * 天数对应的年份
     */
    private int determineYear(int value) {
        // Values up to 366 map to 2016, and each later year spans the next 365 values. Anything
        // past 1461 maps to 2020, and negatives map to 2016.
        if (value <= 366) {
            return 2016;
        } else if (value <= 731) {
            return 2017;
        } else if (value <= 1096) {
            return 2018;
        } else if (value <= 1461) {
            return 2019;
        } else {
            return 2020;
        }
    }

    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            boolean is29Feb = false;

            if (year < 1582)
                is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

            return is29Feb ? 29 : 28;
        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }
}
