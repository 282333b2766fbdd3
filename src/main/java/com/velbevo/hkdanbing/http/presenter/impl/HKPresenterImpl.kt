/*
 * Implements HKContract's presenter with empty bodies, so none of these calls reaches the view or
 * invokes the callback.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.bean.DeviceLatLng
import com.velbevo.hkdanbing.http.contract.HKContract

class HKPresenterImpl : HKContract.HKPresenter() {
    override fun getTalkURLs() {

    }
    override fun getPreviewURLs() {

    }
    override fun getLngAndLet(call: Function.Fun1<DeviceLatLng>) {

    }
}
