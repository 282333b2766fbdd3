/*
 * Fetches the people an alarm can be sent to by posting an empty JSON request to the host's
 * getSendAlarmList endpoint. It hands the result to the view's onList, showing loading()
 * meanwhile.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import androidx.okhttp.impl.PostJson

import com.velbevo.core.app.http.HttpCallback
import com.velbevo.core.app.http.model.ListResp
import com.velbevo.core.app.http.model.ReqParams
import com.velbevo.hkdanbing.bean.DepartPeopleBean
import com.velbevo.hkdanbing.http.contract.PushPeopleContract

class PushPeoplePresenterImpl : PushPeopleContract.PushPeoplePresenter() {
    override fun getAppDepartUser() {
        PostJson.impl(host().getSendAlarmList)
                .request(ReqParams.get()
                        .build())
                .loading(loading())
                .enqueue(object : HttpCallback<ListResp<DepartPeopleBean>>() {
                    override fun onResponse(data: ListResp<DepartPeopleBean>) {
                        // Both callbacks check isViewAttached first, because the view may have
                        // gone before the response arrives.
                        if (!isViewAttached) {
                            return
                        }
                        // data.data is passed through unchanged, without copying or filtering.
                        view.onList(data.data)
                    }

                    override fun onError(code: Int, e: Exception?) {
                        if (!isViewAttached) {
                            return
                        }
                        // A failed request still calls onList, with an empty list, so the view
                        // takes the same path for success and failure.
                        view.onList(mutableListOf<DepartPeopleBean>())
                    }
                })
    }
}
