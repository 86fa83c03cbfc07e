/*
 * Lays out four images in two rows, where each row splits its width one third to two thirds in
 * opposite order, and lets the user drag the shared borders to resize them. Once the view has a
 * measured height, the init listener sets up the dimensions, the starting bounds, the image views
 * and the touch listeners, then loads the images. Every touch goes to handleTouch, which is given
 * resizeImageAt as a callback that routes an image index and drag deltas to one of four resize
 * methods. Each resize method changes only the touched image's bounds in imageSizeAndPosCache,
 * derives the other three from them so the rows keep filling layoutWidth by layoutHeight, and then
 * calls updateLayout.
 */
package com.zalvenor.collageview.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalvenor.collageview.util.ImageBounds

/**
 * Images are indexed 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right, and every
 * imageSizeAndPosCache lookup below relies on that order.
 */
class CollageView4Image4 @JvmOverloads constructor(
  context: Context,
  totalWidth: Int,
  totalHeight: Int,
  withFrame: Boolean = false,
  imageUris: Array<String>? = null) :
        AbstractCollageView(context, totalWidth, totalHeight, withFrame, imageUris), View.OnTouchListener {

  init {
    // Build the layout once the view has been measured, then stop listening.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Global layout can fire before the view has a height, and building bounds then would
        // start every image at zero size, so those passes are skipped and the listener stays
        // attached.
        if (height > 0) {
          // The order matters: the bounds use layoutWidth and layoutHeight, and the touch
          // listeners attach to whatever imageViews holds at that moment, so they come after
          // initImageViews.
          initLayoutDimensions()
          initImageSizesAndPositions()
          initImageViews()
          setImageTouchListeners()
          loadImages(withFrame)
          layoutInflated = true
          // Removing the listener inside its own callback makes the setup run on a single layout
          // pass, even though later layouts still happen.
          viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })
  }


  override fun initImageSizesAndPositions() {
    // With layoutWidth 900 and layoutHeight 600, this gives image 0 at 600x300 from (0,0), image 1
    // at 300x300 from (600,0), image 2 at 300x300 from (0,300) and image 3 at 600x300 from
    // (300,300).
    imageSizeAndPosCache[0] = ImageBounds(width = layoutWidth * 2 / 3f,
                                          height = layoutHeight / 2f,
                                          originX = 0f,
                                          originY = 0f)

    imageSizeAndPosCache[1] = ImageBounds(width = layoutWidth / 3f,
                                          height = layoutHeight / 2f,
                                          originX = layoutWidth * 2 / 3f,
                                          originY = 0f)

    imageSizeAndPosCache[2] = ImageBounds(width = layoutWidth / 3f,
                                          height = layoutHeight / 2f,
                                          originX = 0f,
                                          originY = layoutHeight / 2f)

    // Image 3 starts at one third of the width, so the bottom row's divider is independent of the
    // top row's divider at two thirds.
    imageSizeAndPosCache[3] = ImageBounds(width = layoutWidth * 2 / 3f,
                                          height = layoutHeight / 2f,
                                          originX = layoutWidth / 3f,
                                          originY = layoutHeight / 2f)
    updateLayout()
  }


  private fun setImageTouchListeners() {
    // One listener instance serves all four views, and the touched view is passed on as v.
    for (view in imageViews) view.setOnTouchListener(this)
  }


  override fun onTouch(v: View, event: MotionEvent): Boolean =
    handleTouch(v, event, ::resizeImageAt)


  /**
   * An index outside 0..3 is ignored and nothing is resized.
   */
  private fun resizeImageAt(index: Int, deltaWidth: Float, deltaHeight: Float) = when (index) {
    0    -> resizeTopLeftImage(deltaWidth, deltaHeight)
    1    -> resizeTopRightImage(deltaWidth, deltaHeight)
    2    -> resizeBottomLeftImage(deltaWidth, deltaHeight)
    3    -> resizeBottomRightImage(deltaWidth, deltaHeight)
    else -> {
    }
  }


  private fun resizeTopLeftImage(deltaWidth: Float, deltaHeight: Float) {
    // The width must stay between minDimension and layoutWidth - minDimension so that image 1
    // keeps at least minDimension. For example, with width 600, layoutWidth 900 and minDimension
    // 100, a delta of 50 is accepted, but a delta of 250 would give 850 > 800 and is rejected.
    val isWidthChangeOk = minDimension <= imageSizeAndPosCache[0].width + deltaWidth &&
                          imageSizeAndPosCache[0].width + deltaWidth <= layoutWidth - minDimension

    val isHeightChangeOk = minDimension <= imageSizeAndPosCache[0].height + deltaHeight &&
                           imageSizeAndPosCache[0].height + deltaHeight <= layoutHeight - minDimension


    // Image 0's top and left edges are outer edges of the layout, so grabbing them changes
    // nothing. Only its right and bottom edges move.
    when (touchedImageEdge) {
      Edge.TOP_LEFT_CORNER     -> return
      Edge.TOP_SIDE            -> return
      Edge.LEFT_SIDE           -> return
      Edge.TOP_RIGHT_CORNER    -> if (isWidthChangeOk) imageSizeAndPosCache[0].width += deltaWidth
      Edge.BOTTOM_LEFT_CORNER  -> if (isHeightChangeOk) imageSizeAndPosCache[0].height += deltaHeight
      Edge.RIGHT_SIDE          -> if (isWidthChangeOk) imageSizeAndPosCache[0].width += deltaWidth
      Edge.BOTTOM_SIDE         -> if (isHeightChangeOk) imageSizeAndPosCache[0].height += deltaHeight
      Edge.BOTTOM_RIGHT_CORNER -> {
        if (isWidthChangeOk) imageSizeAndPosCache[0].width += deltaWidth
        if (isHeightChangeOk) imageSizeAndPosCache[0].height += deltaHeight
      }
      // No edge touched: only re-align the neighbouring images.
      null                     -> {
      }
      else                     -> return
    }
    // The neighbours follow image 0. If width 0 becomes 650 in a 900-wide layout, image 1 becomes
    // 250 wide at x 650. Only the heights of images 2 and 3 change, because the bottom row's
    // divider is not shared.
    imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[0].width
    imageSizeAndPosCache[1].height = imageSizeAndPosCache[0].height
    imageSizeAndPosCache[1].x = imageSizeAndPosCache[0].width
    imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[0].height
    imageSizeAndPosCache[2].y = imageSizeAndPosCache[0].height
    imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[0].height
    imageSizeAndPosCache[3].y = imageSizeAndPosCache[0].height
    updateLayout()
  }


  private fun resizeTopRightImage(deltaWidth: Float, deltaHeight: Float) {
    // The width delta is subtracted here but added for image 0, so the same delta moves their
    // shared border the same way in both methods.
    val isWidthChangeOk = minDimension <= imageSizeAndPosCache[1].width - deltaWidth &&
                          imageSizeAndPosCache[1].width - deltaWidth <= layoutWidth - minDimension

    val isHeightChangeOk = minDimension <= imageSizeAndPosCache[1].height + deltaHeight &&
                           imageSizeAndPosCache[1].height + deltaHeight <= layoutHeight - minDimension

    // Here, unlike for image 0, the else branch also catches a null edge, so a touch away from any
    // edge returns without re-aligning.
    when (touchedImageEdge) {
      Edge.TOP_RIGHT_CORNER    -> return
      Edge.TOP_SIDE            -> return
      Edge.RIGHT_SIDE          -> return
      Edge.TOP_LEFT_CORNER     -> if (isWidthChangeOk) imageSizeAndPosCache[1].width -= deltaWidth
      Edge.LEFT_SIDE           -> if (isWidthChangeOk) imageSizeAndPosCache[1].width -= deltaWidth
      Edge.BOTTOM_RIGHT_CORNER -> if (isHeightChangeOk) imageSizeAndPosCache[1].height += deltaHeight
      Edge.BOTTOM_LEFT_CORNER  -> {
        if (isWidthChangeOk) imageSizeAndPosCache[1].width -= deltaWidth
        if (isHeightChangeOk) imageSizeAndPosCache[1].height += deltaHeight
      }
      Edge.BOTTOM_SIDE         -> if (isHeightChangeOk) imageSizeAndPosCache[1].height += deltaHeight
      else                     -> return
    }

    // Recomputing x keeps image 1's right edge at layoutWidth while its left edge moves.
    imageSizeAndPosCache[1].x = layoutWidth - imageSizeAndPosCache[1].width
    imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[1].width
    imageSizeAndPosCache[0].height = imageSizeAndPosCache[1].height
    imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[1].height
    imageSizeAndPosCache[2].y = imageSizeAndPosCache[1].height
    imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[1].height
    imageSizeAndPosCache[3].y = imageSizeAndPosCache[1].height
    updateLayout()
  }


  private fun resizeBottomLeftImage(deltaWidth: Float, deltaHeight: Float) {
    // The width delta is added because image 2's movable right edge is its inner border, and the
    // height delta is subtracted because its movable edge is the top.
    val isWidthChangeOk = minDimension <= imageSizeAndPosCache[2].width + deltaWidth &&
                          imageSizeAndPosCache[2].width + deltaWidth <= layoutWidth - minDimension

    val isHeightChangeOk = minDimension <= imageSizeAndPosCache[2].height - deltaHeight &&
                           imageSizeAndPosCache[2].height - deltaHeight <= layoutHeight - minDimension

    when (touchedImageEdge) {
      Edge.BOTTOM_LEFT_CORNER  -> return
      Edge.TOP_LEFT_CORNER     -> if (isHeightChangeOk) imageSizeAndPosCache[2].height -= deltaHeight
      Edge.TOP_SIDE            -> if (isHeightChangeOk) imageSizeAndPosCache[2].height -= deltaHeight
      Edge.LEFT_SIDE           -> return
      Edge.BOTTOM_SIDE         -> return
      Edge.TOP_RIGHT_CORNER    -> {
        if (isWidthChangeOk) imageSizeAndPosCache[2].width += deltaWidth
        if (isHeightChangeOk) imageSizeAndPosCache[2].height -= deltaHeight
      }
      Edge.BOTTOM_RIGHT_CORNER -> if (isWidthChangeOk) imageSizeAndPosCache[2].width += deltaWidth
      Edge.RIGHT_SIDE          -> if (isWidthChangeOk) imageSizeAndPosCache[2].width += deltaWidth
      else                     -> return
    }

    // Fixing y keeps image 2's bottom at layoutHeight. The top row's heights follow, while its
    // widths stay unchanged because only the bottom divider moved.
    imageSizeAndPosCache[2].y = layoutHeight - imageSizeAndPosCache[2].height
    imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[2].height
    imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[2].height
    imageSizeAndPosCache[3].width = layoutWidth - imageSizeAndPosCache[2].width
    imageSizeAndPosCache[3].height = imageSizeAndPosCache[2].height
    // Image 3 starts where image 2 ends, so it picks up exactly the width that image 2 gives up.
    imageSizeAndPosCache[3].x = imageSizeAndPosCache[2].width
    imageSizeAndPosCache[3].y = imageSizeAndPosCache[2].y
    updateLayout()
  }


  private fun resizeBottomRightImage(deltaWidth: Float, deltaHeight: Float) {
    // Both deltas are subtracted because image 3's movable edges are its left and top sides, which
    // face the layout's interior.
    val isWidthChangeOk = minDimension <= imageSizeAndPosCache[3].width - deltaWidth &&
                          imageSizeAndPosCache[3].width - deltaWidth <= layoutWidth - minDimension

    val isHeightChangeOk = minDimension <= imageSizeAndPosCache[3].height - deltaHeight &&
                           imageSizeAndPosCache[3].height - deltaHeight <= layoutHeight - minDimension

    when (touchedImageEdge) {
      Edge.BOTTOM_RIGHT_CORNER -> return
      Edge.BOTTOM_SIDE         -> return
      Edge.RIGHT_SIDE          -> return
      Edge.TOP_RIGHT_CORNER    -> if (isHeightChangeOk) imageSizeAndPosCache[3].height -= deltaHeight
      Edge.TOP_LEFT_CORNER     -> {
        if (isWidthChangeOk) imageSizeAndPosCache[3].width -= deltaWidth
        if (isHeightChangeOk) imageSizeAndPosCache[3].height -= deltaHeight
      }
      Edge.BOTTOM_LEFT_CORNER  -> if (isWidthChangeOk) imageSizeAndPosCache[3].width -= deltaWidth
      Edge.LEFT_SIDE           -> if (isWidthChangeOk) imageSizeAndPosCache[3].width -= deltaWidth
      Edge.TOP_SIDE            -> if (isHeightChangeOk) imageSizeAndPosCache[3].height -= deltaHeight
      else                     -> return
    }

    // x and y are derived from the new size so that image 3 stays anchored to the bottom-right
    // corner of the layout.
    imageSizeAndPosCache[3].x = layoutWidth - imageSizeAndPosCache[3].width
    imageSizeAndPosCache[3].y = layoutHeight - imageSizeAndPosCache[3].height
    imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[3].height
    imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[3].height
    // Image 2 takes the rest of the bottom row and matches image 3's height and top, while the top
    // row only changes height.
    imageSizeAndPosCache[2].width = layoutWidth - imageSizeAndPosCache[3].width
    imageSizeAndPosCache[2].height = imageSizeAndPosCache[3].height
    imageSizeAndPosCache[2].y = imageSizeAndPosCache[3].y
    updateLayout()
  }


  companion object {
    const val TAG = "CollageView4Image4"
  }
}
