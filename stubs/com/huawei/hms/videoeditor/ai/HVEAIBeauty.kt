// Stands in for com.huawei.hms.videoeditor.ai.HVEAIBeauty (HMS video editor SDK beauty engine). No face model here:
// skin smoothing (blur) and whitening are applied to the whole image; thin face, big eye and bright eye need face
// landmarks and pass the image through.
package com.huawei.hms.videoeditor.ai

import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import java.nio.ByteBuffer

class HVEAIBeauty {

    private var initialized = false
    private var width = 0
    private var height = 0
    private var options = HVEAIBeautyOptions.Builder().build()

    /** Reports success asynchronously on the main thread, as the SDK does once its model is loaded. */
    fun initEngine(callback: HVEAIInitialCallback) {
        initialized = true
        Handler(Looper.getMainLooper()).post {
            callback.onProgress(100)
            callback.onSuccess()
        }
    }

    /** 0 when the engine is ready. */
    fun prepare(): Int = if (initialized) 0 else -1

    fun resize(width: Int, height: Int): Int {
        if (width <= 0 || height <= 0) return -1
        this.width = width
        this.height = height
        return 0
    }

    fun updateOptions(options: HVEAIBeautyOptions) {
        this.options = options
    }

    /** Processes the RGBA texture in place on the GL thread; 0 on success. */
    fun process(textureId: Int): Int {
        if (!initialized || width == 0) return -1
        val fb = IntArray(1)
        GLES20.glGenFramebuffers(1, fb, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb[0])
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0
        )
        val buffer = ByteBuffer.allocateDirect(width * height * 4)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        val pixels = ByteArray(width * height * 4)
        buffer.get(pixels)
        smooth(pixels, options.blurDegree)
        whiten(pixels, options.whiteDegree)
        buffer.clear()
        buffer.put(pixels).rewind()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexSubImage2D(
            GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer
        )
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glDeleteFramebuffers(1, fb, 0)
        return 0
    }

    fun releaseEngine() {
        initialized = false
    }

    /** Box blur (radius grows with the degree) mixed into the image by the degree. */
    private fun smooth(px: ByteArray, degree: Float) {
        if (degree <= 0f) return
        val radius = 1 + (degree * 4).toInt()
        val blurred = boxBlur(boxBlur(px, radius, true), radius, false)
        for (i in px.indices) {
            if (i % 4 == 3) continue
            val c = px[i].toInt() and 0xFF
            val b = blurred[i].toInt() and 0xFF
            px[i] = (c + (b - c) * degree).toInt().toByte()
        }
    }

    /** One pass of a sliding-window box blur along rows or columns. */
    private fun boxBlur(src: ByteArray, radius: Int, horizontal: Boolean): ByteArray {
        val out = src.copyOf()
        val lines = if (horizontal) height else width
        val len = if (horizontal) width else height
        val step = if (horizontal) 4 else width * 4
        for (line in 0 until lines) {
            val start = if (horizontal) line * width * 4 else line * 4
            for (ch in 0 until 3) {
                fun v(k: Int) = src[start + k * step + ch].toInt() and 0xFF
                var sum = 0
                var n = 0
                for (k in 0..minOf(radius, len - 1)) {
                    sum += v(k)
                    n++
                }
                for (i in 0 until len) {
                    out[start + i * step + ch] = (sum / n).toByte()
                    if (i + radius + 1 < len) {
                        sum += v(i + radius + 1)
                        n++
                    }
                    if (i - radius >= 0) {
                        sum -= v(i - radius)
                        n--
                    }
                }
            }
        }
        return out
    }

    /** Lifts every colour channel towards white by up to 40%. */
    private fun whiten(px: ByteArray, degree: Float) {
        if (degree <= 0f) return
        for (i in px.indices) {
            if (i % 4 == 3) continue
            val c = px[i].toInt() and 0xFF
            px[i] = (c + (255 - c) * degree * 0.4f).toInt().toByte()
        }
    }
}
