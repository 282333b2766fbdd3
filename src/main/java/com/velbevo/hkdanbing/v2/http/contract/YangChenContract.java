/*
 * Contract of a screen with PM10 and PM2.5 charts. One presenter method fetches either chart,
 * chosen by type. The view has two chart callbacks, onPm10 and onPm2d5, each with an empty
 * default.
 */
package com.velbevo.hkdanbing.v2.http.contract;

import com.velbevo.hkdanbing.v2.bean.ChartDataBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

public interface YangChenContract {

    public interface YangChenView extends BasicView {

        default void onPm10(ChartDataBean data) {
        }

        default void onPm2d5(ChartDataBean data) {
        }
    }

    public abstract static class YangChenPresenter extends BasicPresenter<YangChenView> {

        /**
         * type is "PM10" or "PM2.5".
         */
        public abstract void getChart(String deviceId, String type, String dateType);
    }
}
