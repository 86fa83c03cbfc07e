/*
 * Separates a person from the background in a still bitmap with ML Kit selfie segmentation. The
 * result comes back asynchronously through a callback: a new bitmap at the mask's size, where
 * person pixels keep their color and the rest turn blue.
 */
package com.ixlavo.retrobeautycamera.module.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions

class SegmentationAnalyzer {

    private val segmenter: Segmenter

    init {
        val options = SelfieSegmenterOptions.Builder()
            // Single-image mode: each still is segmented on its own, with no smoothing across calls.
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
            .enableRawSizeMask()
            .build()
        segmenter = Segmentation.getClient(options)
    }

    fun segmentImage(bitmap: Bitmap, call: (Bitmap?) -> Unit) {
        val image = InputImage.fromBitmap(bitmap, 0)
        segmenter.process(image)
            .addOnSuccessListener { mask ->
                val buffer = mask.buffer
                // Each buffer.float read below advances the position, so rewinding first makes the
                // reads start at the mask value for pixel (0,0).
                buffer.rewind()
                val width = mask.width
                val height = mask.height
                // The raw-size mask can differ in size from the input, so the source is scaled to
                // the mask's width and height and x,y then address the same pixel in both.
                val resized = Bitmap.createScaledBitmap(bitmap, width, height, true)
                val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // Reads go row by row, left to right, which must match the mask buffer's
                        // order.
                        val confidence = buffer.float
                        val originalColor = resized.getPixel(x, y)
                        // Exactly 0.5 counts as background; for example 0.7 keeps the pixel and
                        // 0.3 paints it blue.
                        if (confidence > 0.5f) {
                            result.setPixel(x, y, originalColor) // 人物保留原图
                        } else {
                            result.setPixel(x, y, Color.BLUE)    // 背景换成蓝色
                        }
                    }
                }
                call.invoke(result)
            }
            .addOnFailureListener {
                // On failure the caller gets null, not the unmodified input.
                call.invoke(null)
                it.printStackTrace()
            }
    }

}
