/*
 * Live-view screen built on a multi-window player group. The presenter fetches preview or talk
 * URLs on request and returns them through the view callbacks, which start playback or voice talk
 * in the control view. The window group's adapter is shared with the control view, and tapping the
 * selected window toggles an auto-hide overlay. Lifecycle and configuration callbacks replay the
 * current page, clear window visibility flags and switch between portrait and landscape styling.
 */
package com.velbevo.hkdanbing.ui.activity.preview

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.helper.PermissionHelper
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.ActivityViewSceneBinding
import com.velbevo.hkdanbing.http.contract.HKContract
import com.velbevo.hkdanbing.http.presenter.impl.HKPresenterImpl
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowGroupAdapter

class ViewSceneActivity : BaseToolBarActivity<ActivityViewSceneBinding, HKContract.HKPresenter>(),
    HKContract.HKView {

    private val groupHelper: WindowGroupAdapter by lazy {
        binding.windowGroup.windowGroupAdapter
    }

    override fun getPresenter(): HKContract.HKPresenter {
        return HKPresenterImpl()
    }

    override fun initData() {
        initWindowGroup()
        binding.previewControlView.setPreviewVideoClick {
            mPresenter.getPreviewURLs()
        }
        binding.previewControlView.setTalkClick {
            // The talk URL request runs inside the PermissionHelper.checkAudio callback rather
            // than directly on the click.
            PermissionHelper.checkAudio(this){
                mPresenter.getTalkURLs()
            }
        }
    }

    override fun onPreviewURLs(previewUrl: String) {
        binding.previewControlView.startPreview(previewUrl)
    }

    override fun onTalkURLs(talkUrl: String) {
        binding.previewControlView.startVoiceTalk(talkUrl)
    }

    private fun initWindowGroup() {
        binding.windowGroup.selectedCurrFirstWindow()
        binding.windowGroup.windowGroupAdapter.setWindowForbidMove(true)
        groupHelper.windowItemStructAllList.forEach {
            it.setOnSingleClickListener { windowSelectedIndex: Int, windowIndex: Int ->
                if (windowSelectedIndex != windowIndex) return@setOnSingleClickListener
                if (binding.autoHideView.isVisible()){
                    binding.autoHideView.hide()
                }else{
                    binding.autoHideView.show()
                }
            }
        }
        // The control view receives the same adapter instance that groupHelper holds, so both act
        // on the same windows.
        binding.previewControlView.setWindowGroupHelper(this,groupHelper)
    }

    override fun onRestart() {
        super.onRestart()
        // Replays the current page and window mode through the adapter when the activity returns
        // from being stopped. It pairs with the flag clearing in onStop.
        groupHelper.setPageChangeEvent(groupHelper.currentPage,groupHelper.windowMode)
    }

    override fun onStop() {
        super.onStop()
        groupHelper.windowItemStructAllList.forEach {
            // Only windows currently flagged visible are reset; the others are left as they are.
            if (it.userVisibleHint){
                it.userVisibleHint = false
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutViews()
    }

    /**
     * Called only from onConfigurationChanged, so this styling runs on configuration changes
     * rather than at start-up. Portrait shows the toolbar, uses the skin colour and passes 1F to
     * setPrivateFatio; landscape hides the toolbar, turns everything black and passes 0.2F.
     */
    private fun layoutViews() {
        if (ScreenUtil.isPortrait(this)) {
            mToolbar.visibility = View.VISIBLE

            binding.windowGroup.setBackgroundResource(R.color.hk_portrait_window_group_bg)

            binding.previewControlView.setPrivateFatio(1F)

            mToolbarRoot.setBackgroundResource(com.velbevo.core.R.color.core_skin_bg_leve2)
            ImmersionBar.with(this)
                .barColor(com.velbevo.core.R.color.core_skin_bg_leve2)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init()


        } else {
            mToolbar.visibility = View.GONE
            binding.windowGroup.setBackgroundResource(R.color.hk_land_window_group_bg)

            mToolbarRoot.setBackgroundResource(com.velbevo.core.R.color.core_black)
            ImmersionBar.with(this)
                .barColor(com.velbevo.core.R.color.core_black)
                .statusBarDarkFont(false)
                .init()

            binding.previewControlView.setPrivateFatio(0.2F)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityViewSceneBinding {
        return ActivityViewSceneBinding.inflate(inflater)
    }

    override fun getTitleResId(): Int {
        return R.string.home_item_t7
    }

}
