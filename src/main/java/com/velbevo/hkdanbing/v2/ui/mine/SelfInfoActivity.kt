/*
 * Shows the signed-in user's avatar, name, phone number and work number, read-only: initData reads
 * the stored user once, loads the avatar with Glide into the head row and writes each field into
 * its row's description.
 */
package com.velbevo.hkdanbing.v2.ui.mine

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.velbevo.core.app.sp.User
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.V2ActivitySelfInfoBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper

/**
 * 个人信息：头像、姓名、手机号、工号（登录用户的信息，只读）
 */
class SelfInfoActivity : BaseToolBarNoPresenterActivity<V2ActivitySelfInfoBinding>() {

    override fun initData() {
        WaterMarkHelper.markByWindowColor(binding.root)
        mToolbar.showLine(true)
        // The user is read once here, so the rows do not follow changes to the stored user while
        // the screen stays open.
        val user = User.getUser()
        // If the avatar fails to load, the default avatar mipmap is shown instead; the two
        // transforms run in the order given, CircleCrop then CenterCrop.
        Glide.with(this)
            .load(User.getAvatar())
            .error(R.mipmap.v2_ic_default_avator)
            .transform(CircleCrop(), CenterCrop())
            .into(binding.head.rightIcon)
        binding.nickName.setDesc(user.name)
        binding.phoneNum.setDesc(user.phone)
        binding.workNum.setDesc(user.workNum)
    }

    override fun getTitleResId(): Int = R.string.mine_t1

    override fun getBinding(inflater: LayoutInflater): V2ActivitySelfInfoBinding = V2ActivitySelfInfoBinding.inflate(inflater)
}
