/*
 * A mutable cell rectangle that templates rewrite in place and updateLayout reads back.
 */
package com.zalvenor.collageview.util

/**
 * Size and top-left position of one collage cell, in px of the collage view.
 */
class ImageBounds(var width: Float, var height: Float, originX: Float, originY: Float) {
    var x: Float = originX
    var y: Float = originY
}
