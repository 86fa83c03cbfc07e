// Stand-in for com.ahzy.base.arch.list.ItemCallbackWithData: the framework's DiffUtil callback.
package com.ahzy.base.arch.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemCallbackWithData<T : Any> : DiffUtil.ItemCallback<T>() {

    // KeyedItems are the same item when their keys match; others when they are equal.
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is KeyedItem && newItem is KeyedItem) oldItem.getKey() == newItem.getKey()
        else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
