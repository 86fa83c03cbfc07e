/*
 * Runs a camera screen that shows a live preview, takes a photo or records a video after a
 * countdown, and opens a result screen for each capture or for one album pick. Observers set up in
 * onActivityCreated apply the view model's preview size, facing and take mode to the camera. The
 * camera listener reports capture events back to the view model. The view model then calls the
 * take-result callback, which opens ResultActivity. The view model's isTaking flag blocks album
 * picking and back navigation while a recording runs.
 */
package com.ixlavo.retrobeautycamera.module.take2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake2Binding
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastUtil
import java.io.File

@SuppressLint("UseCompatLoadingForDrawables")
class Take2Fragment : MYBaseFragment<FragmentTake2Binding, Take2Vm>() {

    companion object {

        /**
         * Opens this fragment through the navigator built from the given caller object.
         */
        fun launch(any: Any) {
            ActivityNavigator.from(any).startFragment(Take2Fragment::class.java)
        }

    }

    /**
     * Koin creates the view model and passes it this fragment's arguments bundle.
     */
    override val viewModel: Take2Vm by viewModel { parametersOf(arguments) }

    /**
     * Lazy, so the binding is read on first use; it must not be touched before the view binding
     * exists.
     */
    private val cameraView by lazy { binding.cameraView }

    override val adPosition: String? = "ad_take"

    /**
     * 创建视频文件
     */
    private fun createVideoFile(): File? {
        // Videos go into a "video" folder under the app root path, which is created if missing.
        val dirPath = FileUtil.getRootPath(requireContext())
        return File(dirPath, "video").run {
            if (!exists()) mkdirs()
            // The name is the current time in milliseconds. This yields null if createNewFile
            // returns false (for example, when two calls land in the same millisecond) or throws
            // (for example, when the folder could not be made).
            runCatching { File(path, "${System.currentTimeMillis()}.mp4").takeIf { it.createNewFile() } }.getOrNull()
        }
    }

    fun requestCameraPermissions() {
        // If permission is granted, the camera opens here and hasPermission becomes true; if
        // denied, hasPermission becomes false and the camera stays closed.
        PermissionManager.requestPermissions(
            requireActivity(),
            viewModel.permissionList(),
            "权限须知：\n" +
                    "若您想要拍照或者录制视频，则需要进行授权相机和录音权限，否则该页面所有功能将无法使用。",
            "权限以拒绝，你不能使用相关功能。",
            onDenied = { viewModel.hasPermission().value = false },
            onNeverAsk = { true },
            onGranted = {
                viewModel.hasPermission().value = true
                cameraView.open()
            })
    }

    /**
     * 从相册获取照片
     */
    fun chooseAlbumImage(view: View) {
        // Blocks album picking while isTaking is true.
        if (viewModel.isTaking().value == true) {
            ToastUtil.show(this, "正在拍摄请稍等！")
            return
        }
        // Asks for media permission and lets the user pick exactly one item. That item's URI is
        // turned into a file path and sent on with false, the photo flag, as in the take-result
        // callback.
        with(AlbumPicker) { requireActivity().checkMediaPermission(
            maxCount = 1,
            minCount = 1,
            onGranted = { photos ->
                ResultActivity.start(requireActivity(), FileUtil.getRealPath(requireActivity(), photos.first().toString()), false)
            },
            onDenied = {
                ToastUtil.show(this@Take2Fragment, "出错啦")
            },
            onRefused = { ToastUtil.show(this@Take2Fragment, "暂时没有选择相片") }) }
    }


    /**
     * 拍照录制视频的按钮
     */
    fun onCaptureClick() {
        // The ad is shown before the open check, so it appears even when the camera is closed.
        requireActivity().showAd("ad_take_pic")
        if (!cameraView.isOpened()) {
            ToastUtil.show(this, "相机暂时没有打开")
            return
        }
        // The same button stops a running recording at once, with no countdown.
        if (cameraView.isTakingVideo()) {
            cameraView.stopVideo()
        } else {
            // 299 为拍照，999 为录像
            when (viewModel.takeMode().value) {
                MainDataVm.PHOTO_TYPE -> {
                    viewModel.startCountdown(viewModel.countdown()) { cameraView.takePicture() }
                }
                MainDataVm.VIDEO_TYPE -> {
                    viewModel.startCountdown(viewModel.countdown()) {
                        val videoFile = createVideoFile()
                        // Converts minutes to milliseconds for the recording limit; for example, 3
                        // minutes gives 180000.
                        if (videoFile != null) cameraView.takeVideo(videoFile, viewModel.mVideoMinutes * 60000)
                        else ToastUtil.show(this, "当前拍照路径没有创建")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the bound layout follow the view model's LiveData.
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel

        // 相机初始化
        binding.cameraView.setLifecycleOwner(this)

        AdManager.loadAd(requireActivity(), false)

        // 观察数据
        viewModel.sizeSelector().observe(requireActivity()) {
            if (it == null) {
                return@observe
            }
            // The camera is closed, resized and reopened, so the new size applies to preview,
            // picture and video together.
            cameraView.close()
            cameraView.setPreviewStreamSize(it)
            cameraView.setPictureSize(it)
            cameraView.setVideoSize(it)
            cameraView.open()
        }

        viewModel.isFrontFacing().observe(requireActivity()) {
            if (it == null) {
                return@observe
            }
            if (it) cameraView.setFacing(Facing.FRONT)
            else cameraView.setFacing(Facing.BACK)
        }

        viewModel.takeMode().observe(requireActivity()) {
            it ?: return@observe
            // Only VIDEO_TYPE selects video mode; any other value, photo included, selects picture
            // mode.
            if (it == MainDataVm.VIDEO_TYPE) {
                cameraView.setMode(Mode.VIDEO)
            } else {
                cameraView.setMode(Mode.PICTURE)
            }
        }


        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(
                exception: CameraException,
            ) {
                super.onCameraError(exception)
                // Clears the taking state on any camera error so the guards do not stay stuck.
                viewModel.stopTaking()
                ToastUtil.show(this@Take2Fragment, "拍照出错！")
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Taking ends as soon as the picture arrives, before the bitmap is decoded for
                // handlePicture.
                viewModel.stopTaking()
                result.toBitmap {
                    viewModel.handlePicture(it)
                }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                // isTaking is set only by these two recording events.
                viewModel.stopTaking()
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                viewModel.startTaking()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // The recorded file goes to the view model, which later calls the take-result
                // callback.
                viewModel.handleVideo(result.file)
            }

            override fun onCameraClosed() {
                super.onCameraClosed()
                viewModel.cameraOpened().value = false
            }

            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                // cameraOpened becomes true only after a 200 ms wait run through the view model
                // succeeds. A close sets it false at once.
                viewModel.execute {
                    delay(200)
                }.onSuccess {
                    viewModel.cameraOpened().value = true
                }
            }
        })

        viewModel.setOnTakeResult {
            // A photo result opens with imagePath and false; any other type opens with videoPath
            // and true.
            if (it.type == MainDataVm.PHOTO_TYPE) {
                ResultActivity.start(requireActivity(), it.imagePath.toString(), false)
            } else {
                ResultActivity.start(requireActivity(), it.videoPath.toString(), true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording when the fragment is destroyed.
        cameraView.stopVideo()
    }

    override fun interceptBack(invokeFromBar: Boolean): Boolean {
        // Returning true consumes the back press while a capture is running.
        if (viewModel.isTaking().value == true) {
            ToastUtil.show(this, "正在拍摄请稍等！")
            return true
        }
        return false
    }
}
