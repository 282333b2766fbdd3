/*
 * Square crop screen: it fixes a 1:1 aspect ratio on both the image view and the overlay, sets
 * freestyle mode 3 and turns on drag smoothing.
 */
package com.selsavel.kit

@Deprecated(message = "废弃、Android15边衬区未适配，请自行扩展")
class WechatIOSUCropActivity : UCropActivity() {
    override fun initStyle() {
        binding.crop.overlayView.setFreestyleCropMode(3)
        binding.crop.cropImageView.setTargetAspectRatio(1f)
        binding.crop.overlayView.setTargetAspectRatio(1f)
        binding.crop.overlayView.setDragSmoothToCenter(true)
    }
}
