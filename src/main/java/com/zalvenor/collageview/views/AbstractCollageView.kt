/*
 * Places collage cells as absolutely positioned children of a FrameLayout. Each TouchImageView is
 * sized and given margins from its entry in imageSizeAndPosCache, shrunk on every side by the
 * frame width. The protected steps depend on order: the cache must be filled before initImageViews
 * or loadImages place cells, and imageViews must exist before setImage writes to them. Touches go
 * through handleTouch, whose resize callback lets a template edit the cache and place the cells
 * again. Images are decoded downsampled to about the collage size, and getBitmap renders the whole
 * view into one bitmap.
 */
package com.zalvenor.collageview.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.ortiz.touchview.TouchImageView
import com.zalvenor.collageview.util.ImageBounds
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Base of the collage templates: one [TouchImageView] cell per image, placed from
 * [imageSizeAndPosCache]. A template fills the cache in [initImageSizesAndPositions] and changes it
 * when a cell's side is dragged. withFrame is handed by the templates to [loadImages].
 */
@SuppressLint("ViewConstructor")
abstract class AbstractCollageView(
    context: Context,
    totalWidth: Int,
    totalHeight: Int,
    withFrame: Boolean,
    private val imageUris: Array<out String?>?
) : FrameLayout(context) {

    /** Where on a cell a touch went down. */
    enum class Edge {
        TOP_LEFT_CORNER, TOP_SIDE, TOP_RIGHT_CORNER, RIGHT_SIDE,
        BOTTOM_RIGHT_CORNER, BOTTOM_SIDE, BOTTOM_LEFT_CORNER, LEFT_SIDE
    }

    interface OnImageClickListener {
        fun onPositionClick(imageView: TouchImageView, position: Int)
    }

    /**
     * These start as the constructor's sizes; initLayoutDimensions replaces them with the laid-out
     * size, which setImage and getBitmap then use.
     */
    protected var layoutWidth: Int = totalWidth
    protected var layoutHeight: Int = totalHeight

    /**
     * A null list counts as no images and gives no cells.
     */
    protected val imageCount: Int = imageUris?.size ?: 0

    protected val imageViews = mutableListOf<TouchImageView>()

    /** The 2x2 templates write four cells, so there are at least four. */
    protected val imageSizeAndPosCache = Array(maxOf(imageCount, 4)) { ImageBounds(0f, 0f, 0f, 0f) }

    /** The side or corner the current touch went down on; null away from the sides. */
    protected var touchedImageEdge: Edge? = null

    /** Smallest width or height a drag may leave a cell. */
    protected val minDimension: Float = 48 * resources.displayMetrics.density

    protected var layoutInflated = false

    private var imageClickListener: OnImageClickListener? = null
    /**
     * The width of the touch band along a cell's sides, 24dp; edgeAt caps it at a quarter of the
     * cell.
     */
    private val edgeSize = 24 * resources.displayMetrics.density
    /**
     * Movement under this many px from the down point still counts as a click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The inset in px on each side of every cell; it stays 0 until loadImages sets it.
     */
    private var frame = 0
    /**
     * downX/downY mark the touch's start for the slop test, and lastX/lastY mark the previous
     * event, so resize gets per-move deltas. Raw screen coordinates are used because the cell
     * itself moves while it is resized.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    /** Fills [imageSizeAndPosCache] for the template and applies it. */
    protected abstract fun initImageSizesAndPositions()

    /** Takes the size the view was laid out at. */
    protected fun initLayoutDimensions() {
        layoutWidth = width
        layoutHeight = height
    }

    /** One cell per image, placed from the cache. */
    protected fun initImageViews() {
        repeat(imageCount) {
            val imageView = TouchImageView(context)
            imageViews.add(imageView)
            addView(imageView)
        }
        updateLayout()
    }

    /** The colour seen between framed cells. */
    protected fun setupBorders() {
        setBackgroundColor(Color.WHITE)
    }

    /** Loads each image into its cell; with [withFrame] each cell is inset by a thin frame. */
    protected fun loadImages(withFrame: Boolean) {
        // This is 2dp rounded to px, for example 5 px at density 2.625 (5.25 rounds to 5).
        frame = if (withFrame) (2 * resources.displayMetrics.density).roundToInt() else 0
        updateLayout()
        // A null entry leaves its cell empty, but the index still lines up cell, cache entry and
        // uri.
        imageUris?.forEachIndexed { i, uri -> uri?.let { setImage(i, it) } }
    }

    /** Places every cell from [imageSizeAndPosCache]. */
    protected fun updateLayout() {
        for (i in imageViews.indices) {
            val bounds = imageSizeAndPosCache[i]
            // The edges are rounded one by one, not the width, so neighbours that share a float
            // edge meet on the same px. For example, x 0 with width 100.4 ends at 100, and the
            // next cell at 100.4 starts at 100.
            val left = bounds.x.roundToInt()
            val top = bounds.y.roundToInt()
            val right = (bounds.x + bounds.width).roundToInt()
            val bottom = (bounds.y + bounds.height).roundToInt()
            // With frame 5, a 100 px cell shows a 90 px view at margin 5, leaving 10 px of
            // background between neighbours.
            imageViews[i].layoutParams = LayoutParams(
                (right - left - 2 * frame).coerceAtLeast(0),
                (bottom - top - 2 * frame).coerceAtLeast(0)
            ).apply {
                leftMargin = left + frame
                topMargin = top + frame
            }
        }
    }

    /**
     * A cell's touch: going down near a side or corner sets [touchedImageEdge]; each move past the
     * touch slop hands the drag in px to [resize] with the cell's index; a touch that does not move
     * clicks the cell. Away from the sides the picture also pans and zooms in its cell.
     */
    protected fun handleTouch(v: View, event: MotionEvent, resize: (Int, Float, Float) -> Unit): Boolean {
        // A cell's place in imageViews is also its place in the cache and in the uri list.
        val index = imageViews.indexOf(v)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchedImageEdge = edgeAt(v, event.x, event.y)
                downX = event.rawX
                downY = event.rawY
                lastX = downX
                lastY = downY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once past the slop on either axis, moved stays true for the rest of the touch,
                // so later small moves still resize and the up is no click.
                if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) moved = true
                // The delta runs from the last event, which is updated on every move. The first
                // resize after crossing the slop therefore carries only the last step, and the
                // movement inside the slop is never applied.
                if (moved) resize(index, event.rawX - lastX, event.rawY - lastY)
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (!moved) imageClickListener?.onPositionClick(imageViews[index], index)
        }
        // On a side or corner the TouchImageView never sees the touch, so the picture does not pan
        // while its cell is resized. Returning true keeps the rest of the gesture coming to this
        // cell.
        if (touchedImageEdge == null) v.onTouchEvent(event)
        return true
    }

    private fun edgeAt(v: View, x: Float, y: Float): Edge? {
        // The band is at most a quarter of each side, so a small cell keeps a middle for panning.
        // For example, an 80 px wide cell at density 3 gets min(72, 20) = 20 px.
        val size = minOf(edgeSize, v.width / 4f, v.height / 4f)
        val left = x < size
        val right = x > v.width - size
        val top = y < size
        val bottom = y > v.height - size
        // Corners are tested first, so a touch in both a horizontal and a vertical band counts as
        // a corner.
        return when {
            top && left -> Edge.TOP_LEFT_CORNER
            top && right -> Edge.TOP_RIGHT_CORNER
            bottom && left -> Edge.BOTTOM_LEFT_CORNER
            bottom && right -> Edge.BOTTOM_RIGHT_CORNER
            top -> Edge.TOP_SIDE
            bottom -> Edge.BOTTOM_SIDE
            left -> Edge.LEFT_SIDE
            right -> Edge.RIGHT_SIDE
            else -> null
        }
    }

    fun setImageClickListener(l: OnImageClickListener) {
        imageClickListener = l
    }

    /** Shows the picture at [path] (a file path or a uri) in the cell at [position]. */
    fun setImage(position: Int, path: String) {
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the image size and decodes no pixels.
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        // Decoded no larger than it takes to fill the whole collage.
        var sample = 1
        // Each halving must leave both sides at least the collage size. For example, a 4000x3000
        // image in a 1080x1080 collage gets sample 2: 2000x1500 still fits, but 1000 would be too
        // narrow. maxOf(..., 1) keeps a zero layout size from doubling sample forever.
        while (bounds.outWidth / (sample * 2) >= maxOf(layoutWidth, 1) &&
            bounds.outHeight / (sample * 2) >= maxOf(layoutHeight, 1)) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // The stream is opened again because the first decode read it through. When decodeStream
        // cannot decode, its null is what the cell gets.
        imageViews[position].setImageBitmap(
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        )
    }

    /**
     * The collage drawn into a bitmap of its size (the container's); null before it has one. Cells
     * left empty come out white, as on screen, not transparent (black once saved as a JPEG).
     */
    fun getBitmap(callback: (Bitmap?) -> Unit) {
        // The callback always runs exactly once, before getBitmap returns.
        if (layoutWidth <= 0 || layoutHeight <= 0) return callback(null)
        val bitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888)
        // The view and its children are drawn at their current layout over the white fill.
        draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        callback(bitmap)
    }
}
