// Stand-in for com.ahzy.common.util.CommonConfig: host configuration read by the Mine binding.
package com.ahzy.common.util

object CommonConfig {
    fun isVipEnabled(): Boolean = VipConfigUtil.isVipEnabled()
}
