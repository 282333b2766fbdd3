/*
 * Implements ForestContract's presenter with empty bodies, so each call returns at once without a
 * request, callback or view update.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.bean.FireMessageDataBean
import com.velbevo.hkdanbing.http.contract.ForestContract

/**
 * The class is open, so subclasses can override these methods; V may be any ForestView subtype or
 * null.
 */
open class ForestPresenterImpl<V : ForestContract.ForestView?> : ForestContract.ForestPresenter<V>() {
    override fun sendAPPFireMessage(id: String, userIds: String, content: String,
                                    picUrl: String, success: Function.Fun) {

    }

    override fun seeFireMessage(id: String, loading: Boolean, call: Function.Fun1<List<FireMessageDataBean>>) {

    }

    override fun getList() {

    }

    override fun getAppFireproofPointList() {

    }
}
