/*
 * Shows a bottom popup that lists the given PointPosBean entries. Tapping a row passes that entry
 * to call and closes the popup, and the close button dismisses it without calling back.
 */
package com.velbevo.hkdanbing.v2.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2PopSelectAddress2Binding
import com.velbevo.hkdanbing.ui.dialog.ext.BindingBottomPop
import com.velbevo.hkdanbing.v2.adapter.region.RegionItemAdapter2
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager

class SelectAddressPop2(
    context: Context,
    val data: List<PointPosBean>,
    val call: Function.Fun1<PointPosBean>
) : BindingBottomPop<V2PopSelectAddress2Binding>(context) {

    private val adapter = RegionItemAdapter2()
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): V2PopSelectAddress2Binding {
        return V2PopSelectAddress2Binding.inflate(inflater,parent,false)
    }

    override fun onCreate() {
        super.onCreate()

        binding.close.doClick { dismiss() }
        // 设置adapter
        binding.recycler.layoutManager = FixedLinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // toMutableList makes a new list for the adapter, so changes the adapter makes are not
        // made to data.
        adapter.setNewInstance(this.data.toMutableList())

        // The position i is resolved through adapter.getItem, so the callback receives the bean
        // shown in the tapped row.
        adapter.setOnItemClickListener { _, _, i ->
            call.apply(adapter.getItem(i))
            dismiss()
        }
    }
}
