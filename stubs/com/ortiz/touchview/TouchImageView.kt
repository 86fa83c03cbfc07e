// Stands in for com.ortiz.touchview.TouchImageView (MikeOrtiz TouchImageView, JitPack only): an
// ImageView whose picture fills the view and can be zoomed with two fingers and panned.
package com.ortiz.touchview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * Unlike MikeOrtiz's TouchImageView, this one has only a Context constructor, so it cannot be
 * inflated from XML, and it has no double-tap zoom or fling.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchImageView(context: Context) : ImageView(context) {

    private var zoom = 1f
    private var panX = 0f
    private var panY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            fitMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        zoom = 1f
        panX = 0f
        panY = 0f
        fitMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                panX += event.x - lastX
                panY += event.y - lastY
                lastX = event.x
                lastY = event.y
                fitMatrix()
            }
        }
        return true
    }

    /** Centre-crops the picture at the current zoom and keeps the pan inside its edges. */
    private fun fitMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = maxOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight) * zoom
        val spareX = (d.intrinsicWidth * scale - width) / 2
        val spareY = (d.intrinsicHeight * scale - height) / 2
        panX = panX.coerceIn(-spareX, spareX)
        panY = panY.coerceIn(-spareY, spareY)
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(panX - spareX, panY - spareY)
        }
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
