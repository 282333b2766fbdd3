/*
 * Holds paired x and y label lists for a chart and derives from them a y-axis maximum and a point
 * count that is valid in both lists.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class ChartDataBean implements Serializable {


    private List<String> xList;
    private List<String> yList;

    public List<String> getxList() {
        return Null.compat(xList);
    }

    public List<String> getyList() {
        return Null.compat(yList);
    }

    /**
     * Parses one y text. Non-numeric text such as "--" gives 0 instead of throwing.
     */
    public float getY(String value) {
        try {
            float y = Float.parseFloat(value);
            return y;
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    /**
     * The max starts from 0, so negative values never raise it. The method returns max+5 when max
     * exceeds compatValue, else compatValue+10. For example, ["3","12.5"] with 10 gives 17.5, and
     * ["3"] with 10 gives 20.
     */
    public float getMaxValue(float compatValue) {
        List<String> yList = getyList();
        float maxY = 0;
        for (String valueString : yList) {
            float val = getY(valueString);
            if (maxY < val) {
                maxY = val;
            }
        }
        if (maxY > compatValue) {
            return maxY + 5;
        } else {
            return compatValue + 10;
        }
    }

    /**
     * Returns the shorter list length, so any index below it is valid in both lists.
     */
    public int size() {
        return Math.min(getxList().size(), getyList().size());
    }

    public void setxList(List<String> xList) {
        this.xList = xList;
    }

    public void setyList(List<String> yList) {
        this.yList = yList;
    }
}
