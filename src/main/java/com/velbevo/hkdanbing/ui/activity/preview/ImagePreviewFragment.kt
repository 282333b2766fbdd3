/*
 * Shows one remote image full-size. A factory stores the URL in the fragment arguments, and
 * initData reads it back and has Glide load it into a custom target. The target's callbacks switch
 * the layout between the loaded image and the error view, hiding the loading indicator either way.
 */
package com.velbevo.hkdanbing.ui.activity.preview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterFragment
import com.velbevo.hkdanbing.databinding.FragmentPreviewImageBinding

class ImagePreviewFragment : BaseNoPresenterFragment<FragmentPreviewImageBinding>() {

    companion object{
        @JvmStatic
        fun instance(url:String):ImagePreviewFragment{
            val fragment = ImagePreviewFragment()
            val bundle = Bundle()
            bundle.putString("url",url)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var url: String = ""
    override fun initData() {
        url = arguments?.getString("url","") ?: ""
        Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(object :CustomTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The loading and error views are settled before the drawable is put on the image
                // view.
                loadSuccess()
                binding.iv.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                loadError()
            }

            // Left empty, so when Glide clears the request the drawable already set on the image
            // view stays in place.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    private fun loadSuccess(){
        binding.loading.hide()
        binding.error.visibility = View.GONE
    }

    fun loadError(){
        binding.loading.hide()
        binding.error.visibility = View.VISIBLE
    }

    override fun getBinding(inflater: LayoutInflater): FragmentPreviewImageBinding {
        return FragmentPreviewImageBinding.inflate(inflater)
    }
}
