// Stand-in for com.ahzy.common.data.bean.AhzyGlobalLiveData: app-wide state of the com.ahzy library.
package com.ahzy.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {
    /** The current user; null while nobody is signed in (always, unless a test sets one). */
    object AhzyUserLiveData : MutableLiveData<User?>()
}
