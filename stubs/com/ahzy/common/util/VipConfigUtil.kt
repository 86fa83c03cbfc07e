// Stand-in for com.ahzy.common.util.VipConfigUtil: the host's VIP switch (VIP features in force).
package com.ahzy.common.util

object VipConfigUtil {
    fun isVipEnabled(): Boolean = true
}
