/*
 * A bottom pop whose content comes from a subclass's ViewBinding instead of a layout id.
 */
package com.velbevo.hkdanbing.ui.dialog.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部弹窗：内容由 getBinding() 创建的 ViewBinding 提供。binding 在 onCreate() 之前创建。
 */
abstract class BindingBottomPop<VB : ViewBinding>(context: Context) : BottomPopupView(context) {

    protected lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun addInnerContent() {
        // getBinding must not attach the root to parent, because the next line adds it and a view
        // cannot have two parents.
        binding = getBinding(LayoutInflater.from(context), popupContainer)
        popupContainer.addView(binding.root)
    }
}
