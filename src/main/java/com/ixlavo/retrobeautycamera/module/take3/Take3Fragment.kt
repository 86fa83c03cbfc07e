package com.ixlavo.retrobeautycamera.module.take3

import ai.b_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.rainy.dialog.bindDialog
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.data.bean.Specification
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment
import com.ixlavo.retrobeautycamerao.databinding.DialogImageBinding
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake3Binding
import kotlinx.coroutines.delay
import listener.ItemClickListener
import org.koin.android.viewmodel.ext.android.viewModel
import toast.ToastUtil
import yc.a_2
import yc.e_2

/**
 * 【拍摄页】
 * 拍照或从相册选择图片后进入背景设置页
 */
@SuppressLint("UseCompatLoadingForDrawables")
class Take3Fragment: MYBaseFragment<FragmentTake3Binding, Take3Vm>() {

    companion object {
        /**
         * 打开拍摄页
         */
        fun logEvent(any: Any) {
            ActivityNavigator.from(any).startFragment(Take3Fragment::class.java)
        }

    }

    override fun interceptBack(fromBar: Boolean): Boolean {
        // Returning true consumes the back press, so the page cannot be left while isTaking is
        // true.
        return if (vm.isTaking.value == true){
            ToastUtil.show(this,"正在拍摄请稍等！")
            true
        }else{
            false
        }
    }

    override val adPositionKey: String? get() = "ad_take"

    override val vm: Take3Vm by viewModel {
        b_2.b(arguments)
    }

    /**
     * cameraView 懒加载
     */
    val cameraView: CameraView by lazy { mViewBinding.cameraView }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = vm
        // The camera view follows this fragment's lifecycle.
        mViewBinding.cameraView.lifecycleOwner = this

        AdManager.loadAd(requireActivity(),false)

        /**
         * 切换拍摄大小
         */
        vm.sizeSelector.observe(requireActivity()){
            if (it!=null){
                // The camera is closed around the size changes and reopened, so preview, picture
                // and video sizes are all set to the same value together.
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
        vm.isFrontFacing.observe(requireActivity()){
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
        cameraView.n(object : hc.c() {
            override fun c() {
                super.c()
                vm.previewReady.value = false
            }

            override fun d(exception: CameraException) {
                super.d(exception)
                vm.stopTaking()
                ToastUtil.showLong(this@Take3Fragment,"拍照出错！")

            }

            override fun e(options: hc.e_2) {
                super.e(options)
                // previewReady turns true only 500 ms after this callback, not at once; anything
                // bound to it waits for that delay.
                vm.execute {
                    delay(500L)
                }.onSuccess {
                    vm.previewReady.value = true
                }
            }

            override fun i(result: com.otaliastudios.cameraview.a_2) {
                super.i(result)
                // isTaking is cleared before the result is handled, so back and album picking are
                // unblocked while saveBitmap is still running.
                vm.stopTaking()
                result.i {
                    vm.saveBitmap(it)
                }
            }

            override fun j() {
                super.j()
                vm.stopTaking()
            }

            override fun k() {
                super.k()
                vm.startTaking()
            }

            override fun l(result: com.otaliastudios.cameraview.b_2) {
                super.l(result)
            }
        })

        /*---拍摄直接导向图片设置背景----*/
        vm.onTakeResult {

            AddBgFragment.start(requireActivity(),it.imagePath.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // S() is called here as well as on a capture tap.
        cameraView.S()
    }

    @SuppressLint("CheckResult")
    fun checkPermissionsThenOpen(){
        PermissionManager.request(
            requireActivity(),
            vm.permissions,
            "权限须知：\n" +
                    "若您想要拍照或者录制视频，则需要进行授权相机和录音权限，否则该页面所有功能将无法使用。",
            "权限以拒绝，你不能使用相关功能。",
            {
                // On denial the camera stays closed and permissionGranted is false.
                vm.permissionGranted.value = false
            },
            {
                true
            },
            {
                vm.permissionGranted.value = true
                // The camera is opened only after permission is granted.
                cameraView.open()
            }
        )
    }


    /**
     * 从相册选择
     */
    fun onClick5(view: View) {
        if (vm.isTaking.value == true){
            ToastUtil.show(this,"正在拍摄请稍等！")
        }else{
            with(AlbumPicker) {
                // Only one image is picked, and only the first result is passed on.
                requireActivity().pickImage(mode = 1, maxCount = 1, onSuccess = {

                    AddBgFragment.start(requireActivity(),
                        FileUtil.getRealPath(requireActivity(),it.first().toString()))
                }, onFailure = {
                    ToastUtil.show(this@Take3Fragment,"出错啦")
                }, onCancel = {
                    ToastUtil.show(this@Take3Fragment,"暂时没有选择相片")
                })
            }
        }


    }

    /**
     * 拍照
     */
    fun onClick6() {
        // The ad is requested before the camera checks, so it is shown even when the camera is not
        // open.
        requireActivity().showAd("ad_take_pic")
        if (cameraView.G()){
            // When I() is true, the tap calls S() instead of starting a new capture.
            if (cameraView.I()) {
                cameraView.S()
            }
            else{
                // Only takeMode 299 starts a capture, after vm.delayTime; any other mode makes the
                // tap do nothing.
                if (vm.takeMode.value == 299){
                    vm.runDelayed(vm.delayTime){
                        cameraView.T()
                    }
                }
            }
        } else {
            ToastUtil.show(this, "相机暂时没有打开")
        }
    }

    /***
     * 选择预览规格
     */
    @SuppressLint("CheckResult")
    fun showDialog(){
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

                        // Both calls are null-safe, so a missing dialog is skipped.
                        parentDialog?.dismiss()
                        parentDialog?.cancel()
                        ToastUtil.show(this@bindDialog,"正在切换预览大小")
                        vm.specificationName.value = item.specificationName
                        // Assigning sizeSelector triggers its observer, which closes and reopens
                        // the camera with the new size.
                        vm.sizeSelector.value = e_2.a(e_2.b(a_2.h(item.pixel1, item.pixel2), 0.01f), e_2.c())
                    }
                }
                val adapter = object : CommonAdapter<Specification>(ListHelper.createItemCallback(), 1, itemClickListener = listener) {
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_image
                }
                adapter.submitList(vm.specifications)
                recyclerView.adapter = adapter
            }
        }.show(requireActivity())
    }
}
