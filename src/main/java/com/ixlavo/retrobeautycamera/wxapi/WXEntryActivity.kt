/*
 * When created, this activity hands itself to WePayHelper.handleIntent and then to
 * WechatUtil.handleIntent, in that order, and sets no layout of its own.
 */
package com.ixlavo.retrobeautycamera.wxapi

import android.app.Activity
import android.os.Bundle
import com.ahzy.huifuwepay.WePayHelper
import com.ahzy.wechatloginpay.WechatUtil

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WePayHelper.handleIntent(this)
        WechatUtil.handleIntent(this)
    }
}
