/*
 * Parcelable capture record with an optional video or image path, a time and a filter, usable as a
 * keyed list item.
 */
package com.ixlavo.retrobeautycamera.data.bean

import android.os.Parcelable
import com.ahzy.base.arch.list.KeyedItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeResultBean(
    var type: Int? = null,
    var cameraType: Int? = null,

    var videoPath: String? = null,
    var imagePath: String? = null,

    var time: Long = 0L,
    var filter: String? = null
) : Parcelable, KeyedItem {
    /**
     * The image path wins over the video path. Items with neither path all share the same fallback
     * key.
     */
    override fun getKey(): Any {
        return imagePath ?: videoPath ?: ""
    }

    override fun toString(): String {
        return "TakeResultBean(type='$type', videoPath='$videoPath', imagePath='$imagePath')"
    }
}
