/*
 * Does the same as WXEntryActivity: on creation it passes itself to WePayHelper and then
 * WechatUtil to handle its intent, without showing any layout.
 */
package com.ixlavo.retrobeautycamera.wxapi

import android.app.Activity
import android.os.Bundle
import com.ahzy.huifuwepay.WePayHelper
import com.ahzy.wechatloginpay.WechatUtil

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WePayHelper.handleIntent(this)
        WechatUtil.handleIntent(this)
    }
}
