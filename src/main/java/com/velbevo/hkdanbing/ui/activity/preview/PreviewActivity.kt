/*
 * Swipeable gallery for a list of media URLs passed in the intent. Each URL becomes an image or
 * video page fragment in a ViewPager, and the pager can open on a given index. Changing pages
 * releases every video that is not the selected page.
 */
package com.velbevo.hkdanbing.ui.activity.preview

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.Null
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterActivity
import com.velbevo.hkdanbing.databinding.ActivityPreviewBinding
import com.velbevo.hkdanbing.utils.isImageUrl
import com.velbevo.hkdanbing.utils.isVideoUrl

class PreviewActivity : BaseNoPresenterActivity<ActivityPreviewBinding>() {
    override fun initData() {
        binding.back.doClick {
            finish()
        }

        val list = Null.compatArrayList(intent.getStringArrayListExtra("list"))
        // The default of -1 means no start page was given, and the pager stays on its first page.
        val index = intent.getIntExtra("index", -1)
        val fragments = arrayListOf<Fragment>()
        // The page type is chosen per URL, and anything neither image nor video falls back to an
        // image page. For example, an image URL, a video URL and an unrecognised URL give image,
        // video and image pages.
        list.forEach {
            if (it.isImageUrl()){
                fragments.add(ImagePreviewFragment.instance(it))
            } else if (it.isVideoUrl()){
                fragments.add(VideoPreviewFragment.instance(it, false))
            }else{
                fragments.add(ImagePreviewFragment.instance(it))
            }
        }
        binding.viewPage.adapter = TabFragmentPageAdapter(supportFragmentManager, fragments)
        // Keeping as many offscreen pages as there are fragments leaves every page created while
        // the pager is shown.
        binding.viewPage.offscreenPageLimit = fragments.size

        if (index != -1){
            // This is set before the listener is attached, so this initial jump does not trigger
            // the release pass.
            binding.viewPage.currentItem = index
        }
        binding.viewPage.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // release every video that is not on the selected page
                fragments.forEachIndexed { index, fragment ->
                    if (fragment is VideoPreviewFragment && position != index){
                        fragment.releaseVideo()
                    }
                }
            }
        })
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPreviewBinding {
        return ActivityPreviewBinding.inflate(inflater)
    }

    override fun styleBar(activity: Activity) {
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.BLACK)
            .statusBarDarkFont(false)
            .init()
    }
}
