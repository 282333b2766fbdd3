/*
 * Shows one warning event full-screen, with its watermarked picture, a preview link and a prompt
 * built from the event message. The host does the outside work through callbacks: choosing people,
 * picking images and sending. Choosing people ends in onActivityResult, which stores the returned
 * ids in userIds. If the list is not empty, the pop switches from the info section to the opinion
 * editor. Picked images come back through setPickers into the upload grid. Send then passes the
 * trimmed text, userIds and the grid items to call.
 */
package com.velbevo.hkdanbing.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velbevo.core.app.bean.Picker
import com.velbevo.core.app.bean.UploadImageBean
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.getColorCompat
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.PopWarningDetailBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.ui.dialog.ext.BindingFullScreenPop
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.widgets.DanBingUploadSelectView

class WarningDetailPop(
    context: Context,
    val item: WarningEventBean,
    private val seeCall: Function.Fun1<WarningDetailPop>,
    private val choosePeopleCall: Function.Fun1<WarningDetailPop>,
    private val selectImageCall: Function.Fun,
    private val call: Function.Fun4<WarningDetailPop, String, LongArray, MutableList<UploadImageBean>>,
) :
    BindingFullScreenPop<PopWarningDetailBinding>(context) {

    /**
     * Stays empty until onActivityResult gets a result. A result without the extra resets it to
     * empty.
     */
    private var userIds: LongArray = longArrayOf()

    override fun onCreate() {
        WaterMarkHelper.markByWhiteColor(binding.imageRl)
        WaterMarkHelper.markByWindowWhiteColor(binding.llInfo, binding.editLl)
        // Swallow clicks on the content so they don't reach the outside area
        binding.cl.doClick { }
        binding.outSide.doClick { dismiss() }
        binding.close.doClick { dismiss() }
        binding.title.text = "预警"
        // The load is tied to the application instance, not to this pop, so it is not bound to the
        // pop's lifecycle.
        Glide.with(BaseApp.getInstance()).load(item.picUrl)
            .error(R.mipmap.v2_ic_image_default_error)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
        binding.preview.doClick {
            PageGo.goPreview(context, item.picUrl)
        }
        // Three spans joined in order. Only the middle one is colored red.
        binding.desc.text =
            TextSpan.get().add(TextSpan.build("${item.msg}，点击【"))
                .add(TextSpan.build("处理方案传达按钮").textColor(context.getColorCompat(R.color.red_FD1A1A)))
                .add(TextSpan.build("】填写处理意见跟紧急解决方案，并推送到相关部门。"))
                .build()
        // Only hands control to the host. The chosen ids come back later through onActivityResult.
        binding.confirm.doClick {
            choosePeopleCall.apply(this@WarningDetailPop)
        }
        binding.see.doClick {
            seeCall.apply(this@WarningDetailPop)
        }
        binding.send.doClick {
            // Input is trimmed first, so text of only spaces counts as empty, shows the toast and
            // sends nothing.
            val inputMessage = binding.et.text.toString().trim()
            if (TextUtils.isEmpty(inputMessage)) {
                ToastUtil.showToast("填写处理意见")
                return@doClick
            }
            // Values are read at click time, so userIds may still be empty if no people were
            // chosen.
            call.apply(this@WarningDetailPop, inputMessage, userIds, binding.uploadView.getItems())
        }
        binding.uploadView.setOnGridImageSelect(object : DanBingUploadSelectView.OnGridImageSelect {
            override fun onAdd() {
                selectImageCall.apply()
            }

            override fun onLoadImage(imageView: ImageView, position: Int, item: UploadImageBean) {
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // square.
                Glide.with(imageView)
                    .load(item.picker.uri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(com.velbevo.core.R.dimen.core_dp8))
                    )
                    .into(imageView)
            }

            override fun onDelete(position: Int, item: UploadImageBean) {
                // Removes by grid position; the item argument is not used.
                binding.uploadView.delete(position)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result changes nothing.
        data ?: return
        userIds = data.getLongArrayExtra("userIds") ?: longArrayOf()
        // An empty selection clears userIds but leaves the current section and title as they are.
        if (userIds.isNotEmpty()) {
            binding.llInfo.visibility = View.GONE
            binding.editLl.visibility = View.VISIBLE
            binding.title.text = "处理意见"
        }
    }

    fun setPickers(pickers: List<Picker>) {
        // An empty list is ignored. Otherwise each Picker is wrapped and the whole batch is added
        // with one addPaths call.
        if (pickers.isNotEmpty()) {
            val list = mutableListOf<UploadImageBean>()
            pickers.forEach {
                list.add(UploadImageBean(it))
            }
            binding.uploadView.addPaths(list)
        }

    }

    override fun getBinding(
        mInflater: LayoutInflater,
        content: ViewGroup
    ): PopWarningDetailBinding {
        return PopWarningDetailBinding.inflate(mInflater, content, false)
    }
}
