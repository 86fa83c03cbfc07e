/*
 * Holds the size, frame choice and images once, and builds a new template view of the chosen type
 * on each getCollageView call. The spread copies the images into a fresh array for every view, so
 * views built from one factory never share that array. Calling it again with the same type gives a
 * second, separate view.
 */
package com.zalvenor.collageview

import android.content.Context
import com.zalvenor.collageview.views.AbstractCollageView
import com.zalvenor.collageview.views.CollageView4Image2
import com.zalvenor.collageview.views.CollageView4Image4
import com.zalvenor.collageview.views.CollageViewHorizontal
import com.zalvenor.collageview.views.CollageViewVertical

/**
 * Builds a collage template of the given size over the given images.
 */
class CollageViewFactory(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val withFrame: Boolean,
    private vararg val imageUris: String
) {

    enum class CollageLayoutType {
        /** Side-by-side columns, one per image. */
        THREE_IMAGE_0,

        /** Rows one above the other, one per image. */
        FOUR_IMAGE_0,

        /** Two columns, the left split 2:1 and the right 1:2. */
        FOUR_IMAGE_2,

        /** Two rows, the top split 2:1 and the bottom 1:2. */
        FOUR_IMAGE_4
    }

    /**
     * Every branch passes the same arguments in the same order; the type only picks the template
     * class.
     */
    fun getCollageView(type: CollageLayoutType): AbstractCollageView = when (type) {
        CollageLayoutType.THREE_IMAGE_0 -> CollageViewHorizontal(context, width, height, withFrame, arrayOf(*imageUris))
        CollageLayoutType.FOUR_IMAGE_0 -> CollageViewVertical(context, width, height, withFrame, arrayOf(*imageUris))
        CollageLayoutType.FOUR_IMAGE_2 -> CollageView4Image2(context, width, height, withFrame, arrayOf(*imageUris))
        CollageLayoutType.FOUR_IMAGE_4 -> CollageView4Image4(context, width, height, withFrame, arrayOf(*imageUris))
    }
}
