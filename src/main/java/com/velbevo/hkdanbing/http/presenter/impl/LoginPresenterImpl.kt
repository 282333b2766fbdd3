/*
 * Logs in by posting username and password as JSON to the host's login endpoint. On success it
 * stores the account name and the token taken from the response's msg. It then calls userInfo and
 * signals the view only from inside that call's first lambda.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import androidx.okhttp.impl.PostJson

import com.velbevo.core.app.http.HttpCallback
import com.velbevo.core.app.http.model.ReqParams
import com.velbevo.core.app.http.model.Resp
import com.velbevo.core.app.sp.User
import com.velbevo.hkdanbing.http.contract.LoginContract

class LoginPresenterImpl : LoginContract.LoginPresenter() {


    override fun login(account: String, pwd: String) {
        PostJson.impl(host().login)
                .request(ReqParams.get()
                        .add("username", account)
                        .add("password", pwd)
                        .build())
                .loading(loading())
                .enqueue(object : HttpCallback<Resp>() {
                    override fun onResponse(data: Resp) {
                        // The view may have detached while the request was in flight; nothing is
                        // stored or shown then.
                        if (!isViewAttached) {
                            return
                        }
                        // A response that arrives but reports failure leaves the view untouched;
                        // only transport errors reach commonError.
                        if (data.success()) {
                            User.setName(account)
                            User.setToken(data.msg)
                            // loginSuccess runs only from the first lambda given to userInfo; the
                            // second lambda is empty.
                            userInfo({
                                view.loginSuccess()
                            }, {})
                        }

                    }

                    override fun onError(code: Int, e: Exception?) {
                        commonError(code, e)
                    }
                })
    }

}
