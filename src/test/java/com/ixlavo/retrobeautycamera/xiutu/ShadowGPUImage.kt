/*
 * A Robolectric shadow for GPUImage, enabled through XiutuTest's @Config, so that filter rendering
 * runs without OpenGL ES.
 */
package com.ixlavo.retrobeautycamera.xiutu

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test-scope stand-in for the device's renderer (the host has no OpenGL ES): GPUImage's device check passes and its
 * offscreen render hands the image through unchanged.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {

    @Implementation
    protected fun supportsOpenGLES2(context: Context): Boolean = true

    /**
     * The copy is a new mutable ARGB_8888 bitmap, so drawing into or recycling the result leaves
     * the input untouched.
     */
    @Implementation
    protected fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
}
