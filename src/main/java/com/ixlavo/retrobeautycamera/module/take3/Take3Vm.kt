/*
 * Drives the background camera screen, a photo-only counterpart of Take2Vm. It tracks permissions,
 * lens facing, preview readiness and whether a shot is in progress, and offers a 3-second
 * countdown toggle. runDelayed calls the caller's block after the countdown, and saveBitmap stores
 * the photo in the take directory and hands its path to the callback registered with onTakeResult.
 * It also carries a list of print sizes in pixels and the chosen size name.
 */
package com.ixlavo.retrobeautycamera.module.take3

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.size.SizeSelector
import com.ixlavo.retrobeautycamera.data.bean.Specification
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionUtil
import toast.ToastUtil
import java.io.File

/**
 * 背景相机
 */
class Take3Vm(app: Application, bundle: Bundle?) : MainDataVm(app) {

    // 所需权限
    val permissions = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    /**
     * Checked once, when the ViewModel is created.
     */
    var permissionGranted = MutableLiveData(PermissionUtil.hasPermissions(app, permissions))
    var isTaking = MutableLiveData(false)
    var sizeSelector = MutableLiveData<SizeSelector>()
    var isFrontFacing = MutableLiveData<Boolean>()
    // 相机打开后才可拍摄
    var previewReady = MutableLiveData(false)
    // 只拍照
    var takeMode = MutableLiveData(PHOTO_TYPE)
    // 拍照前倒计时秒数
    var delayTime = 0
    // 倒计时剩余秒数
    var mDownTime = MutableLiveData(0)

    // 规格（像素宽高）
    val specifications = listOf(
        Specification("一寸", 295, 413),
        Specification("小一寸", 260, 378),
        Specification("大一寸", 390, 567),
        Specification("二寸", 413, 579),
        Specification("小二寸", 413, 531),
    )
    /**
     * Starts as 默认 (default), a name that matches none of the entries in specifications.
     */
    var specificationName = MutableLiveData("默认")

    private var takeResultCallback: (TakeResultBean) -> Unit = {}

    fun onTakeResult(callback: (TakeResultBean) -> Unit) {
        takeResultCallback = callback
    }

    // 倒计时开关
    fun onTopIconClick() {
        // Toggles between 0 and 3 seconds: going from 0 to 3 shows the 3-second toast, and going
        // from 3 to 0 shows the closed toast.
        delayTime = if (delayTime == 0) 3 else 0
        ToastUtil.show(getApp(), if (delayTime == 0) "倒计时已关闭" else "倒计时${delayTime}秒")
    }

    // 切换前后摄像头
    fun onBottomIconClick() {
        // null and false both become true, and true becomes false; the value starts null.
        isFrontFacing.value = isFrontFacing.value != true
    }

    /** 倒计时结束后执行 block，0 秒时立即执行 */
    fun runDelayed(seconds: Int, block: () -> Unit) {
        viewModelScope.launch {
            // With seconds = 3, the screen sees 3, 2 and 1, then 0, and block runs about three
            // seconds after the call; a negative value skips the loop, just as 0 does.
            for (i in seconds downTo 1) {
                mDownTime.value = i
                delay(1000)
            }
            mDownTime.value = 0
            block()
        }
    }

    fun startTaking() {
        // Only flips the flag; unlike Take2Vm, there is no recording timer here.
        isTaking.value = true
    }

    fun stopTaking() {
        isTaking.value = false
    }

    // 保存照片后交给背景设置页
    fun saveBitmap(bitmap: Bitmap?) {
        execute {
            bitmap ?: return@execute null
            FileUtil.saveBitmap(bitmap, getTakeDirectory().path, "${System.currentTimeMillis()}.jpg") { 0F }
        }.onSuccess { imagePath ->
            if (imagePath == null) {
                ToastUtil.show(getApp(), "照片转存失败")
                return@onSuccess
            }
            // Tagged CAMERA_TYPE_789, where Take2Vm uses CAMERA_TYPE_589.
            takeResultCallback(TakeResultBean(type = PHOTO_TYPE, cameraType = CAMERA_TYPE_789, imagePath = imagePath))
        }.onError {
            ToastUtil.show(getApp(), "出错啦")
        }
    }

    // 拍摄目录
    private fun getTakeDirectory(): File {
        val folder = File(FileUtil.getRootPath(getApp()), "take")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }
}
