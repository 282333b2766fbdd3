/*
 * Launch screen that waits for a network connection, shows the privacy dialog until it is
 * accepted, then opens the main or login screen. onCreate registers the activity, attaches the
 * presenter and calls initData. initData starts at once when connected, or else listens for
 * connectivity broadcasts. start handles the dialog, and next picks the destination by login
 * state, keeping this screen up for at least waitTime.
 */
package com.velbevo.hkdanbing.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.okhttp.core.OkHttpFactory
import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.ActivityManager
import com.velbevo.core.app.CoreCommonPresenter
import com.velbevo.core.app.sp.App
import com.velbevo.core.app.sp.User
import com.velbevo.core.common.BaseView
import com.velbevo.core.ext.helper.NetworkReceiverHelper
import com.velbevo.core.utils.NetworkUtils
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.common.ThirdInit
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.v2.ui.dialog.ReadPrivateDialog
import kotlin.math.max
import kotlin.system.exitProcess

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity(), NetworkReceiverHelper.NetworkCall, BaseView {

    /**
     * 启动页的最短等待时间(毫秒)
     */
    private val waitTime = 1000L
    private val mPresenter = CoreCommonPresenter<BaseView>()
    private var netHelper: NetworkReceiverHelper = NetworkReceiverHelper.get()
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        ActivityManager.getAppInstance().addActivity(this)
        mPresenter.attachView(this, this)
        initData()
        styleBar()
    }

    private fun initData() {
        if (NetworkUtils.isConnection(this)) {
            start()
        } else {
            netHelper.registerReceiver(this, this)
            ToastUtil.showToast(com.velbevo.core.R.string.network_connection_tips)
        }
    }

    private fun start() {
        if (!App.get().isReadPrivate()) {
            // Agreeing stores the flag, starts routing and then runs third-party init, which this
            // activity calls only right after agreement. Declining ends the process.
            ReadPrivateDialog(this,{
                App.get().setReadPrivate(true)
                next()
                ThirdInit.init(BaseApp.getInstance())
            }, {
                App.get().setReadPrivate(false)
                exitProcess(0)
            }).show()
        } else {
            next()
        }
    }

    private fun next() {
        if (User.isLogin()) {
            // Only the time left over after the user-info request is waited. Example: a 300 ms
            // request leaves 1000 - 300 = 700 ms of delay, while a 1500 ms request gives -500,
            // which max clamps to 0 for an immediate switch.
            val currentTimeMillis = System.currentTimeMillis()
            mPresenter.userInfo({
                val time = currentTimeMillis.let {
                    waitTime - (System.currentTimeMillis() - it)
                }
                OkHttpFactory.getInstance().obtainHandler().postDelayed({
                    PageGo.goMain(this)
                    finish()
                },max(0L,time))
            }, {
                // If the user-info request fails, the login screen opens without waiting.
                PageGo.goLogin(this)
                finish()
            })
        } else {
            OkHttpFactory.getInstance().obtainHandler().postDelayed({
                PageGo.goLogin(this)
                finish()
            },waitTime)
        }
    }

    override fun onNetwork(intent: Intent) {
        // started keeps repeated connectivity broadcasts from running start more than once.
        if (NetworkUtils.isConnection(this) && !started){ // Network Connection
            started = true
            start()
        }
    }

    override fun onDestroy() {
        ActivityManager.getAppInstance().removeActivity(this)
        mPresenter.detachView()
        netHelper.onDestroy(this)
        super.onDestroy()
    }

    //启动页禁止回退
    override fun onBackPressed() {
    }

    /**
     * 状态栏样式
     */
    private fun styleBar() {

        //设置页面状态栏样式
        ImmersionBar.with(this)
            .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
            .navigationBarColor(com.velbevo.core.R.color.core_black)
            .init()
    }
}
