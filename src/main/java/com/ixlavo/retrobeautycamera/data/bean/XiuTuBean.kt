/*
 * List item pairing a resource id with a Menu and a MenuBean, keyed by the Menu's title.
 */
package com.ixlavo.retrobeautycamera.data.bean

import com.ahzy.base.arch.list.KeyedItem

data class XiuTuBean(var resId: String, var type: Menu, var menuBean: MenuBean) : KeyedItem {
    override fun getKey(): Any {
        return type.title
    }

    override fun toString(): String {
        return "XiuTuBean(resId=$resId, type=$type, menuBean=$menuBean)"
    }
}
