/*
 * Shows the picture whose file path arrives in the fragment arguments after its view model has
 * segmented it, and lets the user save the shown bitmap. start stores the path under ARG_PATH, and
 * the view model reads it back from the same arguments bundle. onActivityCreated wires data
 * binding, starts segmentation, then observes bitmapLiveData to fill imgHead. onVipClick saves the
 * current bitmap through checkVip and records the saved path in history.
 */
package com.ixlavo.retrobeautycamera.module.take3.result

import android.os.Bundle
import android.view.View
import com.ahzy.base.util.ActivityNavigator
import com.ixlavo.retrobeautycamera.commd.checkVip
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamerao.databinding.FragmentAddBgBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import toast.ToastUtil

class AddBgFragment : MYBaseFragment<FragmentAddBgBinding, AddBgViewModel>() {
    /**
     * The arguments bundle is handed to the view model so that loadSegmentedImage can read the
     * ARG_PATH value set by start.
     */
    override val viewModel: AddBgViewModel by viewModel {
        parametersOf(this.arguments)
    }
    override fun isSwipeEnabled():Boolean {
        return false
    }

    companion object {
        fun start(any: Any, path: String) {
            ActivityNavigator.from(any)
                .putExtra(ARG_PATH, path)
                .startFragment(AddBgFragment::class.java)
        }

        const val ARG_PATH = "path"
    }
    fun onVipClick(v: View) {
        checkVip(
            requireActivity(),
            {
                // If segmentation has not produced a bitmap yet, the value is null and nothing is
                // saved.
                viewModel.bitmapLiveData.value?.let {

                    viewModel
                        .execute { with(FileUtil) { it.saveBitmap(requireContext()) } }
                        .onSuccess { path ->
                            if(path != null) {
                                ToastUtil.show(this@AddBgFragment, "保存到相册成功")
                                viewModel.saveHis(path, MainDataVm.PHOTO_TYPE, MainDataVm.CAMERA_TYPE_789)
                            }else{
                                ToastUtil.show(this@AddBgFragment, "保存失败")
                            }
                        }
                        .onError {
                            ToastUtil.show(this@AddBgFragment, "保存失败")
                        }
                }
            },
            {
                // The second lambda passed to checkVip shows an ad and then a failure toast.
                requireActivity().showAd("vip_back")
                ToastUtil.show(this, "开通失败")
            }
        )
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        requireActivity().showAd("ad_take_result")

        // Segmentation starts before the observer is attached, but LiveData still delivers the
        // latest value once the observer is active.
        viewModel.loadSegmentedImage()

        viewModel.bitmapLiveData.observe(requireActivity()) { bitmap ->
            bitmap ?: return@observe
            binding.imgHead.setImageBitmap(bitmap)
        }
    }
}
