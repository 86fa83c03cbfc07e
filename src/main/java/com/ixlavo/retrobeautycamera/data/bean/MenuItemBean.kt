/*
 * List item whose key is its Menu constant's name, so two items with one type share a key.
 */
package com.ixlavo.retrobeautycamera.data.bean

import com.ahzy.base.arch.list.KeyedItem

data class MenuItemBean(
    var resId :String, var type: Menu, var vip :Boolean = false
):KeyedItem {
    override fun getKey(): Any
        = type.name

}
