package com.velbevo.hkdanbing.v2.http;

import com.velbevo.core.common.BaseView;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;

import java.util.List;

/**
 * View of the v2 screens, answered by BasicPresenter. Every callback has an empty default, so a
 * screen overrides only the results it shows.
 */
public interface BasicView extends BaseView {

    default void onWarningEvent(List<WarningEventBean> list) {
    }

    default void onPointPositionData(List<PointPosBean> list) {
    }

    default void onWarningDetail(WarningEventBean data) {
    }
}
