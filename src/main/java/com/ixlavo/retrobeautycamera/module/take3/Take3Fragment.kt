/*
 * Connects a CameraView to Take3Vm and sends every captured or picked image on to AddBgFragment.
 * LiveData observers change the camera's sizes and facing. A CameraListener updates the view
 * model's previewReady and isTaking flags, and hands each taken picture to saveBitmap as a bitmap.
 * The view model then reports a result through onTakeResult, which opens the background page. The
 * camera is opened only after permission is granted. Choosing a size in the dialog sets
 * sizeSelector, and its observer reopens the camera with the new sizes.
 */
package com.ixlavo.retrobeautycamera.module.take3

import org.koin.core.parameter.parametersOf
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.rainy.dialog.bindDialog
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.data.bean.Specification
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.DialogImageBinding
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake3Binding
import kotlinx.coroutines.delay
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtil

/**
 * 【拍摄页】
 * 拍照或从相册选择图片后进入背景设置页
 */
@SuppressLint("UseCompatLoadingForDrawables")
class Take3Fragment: MYBaseFragment<FragmentTake3Binding, Take3Vm>() {

    /**
     * Takes any object that ActivityNavigator.from accepts, so callers can pass whatever context
     * holder they have.
     */
    companion object {
        /**
         * 打开拍摄页
         */
        fun start(any: Any) {
            ActivityNavigator.from(any).startFragment(Take3Fragment::class.java)
        }

    }

    /**
     * Returning true consumes the back action while isTaking is true. startTaking sets it on video
     * start, and stopTaking clears it. A null value counts as not taking, so back goes ahead.
     */
    override fun interceptBack(fromBar: Boolean): Boolean {
        return if (viewModel.isTaking.value == true){
            ToastUtil.show(this,"正在拍摄请稍等！")
            true
        }else{
            false
        }
    }

    override val adPosition: String? get() = "ad_take"

    /**
     * The fragment's arguments Bundle, which may be null, reaches Take3Vm's constructor through
     * Koin's parametersOf.
     */
    override val viewModel: Take3Vm by viewModel {
        parametersOf(arguments)
    }

    /**
     * cameraView 懒加载
     */
    val cameraView: CameraView by lazy { binding.cameraView }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        // With a lifecycle owner, CameraView opens and closes along with the fragment. The
        // explicit open() calls below reopen it after a permission grant or a size change.
        binding.cameraView.setLifecycleOwner(this)

        AdManager.loadAd(requireActivity(),false)

        /**
         * 切换拍摄大小
         */
        viewModel.sizeSelector.observe(requireActivity()){
            if (it!=null){
                // The camera is closed first so that the preview, picture and video sizes are all
                // applied to a closed camera before it reopens. A null selector leaves the current
                // sizes as they are.
                cameraView.close()
                cameraView.setPreviewStreamSize(it)
                cameraView.setPictureSize(it)
                cameraView.setVideoSize(it)
                cameraView.open()
            }
        }

        /**
         * 切换前后摄像头
         */
        viewModel.isFrontFacing.observe(requireActivity()){
            // A null value leaves the facing unchanged. True selects the front camera and false
            // the back one.
            if (it!=null){
                 if (it){
                     cameraView.facing = Facing.FRONT
                 }else{
                     cameraView.facing = Facing.BACK
                 }
            }
        }


