/*
 * Binds CameraFilter items into the item_take_filter layout through CommonAdapter. Each item goes
 * in as the BR.item binding variable, and the given LiveData map and item click listener are
 * passed through unchanged.
 */
package com.ixlavo.retrobeautycamera.module.take1

import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamerao.BR
import listener.ItemClickListener

class FilterMenuAdapter(
    data: ItemCallbackWithData<CameraFilter>,
    bindingClickListeners: Map<Int, MutableLiveData<CameraFilter>>,
    itemClickListener: ItemClickListener<CameraFilter>,
) : CommonAdapter<CameraFilter>(data, BR.item, bindingClickListeners = bindingClickListeners, itemClickListener = itemClickListener) {

    /**
     * Every view type uses this one row layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_take_filter
    }
}
