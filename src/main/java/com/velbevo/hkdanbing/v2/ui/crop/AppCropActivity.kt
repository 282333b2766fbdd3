/*
 * Runs a square image-crop screen: the caller passes input and output URIs as extras, and the
 * image is shown in a crop view with gesture rotation turned off. Cancel, reset, rotate-by-90 and
 * confirm buttons act on that view. Confirm crops and saves the image as JPEG at quality 90. On
 * success the result is RESULT_OK with the crop details; on failure it is code 5 with the
 * throwable; the activity finishes in both cases. If either URI is missing, it finishes at once
 * without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.velbevo.hkdanbing.v2.ui.crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.selsavel.callback.BitmapCropCallback
import com.selsavel.utils.FileUtils
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterActivity
import com.velbevo.hkdanbing.databinding.ActivityAppCropBinding

class AppCropActivity : BaseNoPresenterActivity<ActivityAppCropBinding>() {
    /**
     * InUri and OutUri are the keys for the caller's input extras; the EXTRA_ keys name the fields
     * of the result Intent.
     */
    companion object {
        const val REQUEST = 0x000000C9
        const val InUri = "in_uri"
        const val OutUri = "out_uri"

        const val EXTRA_OUTPUT_URI = "OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "ImageHeight"
        const val EXTRA_OUTPUT_OFFSET_X = "OffsetX"
        const val EXTRA_OUTPUT_OFFSET_Y = "OffsetY"
        const val EXTRA_CROP_INPUT_ORIGINAL = "CropInputOriginal"
        const val EXTRA_ERROR = "Error"
    }

    /**
     * Both are set only in initData; inUri is read again in setResultUri to report the original
     * input path.
     */
    var inUri: Uri? = null
    var outUri: Uri? = null

    private val mCompressFormat = Bitmap.CompressFormat.JPEG
    private val mCompressQuality = 90

    override fun initData() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        inUri = intent.getParcelableExtra(InUri)
        outUri = intent.getParcelableExtra(OutUri)
        if (inUri == null || outUri == null) {
            finish()
            return
        }
        // The null check above guarantees inUri here; the two URIs are handed straight to the crop
        // view.
        binding.crop.cropImageView.setImageUri(inUri!!, outUri, false)
        binding.crop.cropImageView.isRotateEnabled = false

        binding.cropCancel.setOnClickListener { finish() }
        // Zooming to maxScale and then to minScale lands on the minimum scale from any starting
        // zoom. Rotating by minus currentAngle brings the angle back to 0, so after two rotate
        // taps, 180 becomes postRotate(-180). Refitting afterwards keeps the image covering the
        // crop area.
        binding.cropReset.setOnClickListener {
            binding.crop.cropImageView.zoomInImage(binding.crop.cropImageView.maxScale)
            binding.crop.cropImageView.zoomOutImage(binding.crop.cropImageView.minScale)
            binding.crop.cropImageView.postRotate(-binding.crop.cropImageView.currentAngle)
            binding.crop.cropImageView.setImageToWrapCropBounds()
        }
        binding.cropRotate.setOnClickListener {
            // Each tap adds 90 degrees; the refit that follows stops the rotated image from
            // leaving gaps inside the crop bounds.
            binding.crop.cropImageView.postRotate(90f)
            binding.crop.cropImageView.setImageToWrapCropBounds()
        }
        binding.cropConfirm.setOnClickListener {
            save()
        }

        initStyle()
    }

    private fun initStyle() {
        //正方形
        binding.crop.overlayView.setFreestyleCropMode(3)
        // Setting the same 1.0 ratio on both the image view and the overlay keeps the drawn frame
        // matching the area that is actually cropped.
        binding.crop.cropImageView.setTargetAspectRatio(1.0f)
        binding.crop.overlayView.setTargetAspectRatio(1.0f)
        binding.crop.overlayView.setDragSmoothToCenter(true)
    }

    private fun save() {
        // Both callback paths set a result before finish(), so a caller that started the crop
        // always receives a success or error result.
        binding.crop.cropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, object :
            BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                setResultUri(resultUri, binding.crop.cropImageView.targetAspectRatio, offsetX, offsetY, imageWidth, imageHeight)
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                setResultError(t)
                finish()
            }
        })
    }

    /**
     * The aspect ratio is read back from the view, which initStyle set to 1.0; the original path
     * is derived from inUri, not from the saved output.
     */
    protected fun setResultUri(uri: Uri, resultAspectRatio: Float, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        setResult(
            AppCompatActivity.RESULT_OK, Intent()
                .putExtra(EXTRA_OUTPUT_URI, uri)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY)
                .putExtra(EXTRA_CROP_INPUT_ORIGINAL, FileUtils.getInputPath(inUri))
        )
    }

    private fun setResultError(throwable: Throwable) {
        // Result code 5 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell a crop failure from a user cancel.
        setResult(5, Intent().putExtra(EXTRA_ERROR, throwable))
    }

    override fun getBinding(inflater: LayoutInflater): ActivityAppCropBinding {
        return ActivityAppCropBinding.inflate(inflater)
    }
}
