/*
 * Arranges the image views side by side in equal-width columns that each span the full height, and
 * lets the user drag the edge shared by two columns to widen one and narrow the other. Setup waits
 * for the first global layout that reports a non-zero height. It then runs a fixed chain of
 * base-class steps and detaches its listener. Touches are routed to the base class's handleTouch
 * with resizeImageAt as the callback. Every resize edits the shared imageSizeAndPosCache and then
 * calls updateLayout.
 */
package com.zalvenor.collageview.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalvenor.collageview.util.ImageBounds

@SuppressLint("ViewConstructor")
class CollageViewHorizontal(
    context: Context,
    totalWidth: Int,
    totalHeight: Int,
    showBorders: Boolean = false,
    imageUris: Array<String?>? = null
) : AbstractCollageView(
        context,
        totalWidth,
        totalHeight,
        showBorders,
        imageUris
    ), View.OnTouchListener {

        companion object {
            private const val TAG = "CollageViewHorizontal"
        }

        init {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout can fire before the view has a measured height, and bounds
                    // computed then would be zero-sized. Views must exist before their bounds are
                    // set and before listeners are attached.
                    if (height > 0) {
                        initImageViews()
                        initImageSizesAndPositions()
                        setupBorders()
                        setTouchListeners()
                        loadImages(showBorders)
                        layoutInflated = true
                        // Detaching after the first successful pass keeps the whole setup from
                        // repeating on every later layout.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }

        /* ---------------------------------------- *
         * PRIVATE METHODS                          *
         * ---------------------------------------- */

        private fun setTouchListeners() {
            imageViews.forEach { iv ->
                iv.setOnTouchListener(this)
            }
        }

        /**
         * Only deltaX matters here, because columns share vertical edges only. The width one
         * column gains is taken from its neighbour, so the total width stays constant.
         */
        private fun resizeImageAt(index: Int, deltaX: Float, deltaY: Float) {
            when (touchedImageEdge) {
                Edge.TOP_RIGHT_CORNER,
                Edge.RIGHT_SIDE,
                Edge.BOTTOM_RIGHT_CORNER -> {
                    // The last column's right edge is the view's own edge, so there is no
                    // neighbour to trade width with. Otherwise, widths 300 and 300 with deltaX 20
                    // become 320 and 280, and the neighbour's x moves from 300 to 320. If either
                    // width would fall to minDimension or below, the whole drag step is ignored
                    // rather than clamped.
                    if (index == imageViews.size - 1) return
                    else if (imageSizeAndPosCache[index].width + deltaX > minDimension
                             && imageSizeAndPosCache[index + 1].width - deltaX > minDimension) {
                        imageSizeAndPosCache[index].width += deltaX
                        imageSizeAndPosCache[index + 1].width -= deltaX
                        imageSizeAndPosCache[index + 1].x += deltaX
                        updateLayout()
                    }
                }
                Edge.TOP_LEFT_CORNER,
                Edge.LEFT_SIDE,
                Edge.BOTTOM_LEFT_CORNER -> {
                    // The first column's left edge is fixed. Dragging this column's left edge by
                    // deltaX 20 shrinks it by 20, shifts its x right by 20 and grows the left
                    // neighbour by 20.
                    if (index == 0) return
                    else if (imageSizeAndPosCache[index].width - deltaX > minDimension
                             && imageSizeAndPosCache[index - 1].width + deltaX > minDimension) {
                        imageSizeAndPosCache[index].width -= deltaX
                        imageSizeAndPosCache[index].x += deltaX
                        imageSizeAndPosCache[index - 1].width += deltaX
                        updateLayout()
                    }
                }
                else -> return
            }
        }

        /* ---------------------------------------- *
         * ABSTRACT METHODS                         *
         * ---------------------------------------- */

        override fun initImageSizesAndPositions() {
            // Float division spreads any remainder across the columns. For example, layoutWidth
            // 1000 with 3 images gives a width of about 333.33 each, at x 0, 333.33 and 666.67.
            val itemWidth: Float = layoutWidth.toFloat() / imageCount

            for (i: Int in imageViews.indices) {
                imageSizeAndPosCache[i] = ImageBounds(
                    itemWidth,
                    layoutHeight.toFloat(),
                    i * itemWidth,
                    0f
                )
            }
            // The cache is only stored values, so updateLayout must follow for the views to take
            // the new bounds.
            updateLayout()
        }

        /* ---------------------------------------- *
         * OVERRIDDEN METHODS                       *
         * ---------------------------------------- */

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The callback receives the drag deltas, and this class decides which edge they move.
            return handleTouch(v, event, ::resizeImageAt)
        }
    }
