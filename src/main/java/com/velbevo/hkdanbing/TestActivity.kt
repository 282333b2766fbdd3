/*
 * Bare activity that plugs V2ZzzTestBinding and a BasicPresenter into BaseToolBarActivity, serves
 * as its own BasicView, and does no start-up work in initData.
 */
package com.velbevo.hkdanbing

import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.hkdanbing.databinding.V2ZzzTestBinding
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class TestActivity :
    BaseToolBarActivity<V2ZzzTestBinding, BasicPresenter<BasicView>>(),
    BasicView {

    override fun getBinding(inflater: LayoutInflater): V2ZzzTestBinding {
        return V2ZzzTestBinding.inflate(inflater)
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        // A new presenter is built on every call.
        return BasicPresenter()
    }

}
