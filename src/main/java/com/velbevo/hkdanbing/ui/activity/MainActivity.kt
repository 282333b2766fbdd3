/*
 * Hosts the main screen: a pager of four fragments switched by a bottom navigation bar, plus push
 * setup and an app version check. initData registers for events, wires the bar, attaches the
 * lazily built adapter, clears the badge, binds push IDs and then checks the app version. Both
 * taps and SwitchMainEvent reach the item-selected listener, which moves the pager and calls
 * selectTab on the target fragment. The push helper's main-activity flag stays true from initData
 * until onDestroy.
 */
package com.velbevo.hkdanbing.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.jpush.android.api.JPushInterface
import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.app.event.bus.SwitchMainEvent
import com.velbevo.core.app.helper.EventBusHelper
import com.velbevo.core.app.sp.App
import com.velbevo.core.app.sp.User
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.core.ext.update.AppVersionUpdateHelper
import com.velbevo.core.utils.Logger
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.ActivityMainBinding
import com.velbevo.hkdanbing.event.NotifyBadgeEvent
import com.velbevo.hkdanbing.sdk.jpush.JPushHelper
import com.velbevo.hkdanbing.ui.fragment.lazy.HomeLazyTabFragment
import com.velbevo.hkdanbing.ui.fragment.main.MainDeviceFragment
import com.velbevo.hkdanbing.ui.fragment.main.MainHomeFragment
import com.velbevo.hkdanbing.ui.fragment.main.MainMineFragment
import com.velbevo.hkdanbing.ui.fragment.main.MainVideoFragment
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页
 */
class MainActivity : BaseActivity<ActivityMainBinding, BasicPresenter<BasicView>>(), BasicView {

    override fun getPresenter(): BasicPresenter<BasicView> {

        return BasicPresenter()
    }
    /**
     * Built on first use in initData. Page order here must match the indexes used in the
     * bottom-bar listener and in onSwitchTab, and every page must be a HomeLazyTabFragment, or the
     * casts there throw.
     */
    private val adapter: TabFragmentPageAdapter by lazy {
        TabFragmentPageAdapter(
            supportFragmentManager, 1,
            arrayListOf<Fragment>().apply {
                add(MainHomeFragment())
                add(MainVideoFragment())
                add(MainDeviceFragment())
                add(MainMineFragment())
            }
        )
    }

    override fun initData() {
        EventBusHelper.register(this)
        JPushHelper.instance().setJumpMainActivity(true)
        initBottomNav()
        // A limit of 4 with four pages keeps every page alive once it is created, so switching
        // tabs does not rebuild fragments.
        binding.page.offscreenPageLimit = 4
        binding.page.adapter = adapter

        JPushHelper.instance().setBadgeNumber(this, 0)
        setAlias()

        mPresenter.checkAppVersion { version ->
            AppVersionUpdateHelper.checkVersion(this, version, false) // App版本更新检测
        }
    }

    /**
     * 绑定别名
     */
    private fun setAlias() {
        // The phone number serves as the push alias. It is added only when App's push-alias flag
        // is unset and the number is non-empty, and registration ID binding below runs either way.
        val alias = User.getUser().phone
        Logger.e("alias:$alias")
        //绑定别名
        if (!App.get().isPushAlias && !TextUtils.isEmpty(alias)) {
            JPushHelper.instance().addAlias(alias)
        }
        val registrationID = JPushInterface.getRegistrationID(BaseApp.getInstance())
        if (!TextUtils.isEmpty(registrationID)) {
            Logger.e("绑定注册id：${registrationID}")
            mPresenter.bindPushId(registrationID)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyBadgeEvent(event: NotifyBadgeEvent) {
        if (isFinishing)
            return
        // Any NotifyBadgeEvent resets the badge to zero, whatever the event carries.
        JPushHelper.instance().setBadgeNumber(this, 0)

    }


    /**
     * 初始化底部导航栏
     */
    private fun initBottomNav() {
        // 取消固定图标的颜色
        binding.mainBottom.itemIconTintList = null
        // This assumes the bar's first child is the menu view, with one child per item. Long
        // presses on those children are consumed, so no long-press action fires.
        val menuView = binding.mainBottom.getChildAt(0) as ViewGroup

        // 屏蔽菜单项的长按事件
        for (i in 0 until menuView.childCount) {
            menuView.getChildAt(i).setOnLongClickListener{ true }
        }

        // 导航栏点击事件
        binding.mainBottom.setOnItemSelectedListener {

            // Selecting the current item again returns false, so the pager and fragment are left
            // untouched.
            if (binding.mainBottom.selectedItemId == it.itemId) {
                return@setOnItemSelectedListener false
            }

            // Each branch pairs a menu ID with the pager index of its fragment in adapter and
            // calls selectTab on it. Returning true below lets the bar show the item as selected.
            when (it.itemId) {
                R.id.nav_page_home -> {
                    //首页
                    binding.page.currentItem = 0
                    (adapter.getItem(0) as HomeLazyTabFragment<*, *>).selectTab()
                }
                R.id.nav_page_video -> {
                    //视频
                    binding.page.currentItem = 1
                    (adapter.getItem(1) as HomeLazyTabFragment<*, *>).selectTab()
                }
                R.id.nav_page_device -> {
                    //设备
                    binding.page.currentItem = 2
                    (adapter.getItem(2) as HomeLazyTabFragment<*, *>).selectTab()
                }
                R.id.nav_page_mine -> {
                    //我
                    binding.page.currentItem = 3
                    (adapter.getItem(3) as HomeLazyTabFragment<*, *>).selectTab()
                }
                else -> {
                    // An unknown menu ID shows a toast and returns false, so the previous
                    // selection stays.
                    ToastUtil.showToast("功能研发中...")
                    return@setOnItemSelectedListener false
                }
            }
            return@setOnItemSelectedListener true

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: SwitchMainEvent) {
        if (isFinishing)
            return

        // Indexes outside 0..3 fall back to home. Assigning selectedItemId sends the change
        // through the listener in initBottomNav, so the pager follows.
        binding.mainBottom.selectedItemId = when (event.index) {
            0 -> R.id.nav_page_home
            1 -> R.id.nav_page_video
            2 -> R.id.nav_page_device
            3 -> R.id.nav_page_mine
            else -> R.id.nav_page_home
        }
    }
    // 初始时间变量值为0
    private var mCurrentTimes = 0L

    /**
     * Example: a first press at 10000 ms minus 0 exceeds 1800, so it shows the toast and stores
     * 10000. A press at 11000 gives 1000, which finishes; a press at 12500 would give 2500 and
     * only toast again.
     */
    override fun onBackPressed() {
        // 当前按下返回键时的毫秒值
        val currentTimeMillis = System.currentTimeMillis()

        // 判断用户的两次点击事件间隔时间是否大于1.8秒？如果是则纠正上一次点击时间，否则执行销毁(单位是毫秒)
        if (currentTimeMillis - mCurrentTimes > 1800L) {
            ToastUtil.showToast(com.velbevo.core.R.string.exit_again_back)
            // 重新记录一下时间
            mCurrentTimes = currentTimeMillis
        } else {
            // 不需要任何操作直接销毁即可
            finish()
        }
    }

    override fun styleBar(activity: Activity) {
        super.styleBar(activity)

        ImmersionBar.with(this)
            .navigationBarColor(R.color.skin_bottomBarColor)
            .init()

    }

    override fun getBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun onDestroy() {
        JPushHelper.instance().setJumpMainActivity(false)
        super.onDestroy()
    }
}
