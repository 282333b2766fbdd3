/*
 * Fetches three chart datasets for a device and hands each one to the attached view. Each method
 * posts a JSON body built with ReqParams to an endpoint read from host() and enqueues the call.
 * Every callback first checks isViewAttached, so a view that has detached is never touched. A
 * successful response whose data is null is dropped without any view call. Any error instead
 * delivers an empty ChartDataBean to the same view method, so the view hears back on failure but
 * not on an empty success.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import androidx.okhttp.impl.PostJson
import com.velbevo.core.app.http.HttpCallback
import com.velbevo.core.app.http.model.ObjResp
import com.velbevo.core.app.http.model.ReqParams
import com.velbevo.hkdanbing.v2.bean.ChartDataBean
import com.velbevo.hkdanbing.v2.http.contract.NeiLaoContract

class NeiLaoPresenterImpl : NeiLaoContract.NeiLaoPresenter() {
    override fun getCurrentShuiWei(deviceId: String) {
        PostJson.impl(host().queryWaterLoggingInfo)
            .request(ReqParams.get().add("deviceId", deviceId).build())
            .enqueue(object : HttpCallback<ObjResp<ChartDataBean>>() {
                override fun onResponse(data: ObjResp<ChartDataBean>) {
                    if (!isViewAttached) return
                    // A null payload leaves the view with no callback for this request, unlike the
                    // error path below.
                    if (data.data != null) {
                        view.onCurrentShuiWeiChart(data.data)
                    }
                }

                override fun onError(code: Int, e: Exception?) {
                    if (!isViewAttached) return
                    // Passes a default-constructed ChartDataBean so the view still gets its usual
                    // callback when the request fails; the code and exception are not used.
                    view.onCurrentShuiWeiChart(ChartDataBean())
                }
            })
    }

    /**
     * Same flow as getCurrentShuiWei, but it calls queryWaterLoggingInfoMonth and adds dateType to
     * the body, passing it through unchecked.
     */
    override fun getHistoryStatistShuiWei(deviceId: String, dateType: String) {
        PostJson.impl(host().queryWaterLoggingInfoMonth)
            .request(ReqParams.get().add("deviceId", deviceId).add("dateType", dateType).build())
            .enqueue(object : HttpCallback<ObjResp<ChartDataBean>>() {
                override fun onResponse(data: ObjResp<ChartDataBean>) {
                    if (!isViewAttached) return
                    if (data.data != null) {
                        view.onHistoeyStatistChart(data.data)
                    }
                }

                override fun onError(code: Int, e: Exception?) {
                    if (!isViewAttached) return
                    view.onHistoeyStatistChart(ChartDataBean())
                }
            })
    }

    /**
     * Same flow again, against queryRainfallMonth, with results going to onJiangShuiLiang.
     */
    override fun getJiangShuiLiang(deviceId: String, dateType: String) {
        PostJson.impl(host().queryRainfallMonth)
            .request(ReqParams.get().add("deviceId", deviceId).add("dateType", dateType).build())
            .enqueue(object : HttpCallback<ObjResp<ChartDataBean>>() {
                override fun onResponse(data: ObjResp<ChartDataBean>) {
                    if (!isViewAttached) return
                    if (data.data != null) {
                        view.onJiangShuiLiang(data.data)
                    }
                }

                override fun onError(code: Int, e: Exception?) {
                    if (!isViewAttached) return
                    view.onJiangShuiLiang(ChartDataBean())
                }
            })
    }
}
