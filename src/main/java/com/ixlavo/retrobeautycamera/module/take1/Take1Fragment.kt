/*
 * Drives a camera screen. It asks for camera and audio permissions, opens the CameraView and turns
 * the view model's LiveData (size, zoom, flash, facing, capture mode, filter) into camera settings
 * through observers registered in onActivityCreated. takePicture is the single capture entry
 * point: after a countdown of 3 it takes a photo, a 600_000 ms video or a 3000 ms clip for capture
 * type 899, using snapshot capture whenever a filter is selected. A CameraListener sends pictures
 * as bitmaps to saveTakeResult and finished videos to saveVideoFrame. The view model's
 * resultCallback adds saved results to history through TakeResultStore.
 */
package com.ixlavo.retrobeautycamera.module.take1

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.ixlavo.retrobeautycamera.commd.checkVip
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.file_list.FileListFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake1Binding
import listener.ItemClickListener
import kotlinx.coroutines.delay
import toast.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

@SuppressLint("UseCompatLoadingForDrawables")
class Take1Fragment :
    MYBaseFragment<FragmentTake1Binding, Take1Vm>() {
    /**
     * The ad placement key is a constant getter, so this screen reports the same key every time.
     */
    override val adPosition: String? get() {
        return "ad_take"
    }

    /**
     * Koin creates Take1Vm on first access, not at construction, so it is ready from
     * onActivityCreated onward.
     */
    override val viewModel: Take1Vm by viewModel<Take1Vm> { parametersOf(arguments) }

    /**
     * Returning true consumes the back action. While isRecording is true the user gets a wait
     * toast and stays on the screen; otherwise false lets the back action go ahead.
     */
    override fun interceptBack(fromBar: Boolean): Boolean {
        if (viewModel.isRecording.value == true) {
            ToastUtil.show(this, "正在拍摄请稍等！")
            return true
        }
        return false
    }

    /**
     * Built on first use, in the showFilterControl observer. A click stores the item in
     * selectedFilter and applies its filter to the camera. selectedFilter is also given to each
     * row as the selectedFilter binding variable.
     */
    private val mAdapterMenu by lazy {
        FilterMenuAdapter(
            data = ListHelper.createItemCallback(),
            bindingClickListeners = mapOf(
                BR.selectedFilter to viewModel.selectedFilter
            ),
            itemClickListener = object : ItemClickListener<CameraFilter> {
                override fun onItemClick(
                    itemView: View,
                    view: View,
                    item: CameraFilter,
                    position: Int
                ) {
                    viewModel.selectedFilter.value = item
                    // A new filter object is created from item.filter on every click rather than
                    // reusing one.
                    cameraView.setFilter(item.filter.newInstance())
                }
            }
        )
    }

    /**
     * Returns a new empty file named after the current milliseconds with an .mp4 extension, inside
     * a video folder under the root path, creating the folder first if it is missing.
     */
    private fun createVideoFile(): File? {
        // 定义文件存储的根目录
        val rootPath = FileUtil.getRootPath(requireContext())

        // 创建一个指向 "video" 目录的文件对象
        val directory = File(rootPath, "video")

        // 如果目录不存在，则创建它
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // 创建一个新的文件，使用时间戳命名
        return kotlin.runCatching {
            // If the name is already taken, createNewFile returns false and takeIf turns that into
            // null; a thrown exception is caught by runCatching and also gives null. Callers treat
            // null as "path not created".
            File(directory.path, "${System.currentTimeMillis()}.mp4").takeIf { it.createNewFile() }
        }.getOrNull()
    }

    /**
     * Resolved on first use from binding, so it must not be touched before the binding exists.
     */
    private val cameraView by lazy {
        binding.cameraView
    }

    /**
     * The first lambda runs on refusal and stores false in permissionsGranted. The last runs on
     * grant, stores true and opens the camera.
     */
    fun requestPermissionsAndOpen() {
        PermissionManager.requestPermissions(
            requireActivity(),
            viewModel.permissions,
            "权限须知：\n若您想要拍照或者录制视频，则需要进行授权相机和录音权限，否则该页面所有功能将无法使用。",
            "权限以拒绝，你不能使用相关功能。",
            {
                viewModel.permissionsGranted.value = false
            },
            { true },
            {
                viewModel.permissionsGranted.value = true
                cameraView.open()
            }
        )
    }

    /**
     * Blocked while recording, with the same toast as interceptBack; otherwise
     * FileListFragment.start is launched from the host activity.
     */
    fun openFileList(view: View) {
        if (viewModel.isRecording.value == true) {
            ToastUtil.show(this, "正在拍摄请稍等！")
            return
        }
        FileListFragment.start(requireActivity())
    }


    /**
     * The order matters. The ad is shown first. A VIP filter then sends the user to the VIP flow
     * and returns without capturing, whether that flow succeeds or fails. A closed camera aborts
     * with a toast, and a press during video recording acts as stop. Only then does captureType
     * choose the mode; a value that matches no branch, null included, captures nothing.
     */
    fun takePicture() {
        requireActivity().showAd("ad_take_pic")

        if (viewModel.selectedFilter.value?.vip == true) {
            checkVip(requireActivity(), {
                ToastUtil.show(this, "开通成功")
            }) {
                requireActivity().showAd("vip_back")
                ToastUtil.show(this, "开通失败")
            }
            return
        }

        // 检查相机状态
        if (!cameraView.isOpened) {
            ToastUtil.show(this, "相机暂时没有打开")
            return
        }

        // 如果正在录像，停止录像
        if (cameraView.isTakingVideo) {
            cameraView.stopVideo()
            return
        }

        // 根据captureType决定启动拍摄的方式和模式
        when (viewModel.captureType.value) {
            // The normal video is capped at 600_000 ms. With a filter, takeVideoSnapshot records
            // the filtered preview; without one, takeVideo records through the camera's video
            // recorder.
            MainDataVm.VIDEO_TYPE -> viewModel.startCountdown(3, showVideo = true, showPhoto = false) {
                val videoFile =
                    createVideoFile()
                if (videoFile != null) {
                    if (viewModel.selectedFilter.value != null) {
                        cameraView.takeVideoSnapshot(videoFile, 600_000)
                    } else {
                        cameraView.takeVideo(videoFile, 600_000)
                    }
                } else {
                    ToastUtil.show(this, "当前拍照路径没有创建")
                }
            }

            // Capture type 899 takes the same path as VIDEO_TYPE, except for the shorter cap.
            899 -> viewModel.startCountdown(3, showVideo = true, showPhoto = false) {

                val videoFile =
                    createVideoFile()
                if (videoFile != null) {
                    if (viewModel.selectedFilter.value != null) {
                        // The 3000 ms cap ends the clip after 3 seconds. onVideoRecordingEnd then
                        // shows the completion toast for 899. A snapshot keeps the filter, as for
                        // VIDEO_TYPE.
                        cameraView.takeVideoSnapshot(videoFile, 3000)
                    } else {
                        cameraView.takeVideo(videoFile, 3000)
                    }
                } else {
                    ToastUtil.show(this, "当前拍照路径没有创建")
                }
            }

            // Photo mode takes a snapshot when a filter is selected, so the filter is kept;
            // otherwise it takes a full takePicture. Both results arrive in onPictureTaken.
            MainDataVm.PHOTO_TYPE -> viewModel.startCountdown(3, showVideo = false, showPhoto = true) {
                if (viewModel.selectedFilter.value != null) {
                    cameraView.takePictureSnapshot()
                } else {
                    cameraView.takePicture()
                }
            }
        }
    }

    /**
     * Binds this fragment and the view model into the layout and ties the camera's open and close
     * to this fragment's lifecycle. It then registers the observers, the camera listener and the
     * result callback. The observers use the activity as their lifecycle owner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        // With a lifecycle owner set, CameraView opens and closes itself as the fragment resumes
        // and pauses.
        binding.cameraView.setLifecycleOwner(this)

        AdManager.loadAd(requireActivity(), false)

        // 处理拍摄尺寸变化
        viewModel.cameraScale.observe(requireActivity()) { captureSize ->
            if (captureSize != null) {
                // The camera is closed before the size change, then the preview, picture and video
                // sizes are all set to the same captureSize before it reopens. The reopen fires
                // onCameraClosed and onCameraOpened again.
                cameraView.close() // 关闭相机
                cameraView.setPreviewStreamSize(captureSize)
                cameraView.setPictureSize(captureSize)
                cameraView.setVideoSize(captureSize)
                cameraView.open()
            }
        }

        viewModel.zoom.observe(requireActivity()) { it ->
            if (it == null) return@observe
            cameraView.setZoom(it)
        }

        // 处理闪光灯开关
        viewModel.isFlashOn.observe(requireActivity()) {
            if (it == null) return@observe
            if (it) {
                cameraView.setFlash(Flash.ON)
            } else {
                cameraView.setFlash(Flash.OFF)
            }
        }


        viewModel.isFrontFacing.observe(requireActivity()) { isFrontFacing ->
            if (isFrontFacing == null) return@observe
            // 切换前后摄像头
            if (isFrontFacing) {
                cameraView.setFacing(Facing.FRONT)
            } else {
                cameraView.setFacing(Facing.BACK)
            }
        }

        // 处理不同捕获模式
        viewModel.captureType.observe(requireActivity()) { captureType ->
            if (captureType == null) return@observe
            when (captureType) {
                // Capture type 899 shares VIDEO mode with VIDEO_TYPE, and every other value
                // selects PICTURE mode. This matches the branches in takePicture.
                899, MainDataVm.VIDEO_TYPE -> cameraView.setMode(Mode.VIDEO)
                else -> cameraView.setMode(Mode.PICTURE)
            }
        }

        // showFilterControl only controls when the adapter is first attached. The filter list is
        // resubmitted on every change.
        viewModel.showFilterControl.observe(requireActivity()) { it ->
            if (it) {
                if (binding.recyclerFilterMenu.adapter == null) {
                    binding.recyclerFilterMenu.adapter = mAdapterMenu
                }
            }
            mAdapterMenu.submitList(viewModel.cameraFilters)
        }

        viewModel.cameraFilter.observe(requireActivity()) { filter ->
            if (filter == null) return@observe
            // An incoming filter first toggles the filter menu. It is then matched by name, not
            // identity, against cameraFilters, and the list's own instance becomes selectedFilter.
            // If nothing matches, the selection and the camera filter stay as they were.
            viewModel.toggleFilterControl()
            val find = viewModel.cameraFilters.find { it.name == filter.name }
            if (find != null) {
                viewModel.selectedFilter.value = find
                cameraView.setFilter(find.filter.newInstance())
            }
        }

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraClosed() {
                super.onCameraClosed()
                // isCameraOpen is false while the camera is closed. It becomes true 300 ms after
                // each open, and only if that delay completes.
                viewModel.isCameraOpen.value = false
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // stopRecording runs before the error toast, so recording state is reset on a
                // failure.
                viewModel.stopRecording()
                ToastUtil.show(this@Take1Fragment, "拍照出错！")
            }

            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)

                // stopRecording also waits for the 300 ms delay, so each successful open resets
                // recording state along with setting the flag.
                viewModel.execute { delay(300) }.onSuccess {
                    viewModel.isCameraOpen.value = true

                    viewModel.stopRecording()
                }

            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)

                viewModel.stopRecording()
                // toBitmap decodes the result and passes the bitmap, which may be null, to
                // saveTakeResult.
                result.toBitmap { bitmap ->
                    viewModel.saveTakeResult(bitmap)
                }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()

                // stopRecording runs at the end of every video, whatever the capture type.
                viewModel.stopRecording()
                val captureType = viewModel.captureType.value

                if (captureType == 899) {
                    ToastUtil.show(this@Take1Fragment, "Live录制完成")
                }
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                // The elapsed timer starts when recording really begins, after the countdown, not
                // when the button is pressed.
                viewModel.startElapsedTimer()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)

                // The finished file goes to saveVideoFrame for both video capture types.
                viewModel.saveVideoFrame(result.file)
            }
        })

        // Receives a saved result, adds it to history through TakeResultStore's addToHis, then
        // shows a saved toast.
        viewModel.resultCallback = {
            with(TakeResultStore) { it.addToHis() }
            ToastUtil.show(this, "成功保存到我的作品")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // stopVideo ends any video still recording, so it does not run past the screen's
        // destruction.
        cameraView.stopVideo()
    }

    companion object {

        /**
         * The filter travels under the key ARG_CAMERA_FILTER.
         * The view model receives the arguments bundle through parametersOf.
         */
        fun start(any: Any, cameraFilter: CameraFilter?) {
            ActivityNavigator.from(any)
                .putExtra(ARG_CAMERA_FILTER, cameraFilter)
                .startFragment(Take1Fragment::class.java)
        }

        /**
         * Key under which start puts the filter extra.
         */
        const val ARG_CAMERA_FILTER = "cameraFilter"
    }
}
