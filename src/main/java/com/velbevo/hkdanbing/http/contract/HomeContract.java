/*
 * Declares an empty view and presenter pair on the BasicView and BasicPresenter bases.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

public interface HomeContract {

    public interface HomeView extends BasicView {

    }

    public abstract static class HomePresenter extends BasicPresenter<HomeView> {


    }


}
