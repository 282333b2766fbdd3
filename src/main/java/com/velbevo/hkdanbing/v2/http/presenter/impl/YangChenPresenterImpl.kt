/*
 * Fetches one chart per call from getYangChenChart, sending deviceId, type and dateType. It routes
 * the result to onPm2d5 or onPm10 according to the type the caller passed. The callback is skipped
 * once the view detaches, and errors deliver an empty ChartDataBean to the same routed method.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import androidx.okhttp.impl.PostJson
import com.velbevo.core.app.http.HttpCallback
import com.velbevo.core.app.http.model.ObjResp
import com.velbevo.core.app.http.model.ReqParams
import com.velbevo.hkdanbing.v2.bean.ChartDataBean
import com.velbevo.hkdanbing.v2.http.contract.YangChenContract

class YangChenPresenterImpl : YangChenContract.YangChenPresenter() {
    override fun getChart(deviceId: String, type: String, dateType: String) {
        PostJson.impl(host().getYangChenChart)
            .request(
                ReqParams.get()
                    .add("deviceId", deviceId)
                    .add("type", type)
                    .add("dateType", dateType)
                    .build()
            )
            .enqueue(object : HttpCallback<ObjResp<ChartDataBean>>() {
                override fun onResponse(data: ObjResp<ChartDataBean>) {
                    if (!isViewAttached) return
                    if (data.data != null) {
                        // This is an exact, case-sensitive match on the captured type string.
                        // "PM2.5" goes to onPm2d5, while any other value, such as "PM10" or
                        // "pm2.5", falls through to onPm10.
                        if (type == "PM2.5") {
                            view.onPm2d5(data.data)
                        } else {
                            view.onPm10(data.data)
                        }
                    }
                }

                override fun onError(code: Int, e: Exception?) {
                    if (!isViewAttached) return
                    if (type == "PM2.5") {
                        view.onPm2d5(ChartDataBean())
                    } else {
                        view.onPm10(ChartDataBean())
                    }
                }
            })
    }
}
