/*
 * Pairs an Int resource id with a collage layout type from the collage view factory.
 */
package com.ixlavo.retrobeautycamera.data.bean

import com.zalvenor.collageview.CollageViewFactory

data class PinTuBean(
    var resId: Int, var type: CollageViewFactory.CollageLayoutType
)
