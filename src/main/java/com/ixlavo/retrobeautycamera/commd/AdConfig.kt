/*
 * Constant keys that the main page passes to the ad helpers.
 */
package com.ixlavo.retrobeautycamera.commd

/**
 * Ad unit ids of the main page.
 */
object AdConfig {
    const val interstitialAdId: String = "main_interstitial"
    val nativeAdId: String? = "main_native"
}
