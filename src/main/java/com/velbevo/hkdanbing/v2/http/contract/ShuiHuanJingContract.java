/*
 * Contract of a one-chart screen: the presenter's getChart requests chart data for a device and
 * date type, and the view receives it through onChart, whose default does nothing.
 */
package com.velbevo.hkdanbing.v2.http.contract;

import com.velbevo.hkdanbing.v2.bean.ShuiHuanJingChartDataBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

public interface ShuiHuanJingContract {

    public interface ShuiHuanJingView extends BasicView {

        default void onChart(ShuiHuanJingChartDataBean data) {
        }
    }

    public abstract static class ShuiHuanJingPresenter extends BasicPresenter<ShuiHuanJingView> {

        public abstract void getChart(String deviceId, String dateType);
    }
}
