/*
 * Keeps the VIP page's state: the goMain flag read from the restored bundle, and the current user,
 * which update reloads from AhzyLib into userData.
 */
package com.ixlavo.retrobeautycamera.module.mine

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.mine.vip.AhzyVipViewModel

class VipVm(app: Application) : AhzyVipViewModel(app) {

    var goMain = false

    var userData = MutableLiveData<User>()

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        // A null bundle makes the expression null, and !! then throws.
        goMain = bundle?.getBoolean("goMain", false)!!
    }

    override fun isLoginRequired(): Boolean = false

    fun update() {
        userData.value = AhzyLib.getUser(getApp())
    }

}
