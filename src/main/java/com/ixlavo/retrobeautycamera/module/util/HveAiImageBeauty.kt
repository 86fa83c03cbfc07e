/*
 * Runs HVEAIBeauty on a bitmap through a hidden GLSurfaceView and hands the result, or null on
 * failure, to a callback. init must come first: it stores the output size and callback, starts the
 * engine and attaches the GL view off screen. beauty stores the bitmap and requests one frame. On
 * the GL thread the draw callback uploads the bitmap as a texture, prepares the engine once,
 * processes the texture and reads it back into a new bitmap. updateOption can re-run the last
 * bitmap with new options, and release frees the engine.
 */
package com.ixlavo.retrobeautycamera.module.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.view.View
import android.widget.FrameLayout

import com.huawei.hms.videoeditor.ai.HVEAIBeauty
import com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback

import java.nio.ByteBuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class HveAiImageBeauty {

    private lateinit var mGLView: HveAiBeautyGLSurfaceView               //GLView

    private var mOriginImageBitmap: Bitmap? = null //原始图片bitmap

    /**
     * 0 means no texture; createTexture deletes a nonzero id before it makes a new one.
     */
    private var mImageTextureId = 0                //原始图片纹理id

    private var mHVEAIBeauty = HVEAIBeauty()      //算法对象

    private lateinit var mBeautyImageCallback: (Bitmap?) -> Unit  //美化后图片bitmap回调

    /**
     * Once true, prepareBeauty skips prepare() and resize().
     */
    private var mIsPrepared = false                 //是否初始化了美化算法资源

    /**
     * The output size is used for the engine resize, the depth buffer, the pixel readback and the
     * result bitmap.
     */
    private var mOutputWidth = 0                    //美化后图片宽度

    private var mOutputHeight = 0                   //美化后图片高度

    //创建纹理矩形的操作
    private fun createTexture(bitmap: Bitmap): Int {
        val textures = IntArray(1)
        // Only runs on the GL thread, from onDrawFrame. A recycled bitmap returns 0, which
        // onDrawFrame reports as null.
        if (!bitmap.isRecycled) {
            if (mImageTextureId != 0) {
                GLES20.glDeleteTextures(1, intArrayOf(mImageTextureId), 0)
            }
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            // No mipmaps are built, so a non-mipmap min filter is needed for the texture to be
            // complete; edges are clamped on both axes.
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            return textures[0]
        }
        return 0
    }

    //从纹理中获取bitmap
    private fun obtainBitmapFromTexture() {
        val buffer: ByteBuffer
        val id = IntArray(1)
        // A temporary framebuffer with the image texture as its colour attachment lets
        // glReadPixels read the processed texture.
        GLES20.glGenFramebuffers(1, id, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id[0])
        val render = IntArray(1)
        GLES20.glGenRenderbuffers(1, render, 0)
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, render[0])
        GLES20.glRenderbufferStorage(
            GLES20.GL_RENDERBUFFER,
            GLES20.GL_DEPTH_COMPONENT16,
            mOutputWidth,
            mOutputHeight
        )
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            mImageTextureId,
            0
        )
        GLES20.glFramebufferRenderbuffer(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_RENDERBUFFER,
            render[0]
        )
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        // An incomplete framebuffer frees both objects and still answers the caller with null.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            GLES20.glDeleteFramebuffers(1, id, 0)
            GLES20.glDeleteRenderbuffers(1, render, 0)
            mBeautyImageCallback(null)
            return
        }
        // Four bytes per RGBA pixel: 1080 x 1920 output needs 1080*1920*4 = 8,294,400 bytes.
        buffer = ByteBuffer.allocateDirect(mOutputWidth * mOutputHeight * 4)
        GLES20.glReadPixels(
            0,
            0,
            mOutputWidth,
            mOutputHeight,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            buffer
        )
        // copyPixelsFromBuffer reads from the buffer's position, so it is reset to 0 first.
        buffer.rewind()
        val bitmap = Bitmap.createBitmap(mOutputWidth, mOutputHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        buffer.clear()

        // The callback runs on the GL render thread, before the framebuffer objects are deleted.
        mBeautyImageCallback(bitmap)
        GLES20.glDeleteFramebuffers(1, id, 0)
        GLES20.glDeleteRenderbuffers(1, render, 0)
    }

    //准备美化资源
    private fun prepareBeauty(): Boolean {
        var isSucceed = false
        if (mIsPrepared) {
            return true
        }
        // A return of 0 counts as success, for both prepare() and resize().
        isSucceed = mHVEAIBeauty.prepare() == 0
        mIsPrepared = isSucceed
        if (isSucceed) {
            isSucceed = resize(mOutputWidth, mOutputHeight)
        }
        return isSucceed
    }

    //设置图片尺寸
    private fun resize(width: Int, height: Int): Boolean {
        return mHVEAIBeauty.resize(width, height) == 0
    }

    //图像美化
    fun beauty(bitmap: Bitmap) {
        // Only stores the bitmap; the work happens on the GL thread when the frame is drawn.
        // Calling this before init throws, because mGLView is lateinit.
        mOriginImageBitmap = bitmap
        mGLView.requestRender()
    }

    //初始化方法，传入资源和回调
    fun init(
        activity: Activity,
        outputWidth: Int,
        outputHeight: Int,
        beautyImageCallback: (Bitmap?) -> Unit,
        hVEAIInitialCallback: HVEAIInitialCallback
    ) {
        mOutputWidth = outputWidth
        mOutputHeight = outputHeight
        mBeautyImageCallback = beautyImageCallback
        //初始化美化引擎
        mHVEAIBeauty.initEngine(hVEAIInitialCallback)

        mGLView = HveAiBeautyGLSurfaceView(activity,
            object : HveAiBeautyGLSurfaceViewRendererCallback {
                override fun onSurfaceChanged(width: Int, height: Int) {

                }

                override fun onDrawFrame() {
                    // Frames drawn before any beauty call do nothing.
                    if (mOriginImageBitmap == null) {
                        return
                    }
                    // The original bitmap is uploaded again on every frame, so a re-run from
                    // updateOption starts from the unprocessed image.
                    mImageTextureId = createTexture(mOriginImageBitmap!!)
                    if (mImageTextureId == 0) {
                        mBeautyImageCallback(null)
                        return
                    }
                    val hasInitBeauty = prepareBeauty()
                    if (!hasInitBeauty) {
                        mBeautyImageCallback(null)
                        return
                    }
                    // The processed result is read back from this same texture id at the output
                    // size.
                    mHVEAIBeauty.process(mImageTextureId)
                    obtainBitmapFromTexture()
                }
            })
        // The GL view needs to be in the window to get a surface. Its container is one screen wide
        // with a left margin of one screen width, so on a 1080 px screen it spans x 1080 to 2160,
        // just past the right edge.
        val contentView =
            activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        val layout = FrameLayout(activity)
        val width = layout.resources.displayMetrics.widthPixels
        val params = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.leftMargin = width
        layout.layoutParams = params
        layout.addView(mGLView)
        contentView.addView(layout)
    }

    //释放算法资源
    fun release() {
        // Only the engine is released; the GL view stays in the activity's content view.
        mHVEAIBeauty.releaseEngine()
    }

    /**
     * 更新美化算法的参数
     * @param beautyOptions     美化算法参数
     * @param process           是否需要重新美化图片
     */
    fun updateOption(beautyOptions: HVEAIBeautyOptions, process: Boolean = false) {
        // With process false, the default, nothing is drawn until the next beauty call or a later
        // updateOption call with process true.
        mHVEAIBeauty.updateOptions(beautyOptions)
        if (process && mOriginImageBitmap != null) {
            mGLView.requestRender()
        }
    }

    interface HveAiBeautyGLSurfaceViewRendererCallback {
        fun onSurfaceChanged(width: Int, height: Int)
        fun onDrawFrame()
    }

    class HveAiBeautyGLSurfaceViewRenderer : GLSurfaceView.Renderer {
        /**
         * Null until the setter runs after setRenderer, so the renderer uses safe calls.
         */
        private var mHveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback? =
            null

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            mHveAiBeautyGLSurfaceViewRendererCallback?.onDrawFrame()
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
            mHveAiBeautyGLSurfaceViewRendererCallback?.onSurfaceChanged(width, height)
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
        }

        fun setHveAiBeautyGLSurfaceViewRendererCallback(hveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback) {
            mHveAiBeautyGLSurfaceViewRendererCallback = hveAiBeautyGLSurfaceViewRendererCallback
        }
    }

    class HveAiBeautyGLSurfaceView(
        context: Context, hveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback
    ) : GLSurfaceView(context) {

        init {
            // GLSurfaceView needs the ES version set before setRenderer and the render mode set
            // after it. RENDERMODE_WHEN_DIRTY draws only on requestRender.
            setEGLContextClientVersion(2)
            //设置绘制的Render
            val renderer = HveAiBeautyGLSurfaceViewRenderer()
            setRenderer(renderer)
            //设置渲染模式为“按指令渲染”
            renderMode = RENDERMODE_WHEN_DIRTY
            renderer.setHveAiBeautyGLSurfaceViewRendererCallback(hveAiBeautyGLSurfaceViewRendererCallback)
        }
    }
}
