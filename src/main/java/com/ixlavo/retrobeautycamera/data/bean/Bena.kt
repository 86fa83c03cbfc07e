package com.ixlavo.retrobeautycamera.data.bean

import com.otaliastudios.cameraview.filter.Filters
import com.ixlavo.retrobeautycamera.R
import sg.a_2
import sg.c0_2
import sg.d0_2
import sg.e1_2
import sg.f1_2
import sg.g_2
import sg.h0_2
import sg.h1_2
import sg.h2_2
import sg.j1_2
import sg.k0_2
import sg.l0_2
import sg.m1_2
import sg.n0_2
import sg.n_2
import sg.q
import sg.v_2
import sg.w1_2
import sg.y
import sg.y0_2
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
fun createFilterForType(type: Menu): c0_2 {
    return when (type) {
        Menu.FILTER_1 -> q(2f)
        Menu.FILTER_2 -> w1_2()
        Menu.FILTER_3 -> k0_2()
        Menu.FILTER_4 -> e1_2()
        Menu.FILTER_5 -> n0_2(90f)
        Menu.FILTER_6 -> g_2(0.5f)
        Menu.FILTER_7 -> h0_2()
        Menu.FILTER_8 -> m1_2().apply { D(2f) }
        Menu.FILTER_9 -> a_2().apply {
            // Nine values taken as three rows of three (-1 0 1 / -2 0 2 / -1 0 1). Each row sums
            // to zero.
            H(floatArrayOf(-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f))
        }
        Menu.FILTER_10 -> y()
        Menu.FILTER_11 -> f1_2()
        Menu.FILTER_12 -> {
            // d0_2 receives these in the order they are added: q, v_2, then h0_2.
            val filters = LinkedList<c0_2>()
            filters.add(q())
            filters.add(v_2())
            filters.add(h0_2())
            d0_2(filters)
        }
        Menu.FILTER_13 -> j1_2(3f)
        Menu.FILTER_14 -> n_2()
        Menu.FILTER_15 -> l0_2(0f, 3f)
        Menu.FILTER_16 -> y0_2(3f, floatArrayOf(0.6f, 0.45f, 0.3f, 1f))
        Menu.FILTER_17 -> h2_2(5000f, 0f)
        Menu.FILTER_18 -> h1_2(3f, 3f, 3f)
        else -> throw IllegalStateException("No filter of that type!")
    }
}

/**
 * The getter calls through on every read, but cameraFilterList keeps the value from its first
 * read.
 */
val vipIconShow: Boolean
    get() = com.ahzy.common.util.a_2.a.i()
