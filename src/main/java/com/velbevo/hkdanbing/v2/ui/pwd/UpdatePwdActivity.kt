/*
 * A change-password screen that checks its three fields in order: old, new, then confirm. The
 * first empty field, or a mismatch between new and confirm, shows a toast and stops. Only when all
 * checks pass does it call presenter.updatePassword. On success it updates the locally stored
 * password and closes the screen.
 */
package com.velbevo.hkdanbing.v2.ui.pwd

import android.text.TextUtils
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.sp.App
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.ActivityUpdatePwdBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

/**
 * @Description: 修改密码
 */
class UpdatePwdActivity : BaseToolBarActivity<ActivityUpdatePwdBinding, BasicPresenter<BasicView>>(), BasicView {
    override fun initData() {
        WaterMarkHelper.markByWindowWhiteColor(binding.root)
        mToolbar.showLine(true)
        binding.update.doClick {
            // The raw field text is used without trimming, so spaces count as input and are sent
            // as part of the password.
            val old = binding.oldPwd.text
            if (TextUtils.isEmpty(old)) {
                ToastUtil.showToast("请输入原密码")
                return@doClick
            }
            val new = binding.pwd.text
            if (TextUtils.isEmpty(new)) {
                ToastUtil.showToast("请输入新密码")
                return@doClick
            }
            val confirm = binding.pwdConfirm.text
            if (TextUtils.isEmpty(confirm)) {
                ToastUtil.showToast("请输入确认新密码")
                return@doClick
            }
            if (new != confirm) {
                ToastUtil.showToast("密码不一致")
                return@doClick
            }
            mPresenter.updatePassword(old, new) {
                // The stored password is overwritten only if one already exists. An account that
                // never saved its password does not start saving it here.
                if (!TextUtils.isEmpty(App.get().getCurrentAccountPwd())) {
                    App.get().setCurrentAccountPwd(new)
                }
                // finish() runs only in the success callback, so a failed update leaves the screen
                // open with the fields still filled.
                finish()
            }
        }
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getTitleResId(): Int {
        return R.string.pwd_t1
    }

    override fun getBinding(inflater: LayoutInflater): ActivityUpdatePwdBinding {
        return ActivityUpdatePwdBinding.inflate(inflater)
    }
}
