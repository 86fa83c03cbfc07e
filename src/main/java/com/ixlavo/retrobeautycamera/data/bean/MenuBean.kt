/*
 * Pairs a menu section title with its mutable list of item entries.
 */
package com.ixlavo.retrobeautycamera.data.bean

data class MenuBean(
    var menuTitle :String, var list: ArrayList<MenuItemBean>
)
