/*
 * Screen that inflates its main layout and, during data setup, starts map initialization through
 * the map helper, passing two empty callbacks.
 */
package com.velbevo.hkdanbing.v2

import android.view.LayoutInflater
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterActivity
import com.velbevo.hkdanbing.databinding.Zzzv2ActivityMainBinding
import com.velbevo.hkdanbing.sdk.gdmap.GDMapHelper

class MainActivity2 : BaseNoPresenterActivity<Zzzv2ActivityMainBinding>() {

    override fun initData() {
        GDMapHelper.build().initMap(this, { }, {})
    }

    override fun getBinding(inflater: LayoutInflater): Zzzv2ActivityMainBinding {
        return Zzzv2ActivityMainBinding.inflate(inflater)
    }
}
