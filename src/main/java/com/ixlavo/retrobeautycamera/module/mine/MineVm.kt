package com.ixlavo.retrobeautycamera.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.mine.AhzyMineViewModel
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore

class MineVm(app: Application) : AhzyMineViewModel(app) {

    var takeResults = MutableLiveData<List<TakeResultBean>>().apply {
        // Holds at most the latest three stored results. An empty store gives an empty list.
        value = TakeResultStore.mTakeList.takeLast(3).toMutableList()
    }

    fun refresh() {
        // Same slice as the initial value, taken again from the current store.
        takeResults.value = TakeResultStore.mTakeList.takeLast(3).toMutableList()
    }

}
