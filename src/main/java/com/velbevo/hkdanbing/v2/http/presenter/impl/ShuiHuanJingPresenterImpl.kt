/*
 * Requests chart data for one device and date type from the getShuiHuanJingChart endpoint and
 * passes the result to the view's onChart. The result arrives through an enqueued callback and is
 * ignored once the view has detached.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import androidx.okhttp.impl.PostJson
import com.velbevo.core.app.http.HttpCallback
import com.velbevo.core.app.http.model.ObjResp
import com.velbevo.core.app.http.model.ReqParams
import com.velbevo.hkdanbing.v2.bean.ShuiHuanJingChartDataBean
import com.velbevo.hkdanbing.v2.http.contract.ShuiHuanJingContract

class ShuiHuanJingPresenterImpl : ShuiHuanJingContract.ShuiHuanJingPresenter() {
    override fun getChart(deviceId: String, dateType: String) {
        PostJson.impl(host().getShuiHuanJingChart)
            .request(ReqParams.get().add("deviceId", deviceId).add("dateType", dateType).build())
            .enqueue(object : HttpCallback<ObjResp<ShuiHuanJingChartDataBean>>() {
                override fun onResponse(data: ObjResp<ShuiHuanJingChartDataBean>) {
                    if (!isViewAttached) return
                    // Null data produces no call. An error, by contrast, still calls onChart, with
                    // an empty ShuiHuanJingChartDataBean.
                    if (data.data != null) {
                        view.onChart(data.data)
                    }
                }

                override fun onError(code: Int, e: Exception?) {
                    if (!isViewAttached) return
                    view.onChart(ShuiHuanJingChartDataBean())
                }
            })
    }
}
