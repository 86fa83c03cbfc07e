/*
 * Shows each collage-layout option as a list row: the base adapter binds the bean and forwards
 * clicks to the fragment, then the row image is set from the bean's drawable resource.
 */
package com.ixlavo.retrobeautycamera.module.pintu

import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.data.bean.PinTuBean
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.ItemPintuBinding

class PinTuAdapter(data: ItemCallbackWithData<PinTuBean>,private val fragment: PinTuFragment) :
    CommonAdapter<PinTuBean>(data, BR.item, itemClickListener = fragment) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_pintu

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemPintuBinding
        // The bean is read by position from the view model's list, not the submitted list, so both
        // lists must keep the same order and size.
        val item = fragment.viewModel.pinTuBeans[position]
        binding.image.setImageResource(item.resId)
    }
}
