package com.velbevo.hkdanbing.ui.dialog.ext

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 全屏弹窗：内容由 getBinding() 创建的 ViewBinding 提供。binding 在 onCreate() 之前创建。
 */
abstract class BindingFullScreenPop<VB : ViewBinding>(context: Context) : FullScreenPopupView(context) {

    protected lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun addInnerContent() {
        binding = getBinding(LayoutInflater.from(context), popupContainer)
        popupContainer.addView(binding.root)
    }

    /**
     * The host forwards the results of the screens the pop opened (people pickers, image picker)
     * here; pops that open none keep this empty body.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
