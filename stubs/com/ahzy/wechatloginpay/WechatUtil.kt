// Stands in for com.ahzy.wechatloginpay.WechatUtil (WeChat sign-in/pay callback helper). No WeChat SDK here: the
// intent carries no sign-in or pay response, so nobody is signed in and nothing is paid; the entry page is closed.
package com.ahzy.wechatloginpay

import android.app.Activity
import android.util.Log

object WechatUtil {
    fun handleIntent(activity: Activity) {
        Log.i("WechatUtil", "no WeChat response in ${activity.intent}: not signed in, not paid")
        activity.finish()
    }
}
