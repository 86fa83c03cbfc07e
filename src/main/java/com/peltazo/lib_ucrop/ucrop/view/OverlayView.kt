/*
 * Gives uCrop's overlay the default frame, grid and dimmed-layer look it would get inside uCrop's
 * own layout, so it can stand alone in this module's UCropView. It also maps an integer mode onto
 * freestyle cropping on or off.
 */
package com.peltazo.lib_ucrop.ucrop.view

import android.content.Context
import android.util.AttributeSet
import com.yalantis.ucrop.R

/**
 * uCrop's crop overlay (frame, grid, dimmed layer) with the fork's freestyle mode setter.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.yalantis.ucrop.view.OverlayView(context, attrs, defStyle) {

    init {
        // uCrop's default frame, grid and dimmed-layer styles (its UCropView reads them from its
        // own attributes).
        context.obtainStyledAttributes(null, R.styleable.ucrop_UCropView).apply {
            // With a null attribute set, each value processStyledAttributes reads falls back to
            // its default. The array is recycled straight after.
            processStyledAttributes(this)
            recycle()
        }
    }

    /**
     * 0 keeps the crop frame fixed; any other mode lets the user drag it.
     */
    fun setFreestyleCropMode(mode: Int) {
        setFreestyleCropEnabled(mode != 0)
    }
}
