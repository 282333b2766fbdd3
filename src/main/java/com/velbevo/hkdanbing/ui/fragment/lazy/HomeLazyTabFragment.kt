package com.velbevo.hkdanbing.ui.fragment.lazy

import androidx.viewbinding.ViewBinding
import com.velbevo.core.app.base.LazyTabFragment
import com.velbevo.core.common.BasePresenter

/**
 * 首页底部导航的页面：懒加载，另外在底部导航切换到本页时回调 selectTab()
 */
abstract class HomeLazyTabFragment<VB : ViewBinding, P : BasePresenter<*>> : LazyTabFragment<VB, P>() {

    /**
     * MainActivity calls this each time its bottom navigation switches to this page.
     */
    abstract fun selectTab()
}
