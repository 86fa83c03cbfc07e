/*
 * Sends every VIP prompt to the same page by calling VipFragment.show with the given activity.
 */
package com.ixlavo.retrobeautycamera.commd

import android.app.Activity
import com.ixlavo.retrobeautycamera.module.mine.VipFragment

object AdHelper {

    /**
     * Opens the VIP page; key names where it was opened from.
     */
    fun startVip(activity: Activity, key: String) {
        VipFragment.show(activity)
    }
}
