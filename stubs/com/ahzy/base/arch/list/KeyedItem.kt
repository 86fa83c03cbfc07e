// Stand-in for com.ahzy.base.arch.list.KeyedItem: a list item with a stable key.
package com.ahzy.base.arch.list

interface KeyedItem {
    fun getKey(): Any
}
