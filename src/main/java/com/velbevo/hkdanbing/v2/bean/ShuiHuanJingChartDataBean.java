/*
 * Holds monthly water-quality series (bod, cod, resol, an) aligned by index with month labels for
 * charting. getY turns each text into a float, and the size methods limit how many points can be
 * paired with months. Each compat MaxY method picks a y-axis top for one series. Every series is
 * read through its getter, so these methods work on whatever Null.compat returns.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class ShuiHuanJingChartDataBean implements Serializable {


    /**
     * month : ["6","7","8","9","10","11"]
     * bod : ["2.04","1.98","1.52","1.54","1.68","1.83"]
     * cod : ["11.39","11.47","11.56","9.36","12.22","12.45"]
     * resol : ["5.71","6.15","7.26","6.62","8.37","7.75"]
     * an : ["0.9","0.3","0.48","0.87","1.03","1.21"]
     */

    private List<String> month;
    private List<String> bod;
    private List<String> cod;
    private List<String> resol;
    private List<String> an;

    public List<String> getMonth() {
        return Null.compat(month);
    }

    public List<String> getBod() {
        return Null.compat(bod);
    }

    public List<String> getCod() {
        return Null.compat(cod);
    }

    public List<String> getResol() {
        return Null.compat(resol);
    }

    public List<String> getAn() {
        return Null.compat(an);
    }


    /**
     * Both the literal text "null" and unparsable text map to 0, so gaps plot at zero.
     */
    public float getY(String value) {
        try {
            if (value.equals("null")) {
                return 0;
            }
            float y = Float.parseFloat(value);
            return y;
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    /**
     * Returns the shorter of months and the series, so index i exists in both; 6 months and 4 bod
     * values give 4.
     */
    public int bodSize() {
        return Math.min(getMonth().size(), getBod().size());
    }

    public int codSize() {
        return Math.min(getMonth().size(), getCod().size());
    }

    public int anSize() {
        return Math.min(getMonth().size(), getAn().size());
    }

    public int resolSize() {
        return Math.min(getMonth().size(), getResol().size());
    }

    /**
     * The max starts at 0, so negative values never count. The method returns max+2 if max is
     * above compatValue, else double compatValue. With the sample an, max is 1.21: compatValue 1
     * gives 3.21, and compatValue 2 gives 4.
     */
    public float compatAnMaxY(float compatValue) {
        List<String> yList = getAn();
        float maxY = 0;
        for (String valueString : yList) {
            float val = getY(valueString);
            if (maxY < val) {
                maxY = val;
            }
        }
        if (maxY > compatValue) {
            return maxY + 2;
        } else {
            return compatValue * 2;
        }
    }

    /**
     * Applies the same rule as compatAnMaxY to resol: the sample max of 8.37 with compatValue 5
     * gives 10.37.
     */
    public float compatRongJieMaxY(float compatValue) {
        List<String> yList = getResol();
        float maxY = 0;
        for (String valueString : yList) {
            float val = getY(valueString);
            if (maxY < val) {
                maxY = val;
            }
        }
        if (maxY > compatValue) {
            return maxY + 2;
        } else {
            return compatValue * 2;
        }
    }
    /**
     * Applies the same rule to cod: the sample max of 12.45 with compatValue 20 gives 40.
     */
    public float compatCODMaxY(float compatValue) {
        List<String> yList = getCod();
        float maxY = 0;
        for (String valueString : yList) {
            float val = getY(valueString);
            if (maxY < val) {
                maxY = val;
            }
        }
        if (maxY > compatValue) {
            return maxY + 2;
        } else {
            return compatValue * 2;
        }
    }
    /**
     * Applies the same rule to bod: the sample max of 2.04 with compatValue 1 gives 4.04.
     */
    public float compatBODMaxY(float compatValue) {
        List<String> yList = getBod();
        float maxY = 0;
        for (String valueString : yList) {
            float val = getY(valueString);
            if (maxY < val) {
                maxY = val;
            }
        }
        if (maxY > compatValue) {
            return maxY + 2;
        } else {
            return compatValue * 2;
        }
    }



    public void setAn(List<String> an) {
        this.an = an;
    }

    public void setBod(List<String> bod) {
        this.bod = bod;
    }

    public void setCod(List<String> cod) {
        this.cod = cod;
    }

    public void setMonth(List<String> month) {
        this.month = month;
    }

    public void setResol(List<String> resol) {
        this.resol = resol;
    }
}
