/*
 * Reports a filter-and-save outcome: the saved file's Uri, or the error.
 */
package com.peltazo.lib_ucrop.ucrop.callback

import android.net.Uri

/**
 * Result of [com.peltazo.lib_ucrop.ucrop.view.GestureCropImageView.filterAndSaveImage].
 */
interface BitmapFilterCallback {

    fun onFilterFailure(t: Throwable)

    fun onFilterSaved(resultUri: Uri)
}
