/*
 * Shows the current user's avatar and name on the profile tab and routes the info, about and
 * settings rows to their screens. updateUI reads the user values. It runs once at setup and again
 * whenever the shared user-info event emits, so changes made elsewhere show up here.
 */
package com.velbevo.hkdanbing.ui.fragment.main

import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.velbevo.core.app.helper.instance.Data
import com.velbevo.core.app.sp.User
import com.velbevo.core.common.BaseView
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.FragmentMainMineBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter
import com.velbevo.hkdanbing.ui.fragment.lazy.HomeLazyTabFragment
import com.velbevo.hkdanbing.v2.helper.Jump

class MainMineFragment : HomeLazyTabFragment<FragmentMainMineBinding, AppCommonPresenter<BaseView>>() {
    override fun getBinding(inflater: LayoutInflater) = FragmentMainMineBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        WaterMarkHelper.markTransColor(binding.mark)
        updateUI()
        val userInfoEvent = Data.getInstance().userInfoEvent
        // Observing with the fragment as owner ties the subscription to its lifecycle; the detach
        // check skips redraws once the fragment has left its activity.
        userInfoEvent.observe(this) {
            if (!this.isDetached) {
                updateUI()
            }
        }
        binding.info.doClick {
            Jump.toSelfInfo(mActivity)
        }
        binding.about.doClick {
            Jump.toAbout(mActivity)
        }

        binding.set.doClick {
            Jump.toSet(mActivity)
        }

    }


    private fun updateUI() {
        // A failed avatar load falls back to the default avatar, and the image is cropped through
        // both the circle and center transformations.
        Glide.with(this)
            .load(User.getAvatar())
            .error(R.mipmap.v2_ic_default_avator)
            .transform(CircleCrop(), CenterCrop())
            .into(binding.head)
        binding.nick.text = User.getUser().name
        // The label is hidden on every update, whatever the user data holds.
        binding.label.visibility = View.GONE
    }

    /**
     * Nothing is loaded lazily; all content is filled by updateUI from initData and the observer.
     */
    override fun initLazyData() {

    }

    override fun selectTab() {

    }

}
