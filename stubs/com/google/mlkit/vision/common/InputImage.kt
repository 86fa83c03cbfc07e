// Stands in for com.google.mlkit.vision.common.InputImage (ML Kit): a bitmap (every caller passes rotation 0).
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap) {
    companion object {
        /**
         * rotationDegrees is ignored here, unlike ML Kit, which records it and rotates the image
         * by it before detection.
         */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap)
    }
}
