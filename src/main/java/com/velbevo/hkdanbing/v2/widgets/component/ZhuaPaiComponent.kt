/*
 * Panel view that inflates its title-and-picture layout into itself when built; the JvmOverloads
 * constructors let it be created from code or from XML.
 */
package com.velbevo.hkdanbing.v2.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velbevo.hkdanbing.databinding.V2ComponentShishiZhuapaiBinding

/**
 * The live-snapshot panel (实时抓拍): a title over one picture.
 */
class ZhuaPaiComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Passing true attaches the inflated views to this FrameLayout; the binding object itself
        // is not kept.
        V2ComponentShishiZhuapaiBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
