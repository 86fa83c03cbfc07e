package com.ixlavo.retrobeautycamera.module.take_result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.ActivityNavigator
import com.ixlavo.retrobeautycamera.commd.AdHelper
import com.ixlavo.retrobeautycamera.commd.checkVip
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamerao.databinding.FragmentTakeResultBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.showToast

@SuppressLint("UseCompatLoadingForDrawables")
class TakeResultFragment : MYBaseFragment<FragmentTakeResultBinding, TakeResultVm>() {


    // 在这里设置页面广告位配置id
    override val adPosition: String? = "home_inter"

    companion object {

        fun start(any: Any, result: TakeResultBean?) {
            // The bean travels under RESULT_KEY, and TakeResultVm reads it back from the arguments
            // under the same key, so both sides must keep this key.
            ActivityNavigator.from(any).putExtra(RESULT_KEY, result)
                .startFragment(TakeResultFragment::class.java)
        }

        const val RESULT_KEY = "sssssss_path"
    }

    /**
     * Koin passes the fragment arguments as the Bundle parameter that the TakeResultVm constructor
     * takes.
     */
    override val viewModel: TakeResultVm by viewModel(parameters = {
        parametersOf(this.arguments)
    })

    fun onSaveOrVip(view: View) {
        // The first block saves the current result to history. The second opens the VIP page with
        // source "vip_back" and reports failure.
        checkVip(requireActivity(), {
            viewModel.result.value?.let { with(TakeResultStore) { it.addToHis() } }
            showToast("成功保存到我的作品")
        }, {
            AdHelper.startVip(requireActivity(), "vip_back")
            showToast("开通会员失败")
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        viewModel.result.observe(requireActivity()) {
            // A null result, for example when no bean was stored under RESULT_KEY, reloads the take
            // list and tells the user that loading failed.
            if (it == null) {
                viewModel.reloadTakeList()
                showToast("文件加载失败！")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
