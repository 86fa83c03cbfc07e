package com.ixlavo.retrobeautycamera.commd

import android.app.Activity

/**
 * Ads here are stand-ins: nothing is fetched or displayed.
 */
object AdManager {

    /**
     * Preloads the page's ads; there is nothing to fetch.
     */
    fun loadAd(activity: Activity, reload: Boolean = false) {
    }
}
