// Stand-in for com.ahzy.base.util.PageStackManager: closes the container pages hosting a fragment class.
package com.ahzy.base.util

import androidx.fragment.app.Fragment

object PageStackManager {

    // Live container activities, added in their onCreate and removed in their onDestroy.
    internal val containers = mutableListOf<ContainerActivity>()

    fun finishPage(fragmentClass: Class<out Fragment>) {
        containers.filter { it.fragmentClassName == fragmentClass.name }.forEach { it.finish() }
    }
}
