/*
 * Stacks the crop image view under the overlay in a FrameLayout and wires the two both ways. Frame
 * changes in the overlay become the image view's crop rect, and ratio changes in the image view go
 * back to the overlay. Both get the same padding, so their coordinates line up. The image view can
 * be swapped for a new one while the overlay and its frame stay.
 */
package com.peltazo.lib_ucrop.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yalantis.ucrop.R

/**
 * The crop view: a [GestureCropImageView] under an [OverlayView], the two kept in step as in
 * uCrop's UCropView.
 */
class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val framePadding = resources.getDimensionPixelSize(R.dimen.ucrop_padding_crop_frame)

    var cropImageView: GestureCropImageView = newCropImageView()
        private set

    val overlayView = OverlayView(context).apply {
        setPadding(framePadding, framePadding, framePadding, framePadding)
        // cropImageView is read when the listener fires, so after resetCropImageView the frame
        // goes to the new view.
        setOverlayViewChangeListener { cropImageView.setCropRect(it) }
    }

    init {
        addView(cropImageView)
        addView(overlayView)
    }

    /**
     * Puts a new image view in place of the current one, which drops its image, transforms and any
     * running animation; the crop frame stays.
     */
    fun resetCropImageView() {
        removeView(cropImageView)
        cropImageView = newCropImageView()
        // The new view gets the frame at once, since the overlay reports it only when it changes.
        // Index 0 keeps the new view under the overlay.
        cropImageView.setCropRect(overlayView.cropViewRect)
        addView(cropImageView, 0)
    }

    private fun newCropImageView() = GestureCropImageView(context).apply {
        setPadding(framePadding, framePadding, framePadding, framePadding)
        setCropBoundsChangeListener { overlayView.setTargetAspectRatio(it) }
    }

    /**
     * This is not a scrolling container, so children show their pressed state at once instead of
     * after the tap delay.
     */
    override fun shouldDelayChildPressedState() = false
}
