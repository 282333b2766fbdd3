/*
 * Declares a login contract in which the presenter takes a phone number and a password, and the
 * view exposes loginSuccess as its only result hook.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;

public interface LoginContract {


    public interface LoginView extends BaseView{

        void loginSuccess();
    }

    public abstract static class LoginPresenter extends AppCommonPresenter<LoginView> {

        public abstract void login(String phone, String pwd);
    }

}
