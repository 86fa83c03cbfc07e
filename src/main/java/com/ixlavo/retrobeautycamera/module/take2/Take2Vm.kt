/*
 * Drives the beauty camera screen through LiveData that the screen observes: permission state,
 * lens facing, photo or video mode, the open settings panel, a countdown and a per-second
 * recording timer. startCountdown runs a caller's action after counting down, and startTaking and
 * stopTaking bracket a recording and own timerJob. A saved photo from handlePicture, or a video
 * file from handleVideo, is passed as a TakeResultBean to the callback set through
 * setOnTakeResult, which does nothing until it is set.
 */
package com.ixlavo.retrobeautycamera.module.take2

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.size.SizeSelector
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionUtil
import toast.ToastUtil
import java.io.File

/**
 * 美颜相机
 */
class Take2Vm(app: Application, bundle: Bundle?) : MainDataVm(app) {

    // 所需权限
    private val permissions = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    /**
     * Checked once at construction; the accessor hands it out mutable so the screen can update it
     * after a grant.
     */
    private val hasPermission = MutableLiveData(PermissionUtil.hasPermissions(app, permissions))
    private val isTaking = MutableLiveData(false)
    // 299 拍照，999 录像
    private val takeMode = MutableLiveData(PHOTO_TYPE)
    private val sizeSelector = MutableLiveData<SizeSelector?>()
    private val isFrontFacing = MutableLiveData<Boolean?>()
    private val cameraOpened = MutableLiveData(false)
    // 拍摄前倒计时秒数
    private var countdown = 0
    private var takeResultCallback: (TakeResultBean) -> Unit = {}
    private var timerJob: Job? = null

    // 展开的设置面板：1 录像时长，2 倒计时，0 都不展开
    val mSelectUse = MutableLiveData(0)
    // 录像时长（分钟）
    var mVideoMinutes = 1
    // 倒计时剩余秒数
    val mDownTime = MutableLiveData(0)
    // 已录制秒数
    val mVideoIndexTime = MutableLiveData(0)

    fun permissionList(): List<String> = permissions

    fun hasPermission(): MutableLiveData<Boolean> = hasPermission

    fun isTaking(): LiveData<Boolean> = isTaking

    fun takeMode(): MutableLiveData<Int> = takeMode

    fun sizeSelector(): LiveData<SizeSelector?> = sizeSelector

    fun isFrontFacing(): LiveData<Boolean?> = isFrontFacing

    fun cameraOpened(): MutableLiveData<Boolean> = cameraOpened

    fun countdown(): Int = countdown

    fun setCountdown(seconds: Int) {
        countdown = seconds
    }

    fun setOnTakeResult(callback: (TakeResultBean) -> Unit) {
        takeResultCallback = callback
    }

    fun switchCameraMode(selectUse: Int) {
        // A second tap on the same icon closes its panel.
        mSelectUse.value = if (mSelectUse.value == selectUse) 0 else selectUse
    }

    // 切换前后摄像头
    fun switchCamera() {
        // null and false both become true, and true becomes false; the value starts null.
        isFrontFacing.value = isFrontFacing.value != true
    }

    /** 倒计时结束后执行 onFinish，0 秒时立即执行 */
    fun startCountdown(seconds: Int, onFinish: () -> Unit) {
        viewModelScope.launch {
            // For seconds = 3, mDownTime shows 3, 2 and 1 a second apart, then 0, and onFinish
            // runs; a negative value, like 0, skips the loop. Clearing the ViewModel cancels
            // viewModelScope, so onFinish may never run.
            for (i in seconds downTo 1) {
                mDownTime.value = i
                delay(1000)
            }
            mDownTime.value = 0
            onFinish()
        }
    }

    /** 开始录制，每秒更新已录制秒数 */
    fun startTaking() {
        isTaking.value = true
        // Cancelling the previous job first keeps a second startTaking from running two timers on
        // mVideoIndexTime.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var seconds = 0
            while (true) {
                // Posts 0 at once, then 1, 2 and so on about a second apart, until stopTaking
                // cancels the job or viewModelScope is cleared.
                mVideoIndexTime.value = seconds++
                delay(1000)
            }
        }
    }

    fun stopTaking() {
        isTaking.value = false
        timerJob?.cancel()
        timerJob = null
        mVideoIndexTime.value = 0
    }

    // 保存照片后交给结果页
    fun handlePicture(bitmap: Bitmap?) {
        execute {
            // A null bitmap returns null from the block, and onSuccess treats a null path as a
            // failed save.
            bitmap ?: return@execute null
            FileUtil.saveBitmap(bitmap, getTakeDirectory().path, "${System.currentTimeMillis()}.jpg") { 0F }
        }.onSuccess { imagePath ->
            if (imagePath == null) {
                ToastUtil.show(getApp(), "照片转存失败")
                return@onSuccess
            }
            takeResultCallback(TakeResultBean(type = PHOTO_TYPE, cameraType = CAMERA_TYPE_589, imagePath = imagePath))
        }.onError {
            ToastUtil.show(getApp(), "出错啦")
        }
    }

    fun handleVideo(file: File) {
        // Unlike photos, videos are not re-saved: the path of the recorded file is passed on as it
        // is.
        takeResultCallback(TakeResultBean(type = VIDEO_TYPE, cameraType = CAMERA_TYPE_589, videoPath = file.path))
    }

    // 拍摄目录
    private fun getTakeDirectory(): File {
        // Take3Vm builds the same take folder, so both cameras save into one directory under
        // FileUtil.getRootPath.
        val folder = File(FileUtil.getRootPath(getApp()), "take")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }
}
