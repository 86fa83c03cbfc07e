/*
 * Supplies fixed home-screen data on top of MainDataVm: labelled menu entries and the camera
 * filter choices, each pairing a display name and icon with a CameraView filter.
 */
package com.ixlavo.retrobeautycamera.module.home

import android.app.Application

import com.otaliastudios.cameraview.filter.Filters
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamera.module.main.MainDataVm

class HomeVm(app: Application) : MainDataVm(app) {



     /**
      * Each entry pairs a label with two integers, kept in a read-only list.
      */
     val menuItems = listOf(
        Triple("改变比例", 7, -1),
        Triple("视频分割", 0, 1),
        Triple("视频滤镜", 6, 0),
        Triple("视频动画", 0, 3)
    )

    /**
     * The first entry uses Filters.NONE, giving an unfiltered preview, and every entry starts with
     * its last argument false.
     */
    val cameraFilters = listOf(
         CameraFilter("Origin", R.drawable.icon_camera1,     Filters.NONE, false),
         CameraFilter("FQS R", R.drawable.icon_camera2,      Filters.TINT, false),
         CameraFilter("IR", R.drawable.icon_camera3,         Filters.AUTO_FIX, false),
         CameraFilter("D Slide", R.drawable.icon_camera4,    Filters.BLACK_AND_WHITE, false),
         CameraFilter("CT2F", R.drawable.icon_camera5,       Filters.BRIGHTNESS, false),
         CameraFilter("S Classic", R.drawable.icon_camera6,  Filters.CROSS_PROCESS, false)
    )



}
