/*
 * Base crop screen: it reads an input and an output image Uri from the launching Intent, loads
 * them into the crop view, and wires the cancel, reset, rotate and confirm buttons before calling
 * the subclass hook initStyle. Confirm runs save, whose callback either writes a RESULT_OK Intent
 * with the output Uri, aspect ratio, size and offsets, or writes an error Intent, and finishes the
 * activity in both cases.
 */
package com.selsavel.kit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.selsavel.callback.BitmapCropCallback
import com.selsavel.kit.databinding.UcropActivityCropBinding
import com.selsavel.utils.FileUtils

abstract class UCropActivity : AppCompatActivity() {
    open val binding by lazy {
        UcropActivityCropBinding.inflate(layoutInflater)
    }
    /**
     * Read from the launching Intent in onCreate; if either Uri is null, the activity finishes at
     * once.
     */
    open var inUri: Uri? = null
    open var outUri: Uri? = null
    //压缩格式
    private val mCompressFormat = Bitmap.CompressFormat.JPEG
    //压缩质量
    private val mCompressQuality = 90

    /**
     * Called as the last step of onCreate, after the image and listeners are set, so a subclass
     * can change defaults such as the disabled rotation.
     */
    abstract fun initStyle()

    /**
     * Keys the caller uses to pass the two Uris in and to read the crop result from the returned
     * Intent.
     */
    companion object {
        const val REQUEST = 201
        const val InUri = "in_uri"
        const val OutUri = "out_uri"
        const val EXTRA_ERROR = "Error"
        const val EXTRA_OUTPUT_URI = "OutputUri"
        const val EXTRA_CROP_INPUT_ORIGINAL = "CropInputOriginal"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "ImageHeight"
        const val EXTRA_OUTPUT_OFFSET_X = "OffsetX"
        const val EXTRA_OUTPUT_OFFSET_Y = "OffsetY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        inUri = intent.getParcelableExtra<Uri?>(InUri)
        outUri = intent.getParcelableExtra<Uri?>(OutUri)

        // Returning here means no listener is set and initStyle never runs on a screen that lacks
        // either Uri.
        if (inUri == null || outUri == null) {
            finish()
            return
        }
        binding.crop.cropImageView.setImageUri(inUri!!, outUri, false)
        //旋转禁用
        binding.crop.cropImageView.setRotateEnabled(false)
        //关闭
        binding.cropCancel.setOnClickListener {
            this@UCropActivity.finish()
        }
        //重置
        binding.cropReset.setOnClickListener {
            // Reset goes to max scale and then to min scale, so the image ends at minimum zoom;
            // rotating by the negated current angle brings the angle back to zero, for example 180
            // plus -180 gives 0.
            binding.crop.cropImageView.zoomInImage(binding.crop.cropImageView.maxScale)
            binding.crop.cropImageView.zoomOutImage(binding.crop.cropImageView.minScale)
            binding.crop.cropImageView.postRotate(-binding.crop.cropImageView.currentAngle)
            binding.crop.cropImageView.setImageToWrapCropBounds()
        }
        //旋转90
        binding.cropRotate.setOnClickListener {
            // Each tap adds 90 degrees, so four taps return the image to its starting angle.
            binding.crop.cropImageView.postRotate(90f)
            binding.crop.cropImageView.setImageToWrapCropBounds()
        }
        //确认
        binding.cropConfirm.setOnClickListener {
            save()
        }
        initStyle()
    }

    /**
     * Crops to JPEG at quality 90, and both callbacks finish the activity right after setting a
     * result.
     */
    open fun save() {
        binding.crop.cropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri, //裁剪结果
                    offsetX: Int, //裁剪位置X
                    offsetY: Int,//裁剪位置Y
                    imageWidth: Int,//裁剪宽
                    imageHeight: Int,//裁剪高
                ) {
                    setResultUri(
                        resultUri,
                        binding.crop.cropImageView.targetAspectRatio,
                        offsetX,
                        offsetY,
                        imageWidth,
                        imageHeight
                    )
                    this@UCropActivity.finish()
                }

                override fun onCropFailure(t: Throwable) {
                    setResultError(t)
                    this@UCropActivity.finish()
                }
            })
    }

    /**
     * Puts the crop geometry, the output Uri and the path FileUtils derives from inUri into one
     * RESULT_OK Intent.
     */
    protected fun setResultUri(
        uri: Uri,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        setResult(
            RESULT_OK, Intent()
                .putExtra(EXTRA_OUTPUT_URI, uri)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY)
                .putExtra(
                    EXTRA_CROP_INPUT_ORIGINAL, FileUtils.getInputPath(inUri)
                )
        )
    }

    private fun setResultError(throwable: Throwable) {
        // Uses result code 5 instead of RESULT_OK and attaches the Throwable under EXTRA_ERROR.
        setResult(5, Intent().putExtra(EXTRA_ERROR, throwable))
    }
}
