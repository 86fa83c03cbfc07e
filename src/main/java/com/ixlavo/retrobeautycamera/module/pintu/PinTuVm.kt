/*
 * Holds the collage screen's state: the image paths the user picked, whether storage access is
 * already granted, and four fixed templates, each pairing a preview icon with a CollageLayoutType.
 */
package com.ixlavo.retrobeautycamera.module.pintu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvenor.collageview.CollageViewFactory.CollageLayoutType
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.PinTuBean
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import permission.PermissionUtil

/**
 * 拼图
 */
class PinTuVm(app: Application) : MainDataVm(app) {

    /**
     * 选中的图片路径
     */
    var imagePaths: MutableList<String> = arrayListOf()

    /**
     * 是否已获取权限，创建时检查一次
     */
    var permissionGranted = MutableLiveData<Boolean>().apply {
        // Because this is a var MutableLiveData, the screen can set it after the user answers a
        // permission request; the permission list comes from AlbumPicker.storagePermissions().
        value = PermissionUtil.hasPermissions(app, AlbumPicker.storagePermissions())
    }

    /**
     * 拼图模板
     */
    val pinTuBeans = listOf(
        PinTuBean(R.drawable.icon_pintu1, CollageLayoutType.THREE_IMAGE_0),
        PinTuBean(R.drawable.icon_pintu2, CollageLayoutType.FOUR_IMAGE_0),
        PinTuBean(R.drawable.icon_pintu3, CollageLayoutType.FOUR_IMAGE_2),
        PinTuBean(R.drawable.icon_pintu4, CollageLayoutType.FOUR_IMAGE_4),
    )
}
