/*
 * Ad and VIP-gate helpers that pages call. showAd and showRewarded run their success callback at
 * once, on the calling thread, so code placed there continues straight away. checkVip picks its
 * callback from the VIP config switch and the signed-in user's status: a null user counts as not
 * VIP.
 */
package com.ixlavo.retrobeautycamera.commd

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ahzy.common.AhzyLib
import com.ahzy.common.util.VipConfigUtil

// Ads are stand-ins: nothing is shown; an ad "shows" and calls back at once.

/**
 * Banner for key in container.
 */
fun Fragment.loadBanner(key: String, container: ViewGroup) {
}

/**
 * Interstitial for key; onDone runs once it is closed.
 */
fun Activity.showAd(key: String, onDone: () -> Unit = {}) {
    onDone()
}

/**
 * Rewarded ad: done runs once it has been watched, doneNoAd when none could be shown.
 */
fun showRewarded(activity: Activity, done: () -> Unit, doneNoAd: () -> Unit) {
    done()
}

/**
 * VIP gate: onSuccess for a VIP user (or while VIP is switched off), else onFailure.
 */
fun checkVip(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
    if (!VipConfigUtil.isVipEnabled() || AhzyLib.getUser(activity)?.mStatus == true) onSuccess() else onFailure()
}
