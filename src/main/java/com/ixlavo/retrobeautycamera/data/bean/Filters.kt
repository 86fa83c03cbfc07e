/*
 * Holds the two filter catalogues. cameraFilterList is a fixed, shared list of live camera
 * filters; each entry pairs a name and drawable with a CameraView Filters constant and a Boolean
 * taken from vipIconShow, or false. createFilterForType builds a GPUImage filter for an edit-menu
 * choice. Each call makes a fresh instance, so a caller can change a filter's settings without
 * affecting filters built by other calls.
 */
package com.ixlavo.retrobeautycamera.data.bean

import com.otaliastudios.cameraview.filter.Filters
import com.ixlavo.retrobeautycamera.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import java.util.LinkedList

/**
 * vipIconShow is read once, when this list is first built, so later changes to it do not update
 * the vip flags here.
 */
val cameraFilterList = listOf(
    CameraFilter("Origin", R.drawable.icon_take_filter8, Filters.NONE, false),

    CameraFilter("FQS R", R.drawable.icon_take_filter1, Filters.TINT, false),
    CameraFilter("IR", R.drawable.icon_take_filter2, Filters.AUTO_FIX, false),
    CameraFilter("D Slide", R.drawable.icon_take_filter3, Filters.BLACK_AND_WHITE, vipIconShow),
    CameraFilter("CT2F", R.drawable.icon_take_filter4, Filters.BRIGHTNESS, vipIconShow),
    CameraFilter("S Classic", R.drawable.icon_take_filter5, Filters.CROSS_PROCESS, vipIconShow),
    CameraFilter("135 NE", R.drawable.icon_take_filter6, Filters.DOCUMENTARY, false),
    CameraFilter("S 67", R.drawable.icon_take_filter7, Filters.DUOTONE, vipIconShow),
    CameraFilter("D FunS", R.drawable.icon_take_filter8, Filters.GAMMA, false),
    CameraFilter("Classic U", R.drawable.icon_take_filter9, Filters.GRAIN, vipIconShow),
    CameraFilter("DQS", R.drawable.icon_take_filter10, Filters.GRAYSCALE, false),
    CameraFilter("NT16", R.drawable.icon_take_filter11, Filters.HUE, vipIconShow),
    CameraFilter("135 SR", R.drawable.icon_take_filter12, Filters.INVERT_COLORS, false),
    CameraFilter("CPM35", R.drawable.icon_take_filter13, Filters.LOMOISH, vipIconShow),
    CameraFilter("Golf", R.drawable.icon_take_filter14, Filters.POSTERIZE, vipIconShow),
    CameraFilter("VHS", R.drawable.icon_take_filter15, Filters.SATURATION, vipIconShow),
    CameraFilter("DCR", R.drawable.icon_take_filter16, Filters.SHARPNESS, false),
    CameraFilter("Puli", R.drawable.icon_take_filter17, Filters.TEMPERATURE, false),
)


/**
 * Only FILTER_1 to FILTER_18 are handled. Menu, crop and rotate constants throw
 * IllegalStateException. Each call builds a new instance.
 */
fun createFilterForType(type: Menu): GPUImageFilter {
    // Callers must pass FILTER_1 to FILTER_18 only, or catch IllegalStateException. Every branch
    // builds its filter with the settings written in that branch.
    return when (type) {
        // Arguments given here are fixed for each type; a filter built with no arguments runs with
        // its library defaults.
        Menu.FILTER_1 -> GPUImageContrastFilter(2f)
        Menu.FILTER_2 -> GPUImageSwirlFilter()
        Menu.FILTER_3 -> GPUImageHazeFilter()
        Menu.FILTER_4 -> GPUImagePixelationFilter()
        Menu.FILTER_5 -> GPUImageHueFilter(90f)
        Menu.FILTER_6 -> GPUImageBrightnessFilter(0.5f)
        Menu.FILTER_7 -> GPUImageGrayscaleFilter()
        // apply sets the sharpness on the new instance before it is returned as the branch value.
        Menu.FILTER_8 -> GPUImageSharpenFilter().apply { setSharpness(2f) }
        Menu.FILTER_9 -> GPUImage3x3ConvolutionFilter().apply {
            // Nine values taken as three rows of three (-1 0 1 / -2 0 2 / -1 0 1). Each row sums
            // to zero.
            setConvolutionKernel(floatArrayOf(-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f))
        }
        Menu.FILTER_10 -> GPUImageEmbossFilter()
        Menu.FILTER_11 -> GPUImagePosterizeFilter()
        // The group takes the list as built and acts as one filter to the caller; reordering the
        // adds changes the output image.
        Menu.FILTER_12 -> {
            // The group runs these in the order they are added: contrast, edges, then grayscale.
            val filters = LinkedList<GPUImageFilter>()
            filters.add(GPUImageContrastFilter())
            filters.add(GPUImageDirectionalSobelEdgeDetectionFilter())
            filters.add(GPUImageGrayscaleFilter())
            // The members are created here, so no other call shares them.
            GPUImageFilterGroup(filters)
        }
        Menu.FILTER_13 -> GPUImageSaturationFilter(3f)
        Menu.FILTER_14 -> GPUImageColorDodgeBlendFilter()
        Menu.FILTER_15 -> GPUImageHighlightShadowFilter(0f, 3f)
        Menu.FILTER_16 -> GPUImageMonochromeFilter(3f, floatArrayOf(0.6f, 0.45f, 0.3f, 1f))
        Menu.FILTER_17 -> GPUImageWhiteBalanceFilter(5000f, 0f)
        Menu.FILTER_18 -> GPUImageRGBFilter(3f, 3f, 3f)
        else -> throw IllegalStateException("No filter of that type!")
    }
}

/**
 * The getter calls through on every read, but cameraFilterList keeps the value from its first
 * read.
 */
val vipIconShow: Boolean
    get() = com.ahzy.common.util.a_2.a.i()
