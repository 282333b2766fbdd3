/*
 * Inflates the basic-information layout in a fragment without a presenter; initData is empty, so
 * everything shown comes from the layout.
 */
package com.velbevo.hkdanbing.v2.ui.zhongdian

import android.view.LayoutInflater
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterFragment
import com.velbevo.hkdanbing.databinding.V2FragmentBasicInfoBinding

class BasicInfoFragment : BaseNoPresenterFragment<V2FragmentBasicInfoBinding>() {

    override fun getBinding(inflater: LayoutInflater) = V2FragmentBasicInfoBinding.inflate(inflater)

    override fun initData() {

    }
}
