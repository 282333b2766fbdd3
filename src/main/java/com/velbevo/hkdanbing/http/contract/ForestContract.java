/*
 * Pairs a view interface with an abstract presenter for list screens. The view receives results
 * through onData and through onForestList, which does nothing by default. getList and
 * getAppFireproofPointList take no callback, whereas seeFireMessage and sendAPPFireMessage return
 * their outcome through the Function callbacks passed in.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.bean.FireMessageDataBean;
import com.velbevo.hkdanbing.bean.ForestBean;
import com.velbevo.hkdanbing.bean.HomeListData;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;

import java.util.List;

public interface ForestContract {

    public interface ForestView extends BaseView {

        void onData(List<HomeListData> list);

        default void onForestList(List<ForestBean> data) {
        }
    }


    /**
     * Generic over any BaseView rather than fixed to ForestView, so a presenter can serve views
     * that do not implement ForestView.
     */
    public abstract static class ForestPresenter<V extends BaseView> extends AppCommonPresenter<V> {

        public abstract void getList();

        public abstract void getAppFireproofPointList();

        public abstract void seeFireMessage(String id11, boolean it, Function.Fun1<List<FireMessageDataBean>> call);

        public abstract void sendAPPFireMessage(String id1, String id, String edContent, String edName, Function.Fun call);

    }


}
