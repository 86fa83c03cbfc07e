// Stand-in for com.ahzy.common.util.a_2 (shrunk name in the host library): the VIP gate check.
package com.ahzy.common.util

import com.ahzy.common.data.bean.AhzyGlobalLiveData

class a_2 {
    companion object a {
        /** True while VIP is enabled and the current user is not a member. */
        fun i(): Boolean =
            VipConfigUtil.isVipEnabled() && AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus != true
    }
}
