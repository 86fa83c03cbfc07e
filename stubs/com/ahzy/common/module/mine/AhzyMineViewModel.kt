// Stand-in for com.ahzy.common.module.mine.AhzyMineViewModel: the Mine page's base view model.
package com.ahzy.common.module.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User

open class AhzyMineViewModel(app: Application) : AndroidViewModel(app) {
    /** The current user (the app-wide user LiveData). */
    val oUser: MutableLiveData<User?> = AhzyGlobalLiveData.AhzyUserLiveData
}
