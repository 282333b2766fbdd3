/*
 * Shared presenter behaviour: one tracked loading dialog, error and message toasts, fetching the
 * current user's profile, and clearing the stored login. The profile request sends the stored user
 * name. Its callbacks first check that a view is still attached, so results that arrive after
 * detach are dropped. A non-null profile is saved, announced through EventBus and the shared Data
 * holder, then passed to the success callback. A failed request or a null profile goes to the
 * error callback instead.
 */
package com.velbevo.core.app;

import androidx.okhttp.impl.PostJson;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.app.bean.UserInfoBean;
import com.velbevo.core.app.dialog.HttpLoading;
import com.velbevo.core.app.event.bus.UserInfoEvent;
import com.velbevo.core.app.helper.instance.Data;
import com.velbevo.core.app.http.HttpCallback;
import com.velbevo.core.app.http.ToastHttp;
import com.velbevo.core.app.http.model.ObjResp;
import com.velbevo.core.app.http.model.ReqParams;
import com.velbevo.core.app.http.model.Resp;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.app.http.v2.Url;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 常规公共presenter
 */
public class CoreCommonPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Dialog opened by showLoading; only the newest one is kept, and hideLoading resets it to
     * null.
     */
    private HttpLoading loading;

    /**
     * Builds a dialog for the current activity through HttpLoading.use; showLoading calls this
     * each time it opens one.
     */
    public HttpLoading loading() {
        return HttpLoading.use(getActivity());
    }

    public final Url host() {
        return Network.host;
    }

    public void showLoading() {
        try {
            // Dismissing the earlier dialog first means repeated calls leave only the newest one
            // on screen.
            if (loading != null) {
                loading.dismiss();
            }
            loading = loading();
            loading.show();
        } catch (Exception e) {
            // Any exception from dismissing or showing is logged and not rethrown.
            Logger.e("==showLoading error:" + e.getMessage());
        }
    }

    public void hideLoading() {
        try {
            if (loading != null && loading.isShowing())
                loading.dismiss();
            loading = null;
        } catch (Exception e) {
            Logger.e("hideLoading error:" + e.getMessage());
        }
    }

    /**
     * Every code falls to the default branch, so each error becomes a toast of the exception
     * message, and nothing happens once the view is detached.
     */
    public void commonError(int e, Exception ex) {
        if (!isViewAttached()) return;
        switch (e) {
            default:
                toastError(e, ex);
        }
    }

    public void toastError(int e, Exception ex) {
        toastMessage(ex.getMessage());
    }

    public void toastMessage(String message) {
        ToastUtil.showToast(message);
    }

    public void toastResp(Resp r) {
        ToastHttp.showSuccess(r);
    }

    public void updateUserInfo() {
        userInfo(null, null);
    }

    public void userInfo(Function.Fun1<UserInfoBean> success, Function.Fun error) {
        userInfo(false, success, error);
    }

    /**
     * With withLoading true, the request gets its own dialog, separate from the one managed by
     * showLoading; either callback may be null.
     */
    public void userInfo(boolean withLoading, final Function.Fun1<UserInfoBean> success, final Function.Fun error) {
        PostJson.impl(host().getUserInfo)
                .request(ReqParams.get().add("username", User.getName()).build())
                .loading(withLoading ? HttpLoading.use(getActivity()) : null)
                .enqueue(new HttpCallback<ObjResp<UserInfoBean>>() {
                    @Override
                    public void onError(int e, Exception ex) {
                        if (!isViewAttached()) return;
                        if (error != null) error.apply();
                    }

                    @Override
                    public void onResponse(ObjResp<UserInfoBean> r) {
                        if (!isViewAttached()) return;
                        // putUser runs before the null check, so it also receives a null profile.
                        User.putUser(r.getData());
                        if (r.getData() != null) {
                            // Listeners are told through two channels: an EventBus post and a new
                            // value on the shared Data holder.
                            EventBus.getDefault().post(new UserInfoEvent());
                            Data.getInstance().getUserInfoEvent().setValue(new UserInfoEvent());
                            if (success != null) success.apply(r.getData());
                        } else {
                            if (error != null) error.apply();
                        }
                    }
                });
    }

    /**
     * Clears the stored user first, then calls ActivityManager's finishActivityOnlyCurrent.
     */
    public void clearLoginSate() {
        User.clear();
        ActivityManager.getAppInstance().finishActivityOnlyCurrent();
    }
}
