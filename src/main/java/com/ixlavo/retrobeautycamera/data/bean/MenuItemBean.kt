package com.ixlavo.retrobeautycamera.data.bean

import com.ahzy.base.arch.list.j_2

data class MenuItemBean(
    var resId :String, var type: Menu, var vip :Boolean = false
):j_2 {
    /**
     * The key comes only from type, so items with the same Menu share a key.
     */
    override val key: Any
        get() = type.name

}
