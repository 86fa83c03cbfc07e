/*
 * Stacks the image views in equal-height rows that each span the full width, and lets the user
 * drag the edge shared by two rows to make one taller and the other shorter. Setup waits for the
 * first global layout that reports a non-zero height. It then runs a fixed chain of base-class
 * steps and detaches its listener. Touches are routed to the base class's handleTouch with
 * resizeImageAt as the callback. Every resize edits the shared imageSizeAndPosCache and then calls
 * updateLayout.
 */
package com.zalvenor.collageview.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalvenor.collageview.util.ImageBounds

@SuppressLint("ViewConstructor")
class CollageViewVertical(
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
            private const val TAG = "CollageViewVertical"
        }

        init {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout can fire before measurement, when height is still zero. The
                    // steps run in order because bounds and touch listeners need the views created
                    // by initImageViews.
                    if (height > 0) {
                        initImageViews()
                        initImageSizesAndPositions()
                        setupBorders()
                        setTouchListeners()
                        loadImages(showBorders)
                        layoutInflated = true
                        // Detaching the listener means the setup runs once, not on every later
                        // layout pass.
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
         * Only deltaY matters here, because rows share horizontal edges only. Height moves between
         * adjacent rows, so the total height stays constant.
         */
        private fun resizeImageAt(index: Int, deltaX: Float, deltaY: Float) {
            when (touchedImageEdge) {
                Edge.BOTTOM_LEFT_CORNER,
                Edge.BOTTOM_SIDE,
                Edge.BOTTOM_RIGHT_CORNER -> {
                    // The last row's bottom edge is the view's own edge and cannot move.
                    // Otherwise, heights 400 and 400 with deltaY -30 become 370 and 430, and the
                    // lower row's y moves from 400 to 370. If either height would drop to
                    // minDimension or below, the step is ignored, not clamped.
                    if (index == imageViews.size - 1) return
                    else if (imageSizeAndPosCache[index].height + deltaY > minDimension
                             && imageSizeAndPosCache[index + 1].height - deltaY > minDimension) {
                        imageSizeAndPosCache[index].height += deltaY
                        imageSizeAndPosCache[index + 1].height -= deltaY
                        imageSizeAndPosCache[index + 1].y += deltaY
                        updateLayout()
                    }
                }
                Edge.TOP_LEFT_CORNER,
                Edge.TOP_SIDE,
                Edge.TOP_RIGHT_CORNER -> {
                    // The first row's top edge is fixed. Dragging a top edge down by 30 shrinks
                    // this row by 30, moves its y down by 30 and grows the row above by 30.
                    if (index == 0) return
                    else if (imageSizeAndPosCache[index].height - deltaY > minDimension
                             && imageSizeAndPosCache[index - 1].height + deltaY > minDimension) {
                        imageSizeAndPosCache[index].height -= deltaY
                        imageSizeAndPosCache[index].y += deltaY
                        imageSizeAndPosCache[index - 1].height += deltaY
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
            // For example, layoutHeight 1200 with 4 images gives rows 300 tall, at y 0, 300, 600
            // and 900.
            val itemHeight: Float = layoutHeight.toFloat() / imageCount

            for (i: Int in imageViews.indices) {
                imageSizeAndPosCache[i] = ImageBounds(
                    layoutWidth.toFloat(),
                    itemHeight,
                    0f,
                    i * itemHeight
                )
            }
            // Applies the freshly filled cache, in the same way each resize does.
            updateLayout()
        }

        /* ---------------------------------------- *
         * OVERRIDDEN METHODS                       *
         * ---------------------------------------- */

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The base class's handleTouch produces the deltas, and resizeImageAt applies them to
            // the touched row.
            return handleTouch(v, event, ::resizeImageAt)
        }
    }
