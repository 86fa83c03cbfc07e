package com.ixlavo.retrobeautycamera.commd

/**
 * Ad unit ids of the main page.
 */
object AdConfig {
    const val adIdA: String = "main_interstitial"
    val adIdB: String? = "main_native"
}
