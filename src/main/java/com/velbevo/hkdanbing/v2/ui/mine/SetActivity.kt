/*
 * Settings screen with three rows. Change password opens the password screen through Jump. Check
 * update asks the presenter for the app version and passes the result to AppVersionUpdateHelper.
 * Log out asks for confirmation first. The activity is its own BasicView for the BasicPresenter
 * that getPresenter creates, and logout goes through that presenter's exitClear before it opens
 * the login screen and finishes.
 */
package com.velbevo.hkdanbing.v2.ui.mine

import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.dialog.AlertCompat
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.update.AppVersionUpdateHelper
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ActivitySetBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

/**
 * 设置：修改密码、检查更新、退出登录
 */
class SetActivity : BaseToolBarActivity<V2ActivitySetBinding, BasicPresenter<BasicView>>(), BasicView {

    override fun initData() {
        WaterMarkHelper.markByWindowColor(binding.root)
        mToolbar.showLine(true)
        binding.updatePwd.doClick {
            Jump.goUpdatePwd(this)
        }
        binding.updateVersion.doClick {
            // Asked by the user, so "already the latest version" is shown when there is no update.
            mPresenter.checkAppVersion { version ->
                AppVersionUpdateHelper.checkVersion(this, version, true)
            }
        }
        binding.logout.doClick {
            // Cancel only dismisses the dialog; confirm dismisses it and then logs out, so nothing
            // is cleared unless the user confirms.
            AlertCompat.get(this)
                .title(com.velbevo.core.R.string.alert_tip)
                .message("确定退出登录?")
                .cancel(com.velbevo.core.R.string.alert_cancel) { it.dismiss() }
                .confirm(com.velbevo.core.R.string.alert_confirm) {
                    it.dismiss()
                    logout()
                }
                .show()
        }
    }

    /**
     * Clears the push alias and the stored user, closes the other screens, then opens the login
     * screen in place of this one.
     */
    private fun logout() {
        // Runs before goLogin, so the stored state is already cleared when the login screen
        // starts.
        mPresenter.exitClear()
        PageGo.goLogin(this)
        finish()
    }

    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()

    override fun getTitleResId(): Int = R.string.mine_t2

    override fun getBinding(inflater: LayoutInflater): V2ActivitySetBinding = V2ActivitySetBinding.inflate(inflater)
}
