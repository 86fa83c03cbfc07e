/*
 * Lets Robolectric tests run GL code on a host without a GPU by answering the GLSurfaceView,
 * GLES20 and GLUtils calls with in-memory state. Pixels enter through GLUtils.texImage2D, which
 * stores the bitmap's RGBA bytes under the bound texture name. glTexSubImage2D overwrites a
 * rectangle of those bytes, and glFramebufferTexture2D records which texture backs each
 * framebuffer. glReadPixels then copies that texture's bytes straight back, so no drawing is
 * simulated. The maps and counters are shared statics that all views and tests use, and reset
 * clears them between tests.
 */
package com.ixlavo.retrobeautycamera.take2

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowGLSurfaceView
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Test-scope stand-in for the device's OpenGL ES 2.0 renderer (the host has no GL/EGL). A GLSurfaceView draws its
 * renderer's frame on a GL thread when asked; textures and framebuffers hold plain RGBA pixels, so an image uploaded
 * as a texture, changed with glTexSubImage2D and read back with glReadPixels is passed through as the GPU would.
 * Only the GL calls the beauty page makes are answered.
 */
@Implements(GLSurfaceView::class)
class GlSurfaceDevice : ShadowGLSurfaceView() {
    /**
     * Robolectric injects the real view here; its width and height are read when the first frame
     * runs.
     */
    @RealObject
    private lateinit var view: GLSurfaceView
    private var renderer: GLSurfaceView.Renderer? = null
    /**
     * Per-view flag, set only on the GL thread, so onSurfaceCreated and onSurfaceChanged run once,
     * before the first onDrawFrame.
     */
    private var created = false

    @Implementation
    protected fun setRenderer(renderer: GLSurfaceView.Renderer) {
        this.renderer = renderer
    }

    /**
     * The mode is ignored, so a frame is drawn only when requestRender is called, even in
     * continuous mode.
     */
    @Implementation
    protected fun setRenderMode(renderMode: Int) {
    }

    /**
     * Queued events share the frames' single thread, so events and draws run one at a time in the
     * order they were submitted.
     */
    @Implementation
    protected fun queueEvent(r: Runnable) = glThread.execute(r)

    @Implementation
    protected fun requestRender() {
        // With no renderer set the request is dropped, not deferred; a later requestRender after
        // setRenderer draws normally.
        val renderer = renderer ?: return
        glThread.execute {
            // The size comes from the view at the moment this task runs, so a view not yet laid
            // out reports 0 by 0 to onSurfaceChanged.
            if (!created) {
                renderer.onSurfaceCreated(null, null)
                renderer.onSurfaceChanged(null, view.width, view.height)
                created = true
            }
            renderer.onDrawFrame(null)
        }
    }

    companion object {
        /**
         * One executor serves every view in every test; it is a daemon thread, so it never keeps
         * the JVM alive after the tests end.
         */
        private val glThread = Executors.newSingleThreadExecutor { Thread(it, "GLThread").apply { isDaemon = true } }
    }
}

@Implements(GLES20::class)
class Gles20Device {
    /**
     * Pixels are row-major RGBA, 4 bytes per pixel and width * 4 bytes per row; the defaults
     * describe an empty texture.
     */
    private class Texture(val width: Int = 0, val height: Int = 0, val pixels: ByteArray = ByteArray(0))

