/*
 * Hosts a fragment that loads no data and only inflates the map layout binding for its base
 * fragment class.
 */
package com.velbevo.hkdanbing.ui.fragment.map

import android.view.LayoutInflater
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterFragment
import com.velbevo.hkdanbing.databinding.FragmentMapBinding

class NotLocationFragment : BaseNoPresenterFragment<FragmentMapBinding>() {

    override fun initData() {

    }

    override fun getBinding(inflater: LayoutInflater): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater)
    }

}
