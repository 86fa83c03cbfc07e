/*
 * Holds the state the main screens share as LiveData: saved takes, the selected camera type, ad
 * visibility and the user. It seeds these from TakeResultStore and AhzyLib when it is built.
 * refreshUserState re-reads ad visibility and the user. saveHis builds a TakeResultBean and adds
 * it through TakeResultStore but leaves takeResultList untouched. reloadTakeList or
 * filterByCameraType must run afterwards to repopulate the list from TakeResultStore.mTakeList.
 */
package com.ixlavo.retrobeautycamera.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.User
import com.ahzy.common.util.AdManager
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.base.MYBaseViewModel
import toast.ToastUtil
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors

open class MainDataVm(app: Application) : MYBaseViewModel(app) {
    companion object {
        const val VIDEO_TYPE = 999
        const val PHOTO_TYPE = 299

        const val CAMERA_TYPE_689 = 689
        const val CAMERA_TYPE_589 = 589
        const val CAMERA_TYPE_789 = 789
        const val CAMERA_TYPE_899 = 899

        const val RATIO_0 = 0.0f
        const val RATIO_1 = 0.1f
        const val RATIO_2 = 0.2f

        /**
         * Keeps only sizes within 0.01 of a 1:1 ratio, then takes the largest of those. The two
         * filters below do the same for 9:16 and 3:4.
         */
        val squareSizeFilter: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0.01f),
            SizeSelectors.biggest() // largest available size
        )
        val tallSizeFilter: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.01f),
            SizeSelectors.biggest() // largest available size
        )
        val fourThreeSizeFilter: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0.01f),
            SizeSelectors.biggest() // largest available size
        )
    }

    var takeResultList: MutableLiveData<List<TakeResultBean>> = MutableLiveData<List<TakeResultBean>>().apply {
        value = TakeResultStore.mTakeList
    }
    var cameraType: MutableLiveData<Int> = MutableLiveData(CAMERA_TYPE_689)
    var showAd: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        // Ads show only when AhzyLib does not hide them and AdManager.isAdTrafficControl returns
        // true.
        value = !AhzyLib.isHiddenAd(app) && AdManager.isAdTrafficControl()
    }
    var user: MutableLiveData<User> = MutableLiveData<User>().apply {
        value = AhzyLib.getUser(app)
    }

    fun refreshUserState(){
        showAd.value = !AhzyLib.isHiddenAd(getApp()) && AdManager.isAdTrafficControl()
        user.value = AhzyLib.getUser(getApp())
    }

    /**
     * The type decides which path field gets the path. Any type other than VIDEO_TYPE or
     * PHOTO_TYPE leaves both fields null. The time is always 0L, and a confirmation toast follows.
     */
    fun saveHis(path: String?, type: Int = PHOTO_TYPE, cameraType: Int) {
        val take = TakeResultBean().also {
            it.time = 0L
            it.type = type
            it.cameraType = cameraType
            it.videoPath = if (type == VIDEO_TYPE) path else null
            it.imagePath = if (type == PHOTO_TYPE) path else null
        }
        with(TakeResultStore) { take.addToHis() }
        ToastUtil.show(getApp(), "成功保存到我的作品")
    }

    fun reloadTakeList() {
        takeResultList.value = TakeResultStore.mTakeList
    }

    open fun filterByCameraType() {
        // Builds a new list of the stored takes whose cameraType equals the selected one.
        // reloadTakeList brings back the unfiltered list.
        takeResultList.value = TakeResultStore.mTakeList.filter { it.cameraType == cameraType.value }.toMutableList()
    }
}
