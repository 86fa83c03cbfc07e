// Stand-in for the VIP goods bean of the com.ahzy billing (shown by AhzyVipFragment's goods list).
package com.ahzy.common.data.bean

data class GoodInfo(val name: String, val price: String)
