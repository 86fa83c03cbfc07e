/*
 * Shows the image that uCrop loads as a flipped and optionally GPU-filtered copy, and passes that
 * shown copy on to cropping and saving. A load through setImageUri ends in setImageBitmap, which
 * keeps the unfiltered bitmap as sourceBitmap. Flips replace sourceBitmap, and showImage renders
 * it through filter into the drawable each time. The overlay's frame is mirrored into cropRect, so
 * cropAndSaveImage can turn the frame's distance from the image corners into pixel offsets before
 * uCrop's crop task runs.
 */
package com.peltazo.lib_ucrop.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import com.peltazo.lib_ucrop.ucrop.callback.BitmapCropCallback
import com.peltazo.lib_ucrop.ucrop.callback.BitmapFilterCallback
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.yalantis.ucrop.util.RectUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * uCrop's gesture crop view (load from a uri, zoom, rotate, target ratio, crop and save) with what
 * this fork adds: a GPUImage filter on the shown image and saving it, flips, reset, a switch for
 * gestures and the crop offset in the crop result.
 */
class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.yalantis.ucrop.view.GestureCropImageView(context, attrs, defStyle) {

    /** uCrop's crop rectangle (its own copy is private), in the same coordinates. */
    private val cropRect = RectF()

    /** The loaded image as flipped, before the filter. */
    private var sourceBitmap: Bitmap? = null

    /**
     * The filter that showImage and filterAndSaveImage use; null means the bitmap is shown and
     * saved as it is.
     */
    private var filter: GPUImageFilter? = null

    private var gestureEnabled = true

    init {
        // Always crop from the shown bitmap: flips and the filter are not in the input file.
        setMaxResultImageSizeX(Int.MAX_VALUE)
        setMaxResultImageSizeY(Int.MAX_VALUE)
    }

    fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    /**
     * The && short-circuits: with gestures off, uCrop's detectors never see the touch and false is
     * returned, so this view takes no part in the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureEnabled && super.onTouchEvent(event)

    override fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        // Each new image is laid out afresh (uCrop lays out only the first one).
        sourceBitmap = null
        // This is uCrop's own flag; with it false, the layout pass that setImageBitmap requests
        // runs onImageLaidOut for the new bitmap.
        mBitmapLaidOut = false
        super.setImageUri(imageUri, outputUri)
    }

    /**
     * uCrop's loader hands the decoded bitmap in here. It is stored unfiltered and drawn only
     * through showImage, so every loaded image gets the current filter. A null bitmap clears
     * sourceBitmap, and showImage then leaves the drawable as it was.
     */
    override fun setImageBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        showImage()
        requestLayout()
    }

    override fun onImageLaidOut() {
        // Animations started on the previous image would go on moving this one.
        cancelAllAnimations()
        super.onImageLaidOut()
    }

    /**
     * The overlay reports its rect in its own padded coordinates. Each side is shifted by the same
     * padding uCrop takes off its private copy, so cropRect compares directly with
     * mCurrentImageCorners.
     */
    override fun setCropRect(cropRect: RectF) {
        super.setCropRect(cropRect)
        this.cropRect.set(
            cropRect.left - paddingLeft, cropRect.top - paddingTop,
            cropRect.right - paddingRight, cropRect.bottom - paddingBottom
        )
    }

    /**
     * Shows the image through [filter], or unfiltered when it is null. The filter is kept for
     * images loaded later.
     */
    fun setImage(filter: GPUImageFilter?) {
        this.filter = filter
        // With no image yet the filter is only stored, and setImageBitmap applies it when the
        // image arrives. Otherwise post runs the render on a later main-thread pass.
        if (sourceBitmap != null) post { showImage() }
    }

    /**
     * Saves the image with the current filter (uncropped) to the output file given with the
     * image.
     */
    fun filterAndSaveImage(callback: BitmapFilterCallback) {
        // The filter runs again on sourceBitmap rather than reading the drawable, and the file is
        // always a JPEG at quality 100. No loaded image (the !!), a missing output path or an I/O
        // error all go to onFilterFailure instead of being thrown.
        runCatching {
            val file = File(imageOutputPath)
            FileOutputStream(file).use { filtered(sourceBitmap!!).compress(Bitmap.CompressFormat.JPEG, 100, it) }
            Uri.fromFile(file)
        }.onSuccess(callback::onFilterSaved).onFailure(callback::onFilterFailure)
    }

    /**
     * Crops the shown image to the crop frame and saves it, as uCrop does; the result also tells
     * where the crop starts in the image.
     */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        // The state the crop task works on (uCrop's cropAndSaveImage starts with these two).
        cancelAllAnimations()
        setImageToWrapCropBounds(false)
        // The bounding box of the image's four on-screen corners; after the wrap above it covers
        // cropRect.
        val imageRect = RectUtils.trapToRect(mCurrentImageCorners)
        // Screen px divided by the scale give image px. For example, crop left 300, image left 100
        // and scale 2 give offsetX (300-100)/2 = 100.
        val offsetX = ((cropRect.left - imageRect.left) / currentScale).roundToInt()
        val offsetY = ((cropRect.top - imageRect.top) / currentScale).roundToInt()
        // The offsets are fixed here, before the crop task runs in the background, and the adapter
        // adds them to this module's callback.
        super.cropAndSaveImage(format, quality, object : com.yalantis.ucrop.callback.BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) =
                callback.onBitmapCropped(resultUri, offsetX, offsetY, imageWidth, imageHeight)

            override fun onCropFailure(t: Throwable) = callback.onCropFailure(t)
        })
    }

    /**
     * Back to the image as loaded: the crop frame takes the image's own ratio again, and the image
     * is reloaded, which drops rotation, zoom and flips.
     */
    fun resetImage() {
        setTargetAspectRatio(SOURCE_IMAGE_ASPECT_RATIO)
        // This goes through setImageUri above, which clears sourceBitmap and the laid-out flag.
        // The flips, which live only in sourceBitmap, are lost, but the filter field is kept and
        // applied to the reloaded image.
        setImageUri(Uri.fromFile(File(imageInputPath)), imageOutputPath?.let { Uri.fromFile(File(it)) })
    }

    /**
     * A quarter turn turns the crop frame with the image and shows the whole turned image (uCrop
     * keeps the frame, which cuts the turned image to it).
     */
    override fun postRotate(deltaAngle: Float) {
        super.postRotate(deltaAngle)
        // deltaAngle rounds to a count of quarter turns: 90 or -270 give an odd count, 180 gives
        // 2, and 45 rounds up to 1. A free ratio (0 or less) is left alone. For example, 4:3
        // (1.33) becomes 0.75 after a 90 turn, and zooming out to minScale then shows the whole
        // turned image.
        if ((abs(deltaAngle) / 90f).roundToInt() % 2 == 1 && targetAspectRatio > 0) {
            setTargetAspectRatio(1 / targetAspectRatio)
            zoomOutImage(minScale)
        }
    }

    /** Mirrors the image left to right, as seen on screen. */
    fun flipHorizontal() = flip(true)

    /** Mirrors the image top to bottom, as seen on screen. */
    fun flipVertical() = flip(false)

    private fun flip(horizontal: Boolean) {
        val source = sourceBitmap ?: return
        // Turned a quarter, the image's x axis is the screen's y axis.
        val alongX = horizontal == ((abs(currentAngle) / 90f).roundToInt() % 2 == 0)
        // A horizontal flip scales x by -1 at 0 or 180 degrees and y by -1 at 90 or 270. The
        // mirrored bitmap replaces sourceBitmap, so flips add up and a second flip undoes the
        // first.
        val mirror = Matrix().apply { if (alongX) setScale(-1f, 1f) else setScale(1f, -1f) }
        sourceBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, mirror, true)
        showImage()
    }

    private fun showImage() {
        // Every call renders from the unfiltered sourceBitmap on the calling thread, so a flip or
        // a filter change never filters an already filtered image.
        val source = sourceBitmap ?: return
        // GPUImage needs OpenGL ES 2; where it cannot render, the image is shown unfiltered.
        setImageDrawable(FastBitmapDrawable(runCatching { filtered(source) }.getOrDefault(source)))
    }

    /**
     * A new GPUImage is made per call; with a null filter the source bitmap itself is returned.
     */
    private fun filtered(source: Bitmap): Bitmap =
        filter?.let { GPUImage(context).apply { setFilter(it) }.getBitmapWithFilterApplied(source) } ?: source
}
