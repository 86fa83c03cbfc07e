/*
 * Shows a finished image whose path travels as a fragment argument. launch stores the path under
 * PATH_KEY, the view model receives the arguments bundle through Koin and exposes the path as
 * LiveData, and onActivityCreated binds the layout, loads an ad and watches that path. A null or
 * empty path sends the user back with a toast. Each action method finishes the puzzle, retouch and
 * result pages before anything new opens.
 */
package com.ixlavo.retrobeautycamera.module.image_result

import org.koin.core.parameter.parametersOf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.ahzy.base.util.ActivityNavigator
import com.ahzy.base.util.PageStackManager
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment
import com.ixlavo.retrobeautycamerao.databinding.FragmentImageResultBinding

import toast.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("UseCompatLoadingForDrawables")
class ImageResultFragment : MYBaseFragment<FragmentImageResultBinding ,ImageResultVm >() {

companion object{



    /**
     * ImageResultVm reads the image path back from its bundle under this same key.
     */
    const    val PATH_KEY = "sssssss_path"



        fun launch(context: Any ,imagePath: String) {


            ActivityNavigator.from(context)
                .putExtra(PATH_KEY, imagePath)
                .startFragment(ImageResultFragment::class.java)




        }

   }

    override val adPosition: String? = "ad_pintu_xiutu"

  /**
   * The arguments bundle becomes ImageResultVm's Bundle parameter, so this fragment must be
   * started with arguments, as launch does.
   */
  override val viewModel: ImageResultVm by viewModel { parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        AdManager.loadAd(requireActivity(), false)

        viewModel.imagePath.observe(requireActivity()){

            // Covers both a missing key, which gives null, and an empty path string.
            if(it.isNullOrEmpty()){

                popBack()

                ToastUtil.show(this, "文件加载失败！")

            }



        }


    }


    private fun popBack() {
        goBack()
    }


    fun closeEditPages() {

        PageStackManager.finishPage(PinTuFragment::class.java)
        PageStackManager.finishPage(XiutuFragment::class.java)
        PageStackManager.finishPage(ImageResultFragment::class.java)

    }


    /**
     * Because this page is finished too, none of the old edit pages stay behind the newly opened
     * retouch page.
     */
    fun openRetouch(view: View) {

        // 关闭拼图、修图和结果页
        PageStackManager.finishPage(PinTuFragment::class.java)
        PageStackManager.finishPage(XiutuFragment::class.java)
        PageStackManager.finishPage(ImageResultFragment::class.java)

        XiutuFragment.launch(requireActivity())

    }


    fun openPinTu(view: View) {

        PageStackManager.finishPage(PinTuFragment::class.java)
        PageStackManager.finishPage(XiutuFragment::class.java)
        PageStackManager.finishPage(ImageResultFragment::class.java)

        PinTuFragment.start(requireActivity())

    }










}
