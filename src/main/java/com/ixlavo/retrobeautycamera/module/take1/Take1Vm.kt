/*
 * Holds the state of a capture screen as LiveData and turns what the camera captures into a saved
 * result. Countdown and elapsed-time timers run as flows in viewModelScope and share the single
 * timerJob, which stopRecording cancels before it resets the recording state. updateVisibility
 * works out the button flags from captureType, isRecording and isMirrored, so the methods that
 * change those values call it afterwards. Video output goes through saveVideoFrame, which reads a
 * frame and the duration with MediaMetadataRetriever and passes them to saveTakeResult; that
 * method stores a .jpg in the take folder and reports a TakeResultBean through resultCallback.
 */
package com.ixlavo.retrobeautycamera.module.take1

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.size.SizeSelector
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.cameraFilterList
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import permission.PermissionUtil
import toast.ToastUtil
import java.io.File

/**
 * saved is read only once, to restore cameraFilter; app goes to MainDataVm and to the permission
 * check.
 */
class Take1Vm(
    app: Application,
    saved: Bundle?,
) : MainDataVm(app) {

    // 保存结果
    var resultCallback: (TakeResultBean) -> Unit = {}

    // 拍照结果
    var imagePath = MutableLiveData<String>()

    // 所需权限
    var permissions = arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    /**
     * Evaluated once, when the view model is created; nothing in this class updates it after the
     * user grants or denies permissions.
     */
    var permissionsGranted =
        MutableLiveData<Boolean>().apply { value = PermissionUtil.hasPermissions(app, permissions) }
    var zoom = MutableLiveData(0F)
    private var timerJob: Job? = null
    var cameraScale =
        MutableLiveData<SizeSelector>()
    var cameraFilters: List<CameraFilter> =
        mutableListOf<CameraFilter>().apply { addAll(cameraFilterList) }
    var cameraFilter =
        MutableLiveData<CameraFilter?>().apply {
            // On API 33 and above the class-typed getParcelable overload is used, and older
            // versions fall back to the deprecated untyped one; the value is null when no Bundle
            // was passed.
            value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                saved?.getParcelable(Take1Fragment.ARG_CAMERA_FILTER, CameraFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                saved?.getParcelable<CameraFilter>(Take1Fragment.ARG_CAMERA_FILTER)
            }
        }
    var isMirrored = MutableLiveData(false)
    var captureType = MutableLiveData(VIDEO_TYPE) // 当前拍摄类型
    var isCameraOpen = MutableLiveData(false) // 相机是否已打开
    /**
     * Null and -1 mean the countdown is off, 0 means it is armed, and positive values are the
     * seconds still to show.
     */
    var countdownSeconds = MutableLiveData<Int?>(null) // 倒计时秒数
    var elapsedSeconds = MutableLiveData(0) // 递增计时
    var isFrontFacing = MutableLiveData(false) // 是否使用前置摄像头
    var isRecording = MutableLiveData(false) // 是否正在录制
    var selectedFilter =
        MutableLiveData<CameraFilter>().apply { value = cameraFilterList.first() } // 当前选中的滤镜
    var showLive = MutableLiveData(false) // 是否显示实况按钮
    var showFlash = MutableLiveData(false) // 是否显示闪光按钮
    var isVideoVisible = MutableLiveData(false) // 是否显示录像配置按钮
    var isPhotoVisible = MutableLiveData(false) // 是否显示拍摄配置按钮
    var showCameraControl = MutableLiveData(false) // 是否显示画幅与倒计时面板
    var showFilterControl = MutableLiveData(false) // 是否显示滤镜列表
    var isFlashOn = MutableLiveData(false) // 是否打开闪光灯

    /** 开始倒计时 */
    fun startCountdown(
        startFrom: Int,
        showVideo: Boolean,
        showPhoto: Boolean,
        onComplete: () -> Unit,
    ) {
        // A positive value means a countdown is already ticking, so a second start is refused.
        if ((countdownSeconds.value ?: 0) > 0) {
            ToastUtil.show(getApp(), "请稍等")
            return
        }
        // 重置状态
        enterRecordingState()
        updateVisibility(showVideo, showPhoto)
        showCameraControl.value = false

        // 启动倒计时
        timerJob =
            viewModelScope.launch {
                // 不启动倒计时
                if (countdownSeconds.value ?: -1 != 0) {
                    onComplete()
                    return@launch
                }
                // Example: startFrom = 3 emits 3, 2, 1, 0 with a one-second delay after each, so
                // onComplete fires about four seconds later and the value is left at 0, which
                // keeps the countdown armed for the next capture.
                flow {
                    // 每秒发出一次剩余秒数，直到 0
                    for (i in startFrom downTo 0) {
                        emit(i)
                        delay(1000)
                    }
                }
                    .onCompletion { cause ->
                        // Only a countdown that ran out starts the capture; a cancelled one does not.
                        if (cause == null) onComplete()
                    }.collect { secondsLeft ->
                        countdownSeconds.value = secondsLeft
                    }
            }
    }

    // 模式切换
    fun updateVisibility(showVideo: Boolean = true, showPhoto: Boolean = true) {
        // VIDEO_TYPE is the initial captureType. In video mode, and while recording, the live and
        // flash icons stay hidden.
        showLive.value =
            captureType.value != VIDEO_TYPE && isRecording.value == false
        showFlash.value =
            captureType.value != VIDEO_TYPE && isRecording.value == false
        // Mirroring hides the video button whatever showVideo says; otherwise it is also hidden in
        // capture type 899.
        isVideoVisible.value = if (isMirrored.value == true) false else
            showVideo && captureType.value != 899
        isPhotoVisible.value = showPhoto
    }

    // 保存
    fun saveTakeResult(bitmap: Bitmap?, videoPath: String? = null, time: Long = 0) {
        // A null bitmap still reaches execute, whose block then returns null instead of saving.
        if (bitmap == null) {
            ToastUtil.show(getApp(), "照片转存失败")
        }
        val takeResultBean = TakeResultBean()
        execute {
            bitmap ?: return@execute null
            val takePath = getTakeDirectory().path
            val filename = "${System.currentTimeMillis()}.jpg"
            FileUtil.saveBitmap(bitmap, takePath, filename) { 0F }
        }.onSuccess { imagePath ->
            takeResultBean.apply {
                this.time = time
                // Falls back to PHOTO_TYPE when captureType is null.
                type = captureType.value ?: PHOTO_TYPE
                this.videoPath = videoPath
                this.imagePath = imagePath
                cameraType = CAMERA_TYPE_689
                filter = selectedFilter.value?.name
            }
            // The LiveData is set before resultCallback runs, so observers and the callback see
            // the same path.
            this@Take1Vm.imagePath.value = imagePath
            resultCallback(takeResultBean)
        }.onError {
            ToastUtil.show(getApp(), "出错啦")
        }
    }

    /** 开始递增计时 */
    fun startElapsedTimer() {
        // This shares timerJob with the countdown, so stopRecording cancels whichever timer
        // was started last. Starting this timer drops the reference to a running countdown.
        timerJob =
            viewModelScope.launch {
                flow {
                    // 录制期间每秒发出一次已录制秒数
                    var seconds = 0
                    // The loop ends by itself once isRecording turns false, at most a second
                    // later; 0 is emitted at once, 1 after a second, and so on. The !! depends on
                    // isRecording only ever holding true or false.
                    while (isRecording.value!!) {
                        emit(seconds)
                        delay(1000)
                        seconds++
                    }
                }.collect { seconds ->
                    elapsedSeconds.value = seconds
                }
            }
    }

    /** 进入录制状态 */
    fun enterRecordingState() {
        isRecording.value = true
        showCameraControl.value = false
        showFilterControl.value = false
    }

    /** 停止录制 */
    fun stopRecording() {
        // 安全取消计时
        runCatching {
            // Cancelling makes onCompletion in startCountdown see a non-null cause, so a stopped
            // countdown does not call onComplete.
            timerJob?.cancel()
            timerJob?.cancelChildren()
            elapsedSeconds.value = 0
            isRecording.value = false
            timerJob = null
            // -1 switches the countdown off, so after any stop it has to be armed again with
            // resetCountdown.
            countdownSeconds.value = -1
            updateVisibility()
        }
    }

    /** 美颜按钮：显示或隐藏画幅与倒计时面板 */
    fun toggleBeauty() {
        // The !! depends on the false initial value; the same holds for the other toggles below.
        showCameraControl.value = !showCameraControl.value!!
        updateVisibility()
    }

    /** 是否是镜像 */
    fun toggleMirrored() {
        isMirrored.value = !isMirrored.value!!
        // Toggling the mirror in either direction resets the capture type to PHOTO_TYPE.
        changeCaptureType(PHOTO_TYPE)
        updateVisibility()
    }

    /** 切换前后摄像头 */
    fun switchCamera() {
        if (isRecording.value == true) {
            ToastUtil.show(getApp(), "正在录制，请在结束后操作！")
            return
        }
        isFrontFacing.value = !isFrontFacing.value!!
    }

    /** 切换画幅比例 */
    fun cycleCameraScale() {
        // A null scale counts as the default scale, giving the cycle default → alternate → extra →
        // default.
        when (cameraScale.value ?: MainDataVm.squareSizeFilter) {
            MainDataVm.squareSizeFilter -> cameraScale.value = MainDataVm.tallSizeFilter
            MainDataVm.tallSizeFilter -> cameraScale.value = MainDataVm.fourThreeSizeFilter
            // The when has no else branch, so a selector other than these three leaves the value
            // unchanged.
            MainDataVm.fourThreeSizeFilter -> cameraScale.value = MainDataVm.squareSizeFilter
        }
    }

    /** 切换倒计时 */
    fun resetCountdown() {
        // This also parses as (value ?: -1) >= 0. Examples: null becomes 0 (armed), 0 becomes -1
        // (off), and a ticking value such as 3 becomes -1.
        if (countdownSeconds.value ?: -1 >= 0)
            countdownSeconds.value = -1
        else
            countdownSeconds.value = 0
    }

    fun toggleFilterControl() {
        showFilterControl.value = !showFilterControl.value!!
    }

    /** 闪光灯开关 */
    fun toggleFlash() {
        isFlashOn.value = !isFlashOn.value!!
    }

    // 切换拍摄类型
    fun toggleCaptureType() {
        // The local name shadows the property, which is why the writes below go through
        // this.captureType.
        val captureType = captureType.value ?: PHOTO_TYPE
        // Any value other than PHOTO_TYPE, including the initial VIDEO_TYPE, switches to PHOTO_TYPE.
        if (captureType == PHOTO_TYPE)
            this.captureType.value = 899
        else
            this.captureType.value = PHOTO_TYPE
        updateVisibility()
    }
    // 创建拍摄目录
    private fun getTakeDirectory(): File {
        // The take folder under FileUtil.getRootPath is created on first use and reused
        // afterwards.
        val outputDirectory = FileUtil.getRootPath(getApp())
        // 创建子文件夹（如果需要）
        val customFolder = File(outputDirectory, "take")
        if (!customFolder.exists()) {
            customFolder.mkdirs()
        }
        return customFolder
    }

    // 拍摄类型切换
    fun changeCaptureType(captureType: Int) {
        this.captureType.value = captureType
        updateVisibility()
    }

    /**
     * Returns 0 when the file can't be read or has no duration entry; METADATA_KEY_DURATION comes
     * back as a string of milliseconds, parsed by toLong.
     */
    private fun getVideoDurationMs(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        var durationMs: Long = 0

        try {
            // 设置数据源
            retriever.setDataSource(videoPath)

            // 获取时长（以毫秒为单位）
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (durationStr != null) {
                durationMs = durationStr.toLong()
            }
        } catch (e: Exception) {
            // A failure is only logged, and the 0 default is returned.
            e.printStackTrace()
        } finally {
            // 释放资源
            retriever.release()
        }

        return durationMs
    }

    fun saveVideoFrame(file: File?) {
        // A null file only shows a toast; no result is built and resultCallback is not called.
        if (file == null) {
            ToastUtil.show(getApp(), "当前文件不可用！请重拍！")
        } else {
            // Frame and duration are read in two separate retriever sessions on the calling thread
            // before the save starts.
            val frame = extractFrame(file.path)
            val duration = getVideoDurationMs(file.path)
            saveTakeResult(frame, file.path, duration)
        }
    }

    /** 输入视频路径，提取第 1 秒处的帧图片 */
    private fun extractFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var frame: Bitmap? = null
        try {
            retriever.setDataSource(videoPath)
            // getFrameAtTime takes microseconds, so 1_000_000 is the one-second mark; a null frame
            // here leads saveTakeResult to show its failure toast.
            frame = retriever.getFrameAtTime(
                1_000_000,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return frame
    }

    // 缩放
    fun updateZoom(zoomRatio: Float) {
        // Only stores the ratio; whatever observes zoom applies it to the camera.
        zoom.value = zoomRatio
    }
}
