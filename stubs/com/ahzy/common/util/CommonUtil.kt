// Stand-in for com.ahzy.common.util.CommonUtil: host utilities read by the Home binding.
package com.ahzy.common.util

object CommonUtil {
    /** Image url from the host's remote config; there is none here, so the layout's own image stays. */
    fun getImage(): String? = null
}
