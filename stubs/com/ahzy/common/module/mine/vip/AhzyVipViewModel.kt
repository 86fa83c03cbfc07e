// Stand-in for com.ahzy.common.module.mine.vip.AhzyVipViewModel: the VIP page's base view model,
// with the host billing replaced by one that never gets paid.
package com.ahzy.common.module.mine.vip

import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.PayChannel

open class AhzyVipViewModel(app: Application) : AndroidViewModel(app) {

    /** The chosen payment channel. */
    val oPayChannel = MutableLiveData<PayChannel>()

    /** Channels the billing offers. */
    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply {
        add(PayChannel.WEPAY)
        add(PayChannel.ALIPAY)
    }

    /** The VIP goods on sale (the host's catalog). */
    val oGoodList = listOf(
        GoodInfo("月度会员", "¥18"),
        GoodInfo("年度会员", "¥68"),
        GoodInfo("永久会员", "¥98")
    )

    /** Gets the page arguments. */
    open fun onRestoreState(bundle: Bundle?) {}

    open fun isLoginRequired(): Boolean = true

    fun getApp(): Application = getApplication()

    fun pay(payChannel: PayChannel) {
        oPayChannel.value = payChannel
        if (isLoginRequired() && AhzyLib.getUser(getApp()) == null) {
            toast("请先登录")
            return
        }
        // Billing stand-in: no payment provider is reachable, so every order ends unpaid.
        toast("支付未完成")
    }

    private fun toast(msg: String) = Toast.makeText(getApp(), msg, Toast.LENGTH_SHORT).show()
}