    companion object {
        /**
         * Entries are created only by upload. A name that is generated but never uploaded has no
         * entry, so getValue in the sub-image and read paths throws for it.
         */
        private val textures = HashMap<Int, Texture>()
        /**
         * Maps a framebuffer name to the texture name of its colour attachment 0.
         */
        private val colourAttachments = HashMap<Int, Int>()
        /**
         * Textures, framebuffers and renderbuffers all draw from this one counter. It starts at 1,
         * so 0 keeps meaning unbound, and reset leaves it alone, so names never repeat within a
         * run.
         */
        private var nextName = 1
        private var boundTexture = 0
        private var boundFramebuffer = 0
        /** Renderbuffers generated and not yet deleted. */
        val renderbuffers: MutableSet<Int> = ConcurrentHashMap.newKeySet()

        /**
         * Robolectric calls this between tests so state from one test cannot leak into the next.
         */
        @Resetter
        @JvmStatic
        fun reset() {
            textures.clear()
            colourAttachments.clear()
            renderbuffers.clear()
            boundTexture = 0
            boundFramebuffer = 0
        }

        fun upload(bitmap: Bitmap) {
            // Other configs are copied to ARGB_8888 so that every pixel takes 4 bytes; for
            // example, 100 by 200 pixels gives 80000 bytes.
            val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
            val pixels = ByteBuffer.allocate(rgba.width * rgba.height * 4)
            rgba.copyPixelsToBuffer(pixels)
            // The image is filed under whatever texture is bound, so the caller must bind first;
            // any earlier image under that name is replaced.
            textures[boundTexture] = Texture(rgba.width, rgba.height, pixels.array())
        }

        private fun names(n: Int, out: IntArray, offset: Int) {
            // Example: with n = 2, offset = 1 and nextName = 5, out[1] = 5, out[2] = 6, and
            // nextName ends at 7.
            for (i in 0 until n) out[offset + i] = nextName++
        }

        @JvmStatic @Implementation
        fun glGenTextures(n: Int, textures: IntArray, offset: Int) = names(n, textures, offset)

        @JvmStatic @Implementation
        fun glDeleteTextures(n: Int, names: IntArray, offset: Int) {
            // Names with no texture are skipped, because remove ignores absent keys.
            for (i in 0 until n) textures.remove(names[offset + i])
        }

        @JvmStatic @Implementation
        fun glBindTexture(target: Int, texture: Int) {
            // The target is ignored: one binding point serves every target.
            boundTexture = texture
        }

        @JvmStatic @Implementation
        fun glTexParameterf(target: Int, pname: Int, param: Float) {
        }

        @JvmStatic @Implementation
        fun glTexSubImage2D(target: Int, level: Int, x: Int, y: Int, width: Int, height: Int, format: Int, type: Int, pixels: Buffer) {
            // Throws when the bound name never received an upload.
            val texture = textures.getValue(boundTexture)
            // Duplicating leaves the caller's buffer position untouched; reading starts at its
            // current position.
            val src = (pixels as ByteBuffer).duplicate()
            // Row r is written at byte ((y + r) * texture.width + x) * 4, copying width * 4 bytes.
            // For example, x = 2, y = 3 and a 10-pixel-wide texture put row 0 at byte 128. Format
            // and type are ignored, so the bytes are copied as they are.
            for (row in 0 until height) src.get(texture.pixels, ((y + row) * texture.width + x) * 4, width * 4)
        }

        @JvmStatic @Implementation
        fun glGenFramebuffers(n: Int, framebuffers: IntArray, offset: Int) = names(n, framebuffers, offset)

        @JvmStatic @Implementation
        fun glDeleteFramebuffers(n: Int, framebuffers: IntArray, offset: Int) {
            // Only the attachment record is dropped; the attached texture stays in textures.
            for (i in 0 until n) colourAttachments.remove(framebuffers[offset + i])
        }

        @JvmStatic @Implementation
        fun glBindFramebuffer(target: Int, framebuffer: Int) {
            // Name 0 is the default framebuffer, which has no attachment unless one was recorded
            // while 0 was bound.
            boundFramebuffer = framebuffer
        }

        @JvmStatic @Implementation
        fun glFramebufferTexture2D(target: Int, attachment: Int, textarget: Int, texture: Int, level: Int) {
            // Only colour attachment 0 is recorded. Other attachments are ignored, and the texture
            // name is stored even if no image has been uploaded yet.
            if (attachment == GLES20.GL_COLOR_ATTACHMENT0) colourAttachments[boundFramebuffer] = texture
        }

        @JvmStatic @Implementation
        fun glGenRenderbuffers(n: Int, buffers: IntArray, offset: Int) {
            names(n, buffers, offset)
            // Every generated name is tracked, so a caller can tell when all renderbuffers have
            // been deleted again.
            for (i in 0 until n) renderbuffers += buffers[offset + i]
        }

        @JvmStatic @Implementation
        fun glDeleteRenderbuffers(n: Int, buffers: IntArray, offset: Int) {
            for (i in 0 until n) renderbuffers -= buffers[offset + i]
        }

        @JvmStatic @Implementation
        fun glBindRenderbuffer(target: Int, renderbuffer: Int) {
        }

        @JvmStatic @Implementation
        fun glRenderbufferStorage(target: Int, internalformat: Int, width: Int, height: Int) {
        }

        @JvmStatic @Implementation
        fun glFramebufferRenderbuffer(target: Int, attachment: Int, renderbuffertarget: Int, renderbuffer: Int) {
        }

        /**
         * The framebuffer is complete only when its colour attachment names an uploaded texture; a
         * missing attachment looks up null, which is never a key.
         */
        @JvmStatic @Implementation
        fun glCheckFramebufferStatus(target: Int): Int =
            if (textures.containsKey(colourAttachments[boundFramebuffer])) GLES20.GL_FRAMEBUFFER_COMPLETE
            else GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT

        @JvmStatic @Implementation
        fun glReadPixels(x: Int, y: Int, width: Int, height: Int, format: Int, type: Int, pixels: Buffer) {
            // Returns the attached texture's last uploaded or sub-imaged bytes, and throws if
            // there is no attachment or no texture.
            val texture = textures.getValue(colourAttachments.getValue(boundFramebuffer))
            val dst = (pixels as ByteBuffer).duplicate()
            // Rows are packed back to back into the destination, row r starting at r * width * 4
            // past the buffer's current position.
            for (row in 0 until height) dst.put(texture.pixels, ((y + row) * texture.width + x) * 4, width * 4)
        }

        /**
         * Clearing, clear colour and viewport change nothing, because pixels change only through
         * uploads and sub-image writes.
         */
        @JvmStatic @Implementation
        fun glClear(mask: Int) {
        }

        @JvmStatic @Implementation
        fun glClearColor(red: Float, green: Float, blue: Float, alpha: Float) {
        }

        @JvmStatic @Implementation
        fun glViewport(x: Int, y: Int, width: Int, height: Int) {
        }
    }
}

@Implements(GLUtils::class)
class GlUtilsDevice {
    companion object {
        /**
         * Sends the bitmap to upload under the bound texture; target, level and border are
         * ignored.
         */
        @JvmStatic @Implementation
        fun texImage2D(target: Int, level: Int, bitmap: Bitmap, border: Int) = Gles20Device.upload(bitmap)
    }
}
