/*
 * Holds the photo-editing screen's state as LiveData: the image path from the bundle, the selected
 * menu item, storage permission, loading and menu visibility, and the secondary menu title. The
 * init block builds the three first-level menus (MENU_CAT, MENU_ROTATE, MENU_FILER). Each menu
 * holds its second-level items. The filter items' lock flags are computed once from the VIP state
 * at construction.
 */
package com.ixlavo.retrobeautycamera.module.xiutu

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.util.VipConfigUtil
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.Menu.*
import com.ixlavo.retrobeautycamera.data.bean.MenuBean
import com.ixlavo.retrobeautycamera.data.bean.MenuItemBean
import com.ixlavo.retrobeautycamera.data.bean.XiuTuBean
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import permission.PermissionUtil

/**
 * Image path comes from the XiutuFragment.KEY_PATH bundle key and is null when the key is absent.
 */
class XiuTuVm(app: Application, bundle: Bundle) : MainDataVm(app) {

    /**
     * 图片地址
     */
    var imagePath = MutableLiveData<String>().apply { value = bundle.getString(XiutuFragment.KEY_PATH) }

    /**
     * Starts with no value, and nothing in this class sets it.
     */
    var selectedItem = MutableLiveData<MenuItemBean>()


    /**
     * 是否已获取权限
     */
    var permissionGranted = MutableLiveData<Boolean>().apply {
        // This check runs once, when the view model is created. The value does not follow later
        // permission changes unless it is set again.
        value = PermissionUtil.hasPermissions(
            app, AlbumPicker.storagePermissions().toList()
        )
    }

    /**
     * 二级菜单标题
     */
    var secondaryMenuTitle: MutableLiveData<String> = MutableLiveData("二级菜单")

    /**
     * 加载状态
     */
    var loading = MutableLiveData(false)

    /**
     * 菜单是否展开
     */
    var menuShowing = MutableLiveData(false)

    /**
     * 返回该内容是否对当前用户锁定
     */
    fun isLockedForUser(): Boolean {
        // Returns locked only when VIP is enabled and the user's mStatus is not true. A null user
        // or null mStatus counts as locked. With VIP disabled, the result is false for every user.
        return VipConfigUtil.isVipEnabled() && AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus != true
    }

    /**
     * 一级菜单数据
     */
    var menuList: MutableList<XiuTuBean> = arrayListOf()

    /**
     * Property initializers and init blocks run in textual order, so menuList must stay declared
     * above this block or the adds would hit an uninitialized list.
     */
    init {
        // Each XiuTuBean pairs an icon resource name and a menu key with a MenuBean that is titled
        // by that key's title and holds its items.
        menuList.add(
            XiuTuBean(
                "icon_menu_cut",
                MENU_CAT,
                MenuBean(
                    MENU_CAT.title, arrayListOf(
                        MenuItemBean("icon_menu_11", CAT_11),
                        MenuItemBean("icon_menu_23", CAT_23),
                        MenuItemBean("icon_menu_32", CAT_32),
                        MenuItemBean("icon_menu_34", CAT_34),
                        MenuItemBean("icon_menu_43", CAT_43),
                        MenuItemBean("icon_menu_169", CAT_169),
                        MenuItemBean("icon_menu_916", CAT_916),
                    )
                )
            )
        )
        // Like the MENU_CAT items, these pass no third argument, so they take MenuItemBean's
        // default for it.
        menuList.add(
            XiuTuBean(
                "icon_menu_rotion",
                MENU_ROTATE,
                MenuBean(
                    MENU_ROTATE.title, arrayListOf(
                        MenuItemBean("icon_menu_left_rotion", ROTATE_LEFT_90),
                        MenuItemBean("icon_menu_right_rotion", ROTATE_RIGHT_90),
                        MenuItemBean("icon_menu_ver", ROTATE_VERTICAL),
                        MenuItemBean("icon_menu_hor", ROTATE_HORIZONTAL),
                    )
                )
            )
        )

        // FILTER_1, 2, 4 and 6 are never locked. The other fourteen use isLockedForUser() as
        // evaluated now, so a user who later becomes VIP still sees them locked until a new view
        // model is built.
        menuList.add(
            XiuTuBean(
                "icon_menu_filter",
                MENU_FILER,
                MenuBean(
                    MENU_FILER.title, arrayListOf(
                        MenuItemBean("icon_menu_filter01", FILTER_1, false),
                        MenuItemBean("icon_menu_filter02", FILTER_2, false),
                        MenuItemBean("icon_menu_filter03", FILTER_3, isLockedForUser()),
                        MenuItemBean("icon_menu_filter04", FILTER_4, false),
                        MenuItemBean("icon_menu_filter05", FILTER_5, isLockedForUser()),
                        MenuItemBean("icon_menu_filter06", FILTER_6, false),
                        MenuItemBean("icon_menu_filter07", FILTER_7, isLockedForUser()),
                        MenuItemBean("icon_menu_filter08", FILTER_8, isLockedForUser()),
                        MenuItemBean("icon_menu_filter09", FILTER_9, isLockedForUser()),
                        MenuItemBean("icon_menu_filter10", FILTER_10, isLockedForUser()),
                        MenuItemBean("icon_menu_filter11", FILTER_11, isLockedForUser()),
                        MenuItemBean("icon_menu_filter12", FILTER_12, isLockedForUser()),
                        MenuItemBean("icon_menu_filter13", FILTER_13, isLockedForUser()),
                        MenuItemBean("icon_menu_filter14", FILTER_14, isLockedForUser()),
                        MenuItemBean("icon_menu_filter15", FILTER_15, isLockedForUser()),
                        MenuItemBean("icon_menu_filter16", FILTER_16, isLockedForUser()),
                        MenuItemBean("icon_menu_filter17", FILTER_17, isLockedForUser()),
                        MenuItemBean("icon_menu_filter18", FILTER_18, isLockedForUser()),
                    )
                )
            )
        )
    }
}
