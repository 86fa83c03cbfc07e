/*
 * Reports a crop-and-save outcome through one of two calls: success with the output Uri and crop
 * geometry, or the error.
 */
package com.peltazo.lib_ucrop.ucrop.callback

import android.net.Uri

/**
 * Result of [com.peltazo.lib_ucrop.ucrop.view.GestureCropImageView.cropAndSaveImage]: the saved
 * file, where the crop starts in the image and its size, in image pixels.
 */
interface BitmapCropCallback {

    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
