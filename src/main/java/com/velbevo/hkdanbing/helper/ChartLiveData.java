/*
 * Holds one app-wide set of MutableLiveData holders for chart, PM, water and threshold data. Code
 * that sets values and observers that read them meet through getInstance. Every holder is final
 * and created with the singleton, so each getter always returns the same object and observers
 * never need to re-subscribe. A holder has no value until something sets one.
 */
package com.velbevo.hkdanbing.helper;

import androidx.lifecycle.MutableLiveData;

import com.velbevo.hkdanbing.bean.YuZhiBean;
import com.velbevo.hkdanbing.v2.bean.ChartDataBean;
import com.velbevo.hkdanbing.v2.bean.NeiLaoChartLimitBean;
import com.velbevo.hkdanbing.v2.bean.PMValueDataBean;
import com.velbevo.hkdanbing.v2.bean.ShuiHuanJingChartDataBean;

import java.util.List;

public class ChartLiveData {

    /**
     * Assigned once by getInstance and never reset afterwards.
     */
    private static ChartLiveData data;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ChartLiveData() {

    }

    /**
     * Double-checked. The outer check skips locking once the instance exists. The inner check
     * stops two threads that both saw null from each creating an instance.
     */
    public static ChartLiveData getInstance() {
        if (data == null) {
            synchronized (ChartLiveData.class) {
                if (data == null) {
                    data = new ChartLiveData();
                }
            }
        }
        return data;
    }

    /**
     * The fields are spread between the getters; each holder is returned by the getter with the
     * matching name, for example pm2d5 by getPm2d5.
     */
    private final MutableLiveData<ChartDataBean> pm2d5 = new MutableLiveData<>();

    public MutableLiveData<ChartDataBean> getPm10() {
        return pm10;
    }

    public MutableLiveData<ChartDataBean> getPm2d5() {
        return pm2d5;
    }

    public MutableLiveData<PMValueDataBean> getPmLiveData() {
        return pmLiveData;
    }

    public MutableLiveData<NeiLaoChartLimitBean> getShiShiShuiWei() {
        return shiShiShuiWei;
    }

    private final MutableLiveData<ChartDataBean> pm10 = new MutableLiveData<>();

    private final MutableLiveData<ShuiHuanJingChartDataBean> shuiHuanJing = new MutableLiveData<>();

    public MutableLiveData<ShuiHuanJingChartDataBean> getShuiHuanJing() {
        return shuiHuanJing;
    }

    public MutableLiveData<ChartDataBean> getShuiWeiCurrent() {
        return shuiWeiCurrent;
    }

    public MutableLiveData<ChartDataBean> getShuiWeiHistoryStatistCurrent() {
        return shuiWeiHistoryStatistCurrent;
    }

    private final MutableLiveData<ChartDataBean> shuiWeiCurrent = new MutableLiveData<>();
    private final MutableLiveData<ChartDataBean> shuiWeiHistoryStatistCurrent = new MutableLiveData<>();
    private final MutableLiveData<List<YuZhiBean>> yuZhiLiveData = new MutableLiveData<>();

    public MutableLiveData<List<YuZhiBean>> getYuZhiLiveData() {
        return yuZhiLiveData;
    }

    private final MutableLiveData<NeiLaoChartLimitBean> shiShiShuiWei = new MutableLiveData<>();

    private final MutableLiveData<PMValueDataBean> pmLiveData = new MutableLiveData<>();
}