        /**
         * 相机事件回调
         */
        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraClosed() {
                super.onCameraClosed()
                // previewReady stays false until the camera reports opened again and the 500 ms
                // wait below has passed.
                viewModel.previewReady.value = false
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                viewModel.stopTaking()
                ToastUtil.showLong(this@Take3Fragment,"拍照出错！")

            }

            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                viewModel.execute {
                    // previewReady turns true only in onSuccess of this block, about half a second
                    // after the open callback.
                    delay(500L)
                }.onSuccess {
                    viewModel.previewReady.value = true
                }
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // isTaking is cleared before the bitmap is decoded. toBitmap delivers its result
                // later in a callback, and the library may hand it null, which is still passed to
                // saveBitmap.
                viewModel.stopTaking()
                result.toBitmap {
                    viewModel.saveBitmap(it)
                }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                viewModel.stopTaking()
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                // While a video records, isTaking blocks back navigation and gallery picking. It
                // is released by onVideoRecordingEnd or onCameraError.
                viewModel.startTaking()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
            }
        })

        /*---拍摄直接导向图片设置背景----*/
        viewModel.onTakeResult {

            // Runs for each result the view model publishes after saveBitmap, and passes the image
            // path on as a string.
            AddBgFragment.start(requireActivity(),it.imagePath.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopVideo() is called here as well as on a capture tap.
        cameraView.stopVideo()
    }

    @SuppressLint("CheckResult")
    fun checkPermissionsThenOpen(){
        // The first lambda records a refusal. The middle one always returns true. The last records
        // the grant and opens the camera, so the preview starts only once permission is given.
        PermissionManager.requestPermissions(
            requireActivity(),
            viewModel.permissions,
            "权限须知：\n" +
                    "若您想要拍照或者录制视频，则需要进行授权相机和录音权限，否则该页面所有功能将无法使用。",
            "权限以拒绝，你不能使用相关功能。",
            {
                viewModel.permissionGranted.value = false
            },
            {
                true
            },
            {
                viewModel.permissionGranted.value = true
                cameraView.open()
            }
        )
    }


    /**
     * 从相册选择
     */
    fun pickFromGallery(view: View) {
        if (viewModel.isTaking.value == true){
            ToastUtil.show(this,"正在拍摄请稍等！")
        }else{
            with(AlbumPicker) {
                // Exactly one image is allowed. Its URI is turned into a file path by
                // FileUtil.getRealPath before the background page opens.
                requireActivity().checkMediaPermission(minCount = 1, maxCount = 1, onGranted = {

                    AddBgFragment.start(requireActivity(),
                        FileUtil.getRealPath(requireActivity(),it.first().toString()))
                }, onDenied = {
                    ToastUtil.show(this@Take3Fragment,"出错啦")
                }, onRefused = {
                    ToastUtil.show(this@Take3Fragment,"暂时没有选择相片")
                })
            }
        }


    }

    /**
     * 拍照
     */
    fun takePhoto() {
        // The ad is requested on every tap, before the camera state is checked, even when the
        // camera is closed.
        requireActivity().showAd("ad_take_pic")
        if (cameraView.isOpened){
            // While a video is being taken, the tap stops it instead of starting a new capture.
            if (cameraView.isTakingVideo) {
                cameraView.stopVideo()
            }
            else{
                // Only takeMode 299 starts a capture, after viewModel.delayTime; any other mode makes the
                // tap do nothing.
                if (viewModel.takeMode.value == MainDataVm.PHOTO_TYPE){
                    // takePicture is deferred by delayTime, and the image then arrives in
                    // onPictureTaken.
                    viewModel.runDelayed(viewModel.delayTime){
                        cameraView.takePicture()
                    }
                }
            }
        } else {
            // Reached when the camera is not open, for example before permission is granted or
            // while a size change is reopening it.
            ToastUtil.show(this, "相机暂时没有打开")
        }
    }

    /***
     * 选择预览规格
     */
    @SuppressLint("CheckResult")
    fun showDialog(){
        // Builds a centred dialog, 80% of the width, that lists the available specifications.
        bindDialog<DialogImageBinding>{
            setCornerRadius(28f)
            setWidthScale(0.8f)
            setDimAmount(0.3f)
            setAnimStyle(R.style.bottom_menu_animation)
            setGravity(Gravity.CENTER)

            setLayoutId(R.layout.dialog_image)
            onBind {dialogBinding, parentDialog ->

                val recyclerView = dialogBinding.recyclerView
                val listener = object : ItemClickListener<Specification> {
                    override fun onItemClick(itemView: View, view: View, item: Specification, position: Int) {

                        // The dialog is dismissed and cancelled before the size changes, so the
                        // camera reopening happens with the dialog gone.
                        parentDialog?.dismiss()
                        parentDialog?.cancel()
                        ToastUtil.show(this@bindDialog,"正在切换预览大小")
                        viewModel.specificationName.value = item.specificationName
                        // For an item with width 3 and height 4, the selector keeps sizes whose
                        // ratio is within 0.01 of 0.75 and then picks the largest of them. Setting
                        // the value triggers the size observer, which closes and reopens the
                        // camera.
                        viewModel.sizeSelector.value = SizeSelectors.and(SizeSelectors.aspectRatio(AspectRatio.of(item.width, item.height), 0.01f), SizeSelectors.biggest())
                    }
                }
                val adapter = object : CommonAdapter<Specification>(ListHelper.createItemCallback(), BR.item, itemClickListener = listener) {
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_image
                }
                // The list is filled from viewModel.specifications each time the dialog is built.
                adapter.submitList(viewModel.specifications)
                recyclerView.adapter = adapter
            }
        }.show(requireActivity())
    }
}
