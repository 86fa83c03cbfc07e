// Stand-in for com.ahzy.common.util.AdManager: the host's ad traffic switch (ads allowed).
package com.ahzy.common.util

object AdManager {
    fun isAdTrafficControl(): Boolean = true
}
