/*
 * Declares the contract of a screen with three ChartDataBean charts. The presenter has one request
 * per chart, each keyed by deviceId and two of them also by dateType. The view has one callback
 * per chart.
 */
package com.velbevo.hkdanbing.v2.http.contract;

import com.velbevo.hkdanbing.v2.bean.ChartDataBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

public interface NeiLaoContract {

    /**
     * Empty defaults: each chart overrides only its own result.
     */
    public interface NeiLaoView extends BasicView {

        default void onCurrentShuiWeiChart(ChartDataBean data) {
        }

        default void onHistoeyStatistChart(ChartDataBean data) {
        }

        default void onJiangShuiLiang(ChartDataBean data) {
        }
    }

    public abstract static class NeiLaoPresenter extends BasicPresenter<NeiLaoView> {

        public abstract void getCurrentShuiWei(String deviceId);

        public abstract void getHistoryStatistShuiWei(String deviceId, String dateType);

        public abstract void getJiangShuiLiang(String deviceId, String dateType);
    }
}
