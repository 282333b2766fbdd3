/*
 * Shows one warning event passed in the intent and, in handling mode, lets the user write an
 * opinion, attach one photo and submit it. initData fills the view from the "data" extra and, only
 * when "type" is 0, wires the photo picker and submit button. Otherwise it shows a fixed handled
 * result. Picker and camera results return through onActivityResult, which stores the chosen path
 * in filePath. Submit reads filePath to decide whether to upload before calling operateWarning.
 */
package com.velbevo.hkdanbing.v2.ui.message

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.helper.PermissionHelper
import com.velbevo.core.app.helper.picker.MediaPickerHelper
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.core.utils.Logger
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2ActivityMessageDetailBinding
import com.velbevo.hkdanbing.event.OperateWarningEvent
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.UploadHelper
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.SystemCameraHelper
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.v2.ui.pop.ChoosePhotoPop
import org.greenrobot.eventbus.EventBus
import java.io.File

class MessageDetailActivity : BaseToolBarActivity<V2ActivityMessageDetailBinding, BasicPresenter<BasicView>>(), BasicView {

    /**
     * Request code for the gallery picker; onActivityResult uses it to send the picked image to
     * showImage.
     */
    private val headPhotoCode = 111
    /**
     * Request code for the system camera; its result is read from cameraHelper.file rather than
     * from the returned intent.
     */
    private val headCameraCode = 112
    /**
     * Holds the file the camera writes to, so it must live as long as the activity and is released
     * in onDestroy.
     */
    private val cameraHelper = SystemCameraHelper()
    /**
     * Result code checked in onActivityResult for a returned "userIds" array.
     */
    private val peopleCode = 1111
    /**
     * Path of the attached image; empty means no image, and submit then sends an empty file id.
     */
    private var filePath = ""
    private var userIds: LongArray = LongArray(0)
    /**
     * 0 selects handling mode with input and submit; any other value, including the default 1 when
     * the extra is missing, shows a read-only result.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }
    private var data: WarningEventBean? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mToolbar.title.setText(if (type == 0) R.string.v2_msg_t2 else R.string.v2_msg_t3)
        // A missing or wrong-typed extra gives null, and then nothing below runs, so the screen
        // stays empty and no buttons are wired.
        data = intent.getSerializableExtra("data") as? WarningEventBean
        data?.let { bean ->
            updateUI(bean)
            if (type == 0) {
                //处理
                binding.result.visibility = View.GONE
                binding.submit.visibility = View.VISIBLE
                binding.inputLl.visibility = View.VISIBLE
                // The popup's first callback opens the camera after the camera permission check,
                // and the second opens the gallery after the storage permission check.
                binding.upload.doClick {
                    XPopup.Builder(this).navigationBarColor(
                        ContextCompat.getColor(
                            BaseApp.getInstance(),
                            com.velbevo.core.R.color.core_skin_bg_leve2
                        )
                    ).asCustom(
                        ChoosePhotoPop(this, {
                            PermissionHelper.checkCamera(this) {
                                cameraHelper.startSystemCamera(this, headCameraCode)
                            }
                        }, {
                            PermissionHelper.checkStorage(this) {
                                MediaPickerHelper.chooseSingle(this@MessageDetailActivity, headPhotoCode)
                            }
                        })
                    ).show()
                }
                binding.submit.doClick {
                    // Trimmed, so an opinion of only spaces counts as empty and is rejected with a
                    // toast.
                    val msg = binding.et.text.toString().trim()
                    if (msg.isEmpty()) {
                        ToastUtil.showToast("请填写处理意见")
                        return@doClick
                    }
                    if (filePath.isEmpty()) {
                        mPresenter.operateWarning(bean.id.toString(), msg, "", bean.sendRole) {
                            EventBus.getDefault().post(OperateWarningEvent())
                            finish()
                        }
                    } else {
                        // With an image, the file is uploaded first, and the returned file id is
                        // sent with the opinion.
                        UploadHelper.uploadByFile(this, File(filePath), Function.Fun2 { _, fileId ->
                            mPresenter.operateWarning(data?.id.toString(), msg, fileId, bean.sendRole) {
                                EventBus.getDefault().post(OperateWarningEvent())
                                finish()
                            }
                        }, Function.Fun { }, Function.Fun1 {
                            Logger.e("上传失败")
                            mPresenter.operateWarning(data?.id.toString(), msg, "", bean.sendRole) {
                                EventBus.getDefault().post(OperateWarningEvent())
                                finish()
                            }
                        })
                    }
                }
            } else {
                //只有结果
                binding.result.visibility = View.VISIBLE
                binding.submit.visibility = View.GONE
                binding.inputLl.visibility = View.GONE
                // Read-only mode always shows the handled status; it does not read any result
                // field from the bean.
                binding.result.text =
                    TextSpan.get()
                        .add(TextSpan.build("处理结果："))
                        .add(TextSpan.build("已处理").textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495)))
                        .build()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The gallery result is not checked for RESULT_OK here; resultCode is passed to the
        // helper, and only a non-null result updates the image.
        if (requestCode == headPhotoCode) {
            MediaPickerHelper.handleOneResult(this, requestCode, resultCode, intent, headPhotoCode)?.let {
                showImage(it.path)
            }
        } else if (requestCode == peopleCode && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // A missing array becomes an empty one; an empty selection changes the submit
                // label instead of showing the newChoose view.
                userIds = intent.getLongArrayExtra("userIds") ?: longArrayOf()
                if (userIds.isNotEmpty()) {
                    binding.newChoose.visibility = View.VISIBLE
                    binding.submit.text = getString(R.string.app_submit)
                } else {
                    binding.submit.text = getString(R.string.new_choose_t2)
                }

            }
        } else if (requestCode == headCameraCode && resultCode == Activity.RESULT_OK) {
            // The camera result carries no path, so the file created by startSystemCamera is read
            // back from the helper.
            cameraHelper.file?.let {
                showImage(it.absolutePath)
            }
        }

    }

    /**
     * Records the path for submit and previews it in the upload slot; a later pick replaces the
     * earlier one.
     */
    private fun showImage(path: String) {
        filePath = path
        Glide.with(this).load(File(path))
            .into(binding.imageUpload)
    }


    @SuppressLint("SetTextI18n")
    override fun onWarningDetail(data: WarningEventBean) {
        updateUI(data)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(data: WarningEventBean) {
        binding.title.text = data.msg
        binding.person.text = "发送者：${data.opinionsOrder}"
        binding.date.text = data.dataTime
        // If picUrl fails to load, the default error image is shown.
        Glide.with(this).load(data.picUrl)
            .error(R.mipmap.v2_ic_image_default_error)
            .into(binding.image)
        // Rebound on each update, so the preview always opens the latest picUrl.
        binding.openIv.doClick {
            PageGo.goPreview(this, data.picUrl)
        }

    }


    override fun onDestroy() {
        // Clears the path and releases the camera helper before the base class tears down.
        filePath = ""
        cameraHelper.destroy()
        super.onDestroy()
    }

    override fun getTitleResId(): Int = 0
    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()
    override fun getBinding(inflater: LayoutInflater): V2ActivityMessageDetailBinding = V2ActivityMessageDetailBinding.inflate(inflater)

}
