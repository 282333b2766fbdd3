/*
 * Declares a contract in which the presenter requests department users with no arguments and the
 * view receives the resulting DepartPeopleBean list through onList.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.hkdanbing.bean.DepartPeopleBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

import java.util.List;

public interface PushPeopleContract {

    public interface PushPeopleView extends BasicView {

        void onList(List<DepartPeopleBean> data);
    }

    public abstract static class PushPeoplePresenter extends BasicPresenter<PushPeopleView> {

        public abstract void getAppDepartUser();
    }


}
