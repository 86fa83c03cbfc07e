// Stands in for com.google.mlkit.vision.segmentation.Segmentation (ML Kit selfie segmentation). No model here: the
// mask is computed from the image itself; pixels unlike the average border colour count as the person (1.0), pixels
// like it as background (0.0).
package com.google.mlkit.vision.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import java.nio.ByteOrder

object Segmentation {

    /** Side of the selfie model's raw output, the mask size when a raw-size mask is asked for. */
    private const val RAW_SIZE = 256

    /** Colour distance (RGB) beyond which a pixel no longer matches the border. */
    private const val THRESHOLD = 60

    /**
     * Completes at once on the calling thread, unlike ML Kit, which runs a model and completes the
     * Task later.
     */
    @JvmStatic
    fun getClient(options: SelfieSegmenterOptions): Segmenter = object : Segmenter {
        override fun process(image: InputImage): Task<SegmentationMask> {
            var bitmap = image.bitmap
            if (bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0) {
                return Tasks.forException(IllegalArgumentException("unusable input image"))
            }
            // ML Kit's raw-size mask has the model's own fixed size; here 1000x500 gives 256x128
            // and images within 256 keep their size.
            if (options.rawSizeMask) {
                val scale = RAW_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
                if (scale < 1f) {
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        maxOf(1, (bitmap.width * scale).toInt()),
                        maxOf(1, (bitmap.height * scale).toInt()),
                        true
                    )
                }
            }
            return Tasks.forResult(mask(bitmap))
        }
    }

    private fun mask(bitmap: Bitmap): SegmentationMask {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0
        for (y in 0 until h) for (x in 0 until w) {
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue
            val p = pixels[y * w + x]
            r += Color.red(p)
            g += Color.green(p)
            b += Color.blue(p)
            n++
        }
        val br = (r / n).toInt()
        val bg = (g / n).toInt()
        val bb = (b / n).toInt()
        val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        for (p in pixels) {
            val dr = Color.red(p) - br
            val dg = Color.green(p) - bg
            val db = Color.blue(p) - bb
            buffer.putFloat(if (dr * dr + dg * dg + db * db > THRESHOLD * THRESHOLD) 1f else 0f)
        }
        buffer.rewind()
        return SegmentationMask(buffer, w, h)
    }
}
