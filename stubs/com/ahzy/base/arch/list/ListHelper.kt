// Stand-in for com.ahzy.base.arch.list.ListHelper: factory of the framework's diff callback.
package com.ahzy.base.arch.list

object ListHelper {
    fun <T : Any> createItemCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()
}
