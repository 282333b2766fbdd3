/*
 * Pairs SingleSoldierView with the abstract SingleSoldierPresenter bound to it; both inherit
 * everything from BasicView and BasicPresenter unchanged.
 */
package com.velbevo.hkdanbing.v2.http.contract;

import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

public interface SingleSoldierContract {

    public interface SingleSoldierView extends BasicView {

    }

    public abstract static class SingleSoldierPresenter extends BasicPresenter<SingleSoldierView> {

    }
}
