// Stand-in for com.ahzy.base.arch.list.adapter.CommonAdapter: a data-binding ListAdapter
// (also usable as a ViewPager2 adapter).
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.ahzy.base.arch.list.ItemCallbackWithData
import listener.ItemClickListener

/**
 * variableId: the item layout's variable that gets the item.
 * clickVariableId: if not 0, the item layout's variable that gets a View.OnClickListener passing
 * the clicked view on to itemClickListener.
 * bindingClickListeners: extra variables (id -> value) set on every item binding.
 */
abstract class CommonAdapter<T : Any>(
    listDataComparator: ItemCallbackWithData<T>,
    private val variableId: Int,
    private val clickVariableId: Int = 0,
    private val bindingClickListeners: Map<Int, Any?>? = null,
    private val itemClickListener: ItemClickListener<T>? = null
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(listDataComparator) {

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        val owner = ViewTreeLifecycleOwner.get(parent) ?: parent.context as? LifecycleOwner
        if (owner != null) binding.lifecycleOwner = owner
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.setVariable(variableId, item)
        if (clickVariableId != 0) {
            binding.setVariable(clickVariableId, View.OnClickListener { v ->
                itemClickListener?.onItemClick(holder.itemView, v, item, holder.bindingAdapterPosition)
            })
        }
        bindingClickListeners?.forEach { (id, value) -> binding.setVariable(id, value) }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                itemClickListener.onItemClick(v, v, item, holder.bindingAdapterPosition)
            }
        }
        binding.executePendingBindings()
    }
}
