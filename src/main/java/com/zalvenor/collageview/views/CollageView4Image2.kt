package com.zalvenor.collageview.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalvenor.collageview.util.ImageBounds
import com.zalvenor.collageview.views.AbstractCollageView.Edge

/**
 * Four images in two columns that share one vertical divider. Each column has its own horizontal
 * divider, so the left column splits at two thirds of the height and the right column at one
 * third. The dragged image moves the dividers it touches, and the other three are rebuilt from it.
 */
class CollageView4Image2(
        context: Context,
        totalWidth: Int,
        totalHeight: Int,
        withFrame: Boolean = false,
        imageUris: Array<String>? = null
) : AbstractCollageView(context, totalWidth, totalHeight, withFrame, imageUris), View.OnTouchListener {

    init {
        // Only runs the setup once the view has been laid out with a height.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // A layout pass can report a zero height before the view is measured, so setup
                // waits for a real height.
                if (height > 0) {
                    // This runs before the cache is built, because the cache reads the layout
                    // width and height.
                    initLayoutDimensions()
                    initImageSizesAndPositions()
                    initImageViews()
                    // This needs the image views created in the step before.
                    setTouchListeners()
                    loadImages(withFrame)
                    // This is set only after every setup step has finished.
                    layoutInflated = true

                    // Remove the listener so the setup runs only once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun setTouchListeners() {
        for (imageView in imageViews) {
            imageView.setOnTouchListener(this)
        }
    }

    /*
    RESIZE FUNCTIONS

    Each resize function resizes the dragged view if the new size stays within bounds,
    then resizes and positions the other views relative to it.
    Index 0 = top-left, 1 = top-right, 2 = bottom-left, 3 = bottom-right.
    (the view positions are top-left based)
    */

    private fun resizeTopLeft(dx: Float, dy: Float) {
        // Checks whether the new size stays within bounds
        val isWidthOk = (minDimension <= (imageSizeAndPosCache[0].width + dx)
                && (imageSizeAndPosCache[0].width + dx) <= (layoutWidth - minDimension))
        // Each axis is checked on its own against the size before the drag, so a diagonal drag
        // past one limit still applies the other axis. The upper limit keeps the neighbouring
        // image at least minDimension wide or tall.
        val isHeightOk = (minDimension <= (imageSizeAndPosCache[0].height + dy)
                && (imageSizeAndPosCache[0].height + dy) <= (layoutHeight - minDimension))

        // Resize widths/height of top-left imageView (dragged)
        when (touchedImageEdge) {
            // The top and left sides of this image lie on the layout border, so only edges facing
            // a divider resize it. Other edges reach else and return without redrawing.
            Edge.BOTTOM_LEFT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + dy
            }

            Edge.TOP_RIGHT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + dx
            }

            Edge.BOTTOM_SIDE -> {
                if (isHeightOk) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + dy
            }

            Edge.BOTTOM_RIGHT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + dy
                if (isWidthOk) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + dx
            }

            Edge.RIGHT_SIDE -> {
                if (isWidthOk) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + dx
            }

            // With no touched edge nothing is resized, but the other images are still recomputed
            // and applied.
            null -> {}

            else -> return
        }

        // Resizing dimensions for top-right imageView
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[0].width
        // For example, with a layout width of 900, w0 grows by 30 from 450 to 480. The top-right
        // image becomes 420 wide at x 480, and the bottom images follow.
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[0].width

        // Resizing dimensions for bottom-left imageView
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width
        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[0].height
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[0].height

        // Resizing dimensions for bottom-right imageView
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        // The height and y of the bottom-right image stay as they are, because the right column's
        // horizontal divider is independent of the left one.
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x

        // Resizing and moving all imageViews

        updateLayout()
    }

    private fun resizeTopRight(dx: Float, dy: Float) {
        // Checks whether the new size stays within bounds
        val isWidthOk = (minDimension <= (imageSizeAndPosCache[1].width - dx)
                && (imageSizeAndPosCache[1].width - dx) <= (layoutWidth - minDimension))
        // Dragging this image's left edge to the right (positive dx) shrinks it, so width uses
        // minus dx. Its bottom edge grows downward, so height uses plus dy.
        val isHeightOk = (minDimension <= (imageSizeAndPosCache[1].height + dy)
                && (imageSizeAndPosCache[1].height + dy) <= (layoutHeight - minDimension))

        // Resize widths/height of top-right imageView (dragged)

        when (touchedImageEdge) {
            Edge.BOTTOM_LEFT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + dy
                if (isWidthOk) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - dx
            }

            Edge.BOTTOM_RIGHT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + dy
            }

            Edge.LEFT_SIDE -> {
                if (isWidthOk) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - dx
            }

            Edge.BOTTOM_SIDE -> {
                if (isHeightOk) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + dy
            }

            Edge.TOP_LEFT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - dx
            }
            null -> return
            else -> return
        }

        // Keep the top-right imageView aligned to the right edge
        imageSizeAndPosCache[1].x = layoutWidth - imageSizeAndPosCache[1].width

        // Resizing dimensions for top-left imageView
        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[1].width

        // Resizing dimensions for bottom-left imageView
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width

        // Resizing dimensions for bottom-right imageView
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[1].height
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[1].height

        updateLayout()
    }

    private fun resizeBottomLeft(dx: Float, dy: Float) {
        // Checks whether the new size stays within bounds
        val isWidthOk = (minDimension <= (imageSizeAndPosCache[2].width + dx)
                && (imageSizeAndPosCache[2].width + dx) <= (layoutWidth - minDimension))
        // Moving this image's top edge down (positive dy) shrinks it, so height uses minus dy.
        val isHeightOk = (minDimension <= (imageSizeAndPosCache[2].height - dy)
                && (imageSizeAndPosCache[2].height - dy) <= (layoutHeight - minDimension))

        // Resize widths/height of bottom-left imageView (dragged)
        when (touchedImageEdge) {
            Edge.TOP_RIGHT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + dx
                if (isHeightOk) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - dy
            }

            Edge.TOP_LEFT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - dy
            }

            Edge.RIGHT_SIDE -> {
                if (isWidthOk) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + dx
            }

            Edge.TOP_SIDE -> {
                if (isHeightOk) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - dy
            }

            Edge.BOTTOM_RIGHT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + dx
            }
            null -> return
            else -> return
        }

        // Keep the bottom-left imageView aligned to the bottom edge
        imageSizeAndPosCache[2].y = layoutHeight - imageSizeAndPosCache[2].height

        // Resizing dimensions for top-left imageView
        imageSizeAndPosCache[0].width = imageSizeAndPosCache[2].width
        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[2].height

        // Resizing dimensions for top-right imageView
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[2].width
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[2].width

        // Resizing dimensions for bottom-right imageView
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x

        updateLayout()
    }

    private fun resizeBottomRight(dx: Float, dy: Float) {
        // Checks whether the new size stays within bounds
        val isWidthOk = (minDimension <= (imageSizeAndPosCache[3].width - dx)
                && (imageSizeAndPosCache[3].width - dx) <= (layoutWidth - minDimension))
        // Both free edges of this image face up and left, so positive dx and positive dy both
        // shrink it.
        val isHeightOk = (minDimension <= (imageSizeAndPosCache[3].height - dy)
                && (imageSizeAndPosCache[3].height - dy) <= (layoutHeight - minDimension))

        // Resize widths/height of bottom-right imageView (dragged)
        when (touchedImageEdge) {
            Edge.TOP_RIGHT_CORNER -> {
                if (isHeightOk) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - dy
            }

            Edge.LEFT_SIDE -> {
                if (isWidthOk) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - dx
            }

            Edge.TOP_SIDE -> {
                if (isHeightOk) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - dy
            }

            Edge.BOTTOM_LEFT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - dx
            }

            Edge.TOP_LEFT_CORNER -> {
                if (isWidthOk) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - dx
                if (isHeightOk) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - dy
            }

            else -> return
        }

        // Keep the bottom-right imageView aligned to the bottom-right corner
        imageSizeAndPosCache[3].x = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[3].y = layoutHeight - imageSizeAndPosCache[3].height

        // Resizing dimensions for top-left imageView
        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[3].width

        // Resizing dimensions for top-right imageView
        imageSizeAndPosCache[1].width = imageSizeAndPosCache[3].width
        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[3].height
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[3].x

        // Resizing dimensions for bottom-left imageView
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width

        updateLayout()
    }

    /* Called by the touch listener. Dispatches to the resize function of the touched image */
    private fun resizeImageAt(index: Int, dx: Float, dy: Float) {
        // Any id outside 0 to 3 is ignored.
        when (index) {
            0 -> resizeTopLeft(dx, dy)
            1 -> resizeTopRight(dx, dy)
            2 -> resizeBottomLeft(dx, dy)
            3 -> resizeBottomRight(dx, dy)
        }
    }

    override fun initImageSizesAndPositions() {
        // The two widths in each row sum to the layout width, and the two heights in each column
        // sum to the layout height. Every resize function recomputes the neighbours so these sums
        // hold.
        imageSizeAndPosCache[0] = ImageBounds(layoutWidth / 2f,  // w0
                layoutHeight * 2f / 3f,  // h0
                0f,  // x0
                0f)  // y0

        imageSizeAndPosCache[1] = ImageBounds(layoutWidth / 2f,  // w1
                layoutHeight / 3f,  // h1
                layoutWidth / 2f,  // x1
                0f)  // y1

        imageSizeAndPosCache[2] = ImageBounds(layoutWidth / 2f,  // w2
                layoutHeight / 3f,  // h2
                0f,  // x2
                layoutHeight * 2f / 3f)  // y2

        imageSizeAndPosCache[3] = ImageBounds(layoutWidth / 2f,  // w3
                layoutHeight * 2f / 3f,  // h3
                layoutWidth / 2f,  // x3
                layoutHeight / 3f)  // y3

        updateLayout()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The result of handleTouch decides whether this listener consumes the event.
        return handleTouch(v, event, ::resizeImageAt)
    }

    companion object {
        const val TAG = "CollageView4Image2"
    }
}
