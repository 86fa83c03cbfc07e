// Stands in for com.ahzy.huifuwepay.WePayHelper (WeChat pay callback helper). No WeChat SDK here: the intent
// carries no pay response, so nothing is paid; the entry page is closed.
package com.ahzy.huifuwepay

import android.app.Activity
import android.util.Log

object WePayHelper {
    fun handleIntent(activity: Activity) {
        Log.i("WePayHelper", "no pay response in ${activity.intent}: not paid")
        activity.finish()
    }
}
