/*
 * Adds shared app-level actions to the core presenter: fetching the user agreement over HTTP and
 * clearing local login state on exit.
 */
package com.velbevo.hkdanbing.http.presenter;

import androidx.okhttp.impl.PostParams;

import com.velbevo.core.app.CoreCommonPresenter;
import com.velbevo.core.app.bean.ProtocolBean;
import com.velbevo.core.app.http.HttpCallback;
import com.velbevo.core.app.http.model.OldObjResp;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.http.Config;

public class AppCommonPresenter<V extends BaseView> extends CoreCommonPresenter<V> {

    public void getProtocol(Function.Fun1<ProtocolBean> call) {
        PostParams.impl("/hikvision_soldier/api/Assist/getUserAgreement")
                .enqueue(new HttpCallback<OldObjResp<ProtocolBean>>() {
                    @Override
                    public void onResponse(OldObjResp<ProtocolBean> data) {
                        // The response can arrive after the view has gone. The callback runs only
                        // while the view is still attached and the result is non-null.
                        if (!isViewAttached()) return;
                        if (data.getResult() != null) {
                            call.apply(data.getResult());
                        }
                    }

                    // Errors are ignored, so call never runs when the request fails.
                    @Override
                    public void onError(int errorCode, Exception e) {
                    }
                });
    }


    /**
     * First clears the push alias, user data and activities through Config, then clears the core
     * presenter's login state.
     */
    public void exitClear() {
        Config.clear();
        clearLoginSate();
    }

    public void loginOut(Function.Fun success) {
    }
}
