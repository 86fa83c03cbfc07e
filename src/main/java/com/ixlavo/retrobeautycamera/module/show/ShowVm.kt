/*
 * Keeps the position that the viewer opens at, taken from the ARG_INDEX argument.
 */
package com.ixlavo.retrobeautycamera.module.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlavo.retrobeautycamera.module.main.MainDataVm

/**
 * The works come from MainDataVm.takeResultList; reloadTakeList refreshes them.
 */
class ShowVm(app: Application, bundle: Bundle?) : MainDataVm(app) {

    // 打开时显示的位置
    private val index = MutableLiveData(bundle?.getInt(ShowFragment.ARG_INDEX) ?: 0)

    /**
     * This is a read-only view of the start index; a null bundle, or one without ARG_INDEX, yields
     * 0, since Bundle.getInt defaults to 0.
     */
    fun getIndex(): LiveData<Int> = index
}
