/*
 * Parcelable record pairing a display name and Int icon resource with a CameraView Filters value
 * and a vip flag.
 */
package com.ixlavo.retrobeautycamera.data.bean

import android.os.Parcelable
import com.otaliastudios.cameraview.filter.Filters
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraFilter(
    val name: String,
    val icon: Int,
    val filter: Filters,
    val vip: Boolean
) : Parcelable
