/*
 * Runs the login screen: it prefills the last saved name and password, validates the two fields
 * and only calls the presenter once the agreement check is accepted. loginSuccess then writes the
 * credentials back to App and AccountHelper, depending on the remember-password box, before
 * opening the main page. The same App fields are read at startup, so what loginSuccess stores
 * decides how the screen is prefilled next time.
 */
package com.velbevo.hkdanbing.ui.activity.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.app.sp.App
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.dp
import com.velbevo.core.ext.alert.AlertTip
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.ActivityLoginBinding
import com.velbevo.hkdanbing.helper.AccountManager
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.ui.AccountHelper
import com.velbevo.hkdanbing.http.contract.LoginContract.LoginPresenter
import com.velbevo.hkdanbing.http.contract.LoginContract.LoginView
import com.velbevo.hkdanbing.http.presenter.impl.LoginPresenterImpl
import com.velbevo.hkdanbing.sdk.jpush.JPushHelper

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginPresenter>(), LoginView {
    override fun initData() {
        // The badge count is reset to 0 whenever the login screen opens.
        JPushHelper.instance().setBadgeNumber(this, 0)
        // The two callbacks open the user agreement and the privacy page.
        binding.checkView.defaultSpan({ PageGo.goUserUrl(this) }) { PageGo.goPrivateUrl(this@LoginActivity) }

        binding.delete.doClick {
            binding.account.setText("")
        }
        // Registered before the fields are prefilled, so the setText below already updates the
        // delete button.
        binding.account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.delete.visibility = if (TextUtils.isEmpty(p0)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        val account = App.get().currentAccountName
        val pwd = App.get().currentAccountPwd
        binding.account.setText(account)
        binding.pwd.setText(pwd)
        // A saved pair is added to AccountHelper only when both the name and the password are
        // non-empty.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            AccountHelper.getInstance().addAccount(account, pwd)
        }

        // When an entry is chosen, both fields are filled and the cursor is moved to the end of
        // the account text.
        AccountManager.rejectAccount(this, binding.account){
            binding.account.setText(it.account)
            binding.pwd.setText(it.pwd)
            binding.account.setSelection(it.account.length)
        }

        // The box starts checked only when a password was saved, which loginSuccess does only when
        // it was checked.
        if (!TextUtils.isEmpty(App.get().currentAccountPwd)) {
            binding.rememberPwd.isChecked = true
        }
        binding.login.doClick {
            // The account is trimmed, but the password is passed exactly as typed; an empty field
            // shows its hint as the toast.
            val account = binding.account.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast(binding.account.hint.toString())
                return@doClick
            }
            val pwd = binding.pwd.text
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showToast(binding.pwd.hint)
                return@doClick
            }
            hideSoftKeyBoard()
            if (binding.checkView.isOk) {
                mPresenter.login(account, pwd)
            }else{
                // If the user confirms, the dialog only toggles the agreement check and does not
                // log in, so the user must tap login again.
                AlertTip.get(this).message(com.velbevo.core.R.string.private_t3, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                    .messagePadding(15.dp,30.dp,15.dp,30.dp)
                    .messageTextSize(20f).cancelTextSize(18f).confirmTextSize(18f).cancelBold(true).confirmBold(true).cancelColor(R.color.alert_cancel_color)
                    .cancel(com.velbevo.core.R.string.alert_cancel).cancelListener {
                        it.dismiss()
                    }
                    .confirm(com.velbevo.core.R.string.alert_confirm2).confirmListener {
                       it.dismiss()
                        binding.checkView.toggle()
                    }.show()
            }
        }
    }

    override fun loginSuccess() {
        val account = binding.account.text.toString().trim()
        App.get().currentAccountName = account
        // When the box is unchecked, the saved password is cleared and the account is removed from
        // AccountHelper, so the next launch does not prefill it.
        if (binding.rememberPwd.isChecked) {
            App.get().currentAccountPwd = binding.pwd.text
            AccountHelper.getInstance().addAccount(account, binding.pwd.text)
        } else {
            App.get().currentAccountPwd = ""
            AccountHelper.getInstance().removeAccount(account)
        }

        PageGo.goMain(this)
        // Finishing removes the login screen, so pressing back from the main page does not return
        // to it.
        finish()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun getPresenter(): LoginPresenter {
        return LoginPresenterImpl()
    }

}
