// Stand-in for com.ahzy.common.AhzyLib: the host library's user and ad switches. Never signed in.
package com.ahzy.common

import android.content.Context
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User

object AhzyLib {

    fun isHiddenAd(context: Context): Boolean = false

    fun getUser(context: Context): User? = AhzyGlobalLiveData.AhzyUserLiveData.value

    /** Test hook only: the app never calls it, so nobody is signed in or VIP unless a test does. */
    fun setUser(context: Context, user: User?) {
        AhzyGlobalLiveData.AhzyUserLiveData.value = user
    }
}
