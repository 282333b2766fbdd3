/*
 * Shows a bottom popup with camera, photo and cancel actions. Choosing camera or photo runs the
 * matching callback and then dismisses the popup, and cancel only dismisses.
 */
package com.velbevo.hkdanbing.v2.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.PopChoosePhotoBinding
import com.velbevo.hkdanbing.ui.dialog.ext.BindingBottomPop

class ChoosePhotoPop(
    context: Context,
    private val camera: Function.Fun,
    private val photo: Function.Fun
) : BindingBottomPop<PopChoosePhotoBinding>(context) {

    override fun onCreate() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.camera.doClick {
            // The callback runs before dismiss, so whatever it starts is already under way when
            // the popup closes.
            camera.apply()
            dismiss()
        }
        binding.photo.doClick {
            photo.apply()
            dismiss()
        }
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): PopChoosePhotoBinding =
        PopChoosePhotoBinding.inflate(inflater, parent, false)
}
