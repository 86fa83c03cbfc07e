/*
 * Shows the VIP purchase page on top of AhzyVipFragment. It supplies the base class with its goods
 * recycler, laid out in three columns with item_good rows, and with its check and url text views.
 * onActivityCreated binds the page and VipVm, preselects the WePay channel, loads ads and fetches
 * the user. onResume fetches the user again so the page reflects changes made elsewhere.
 */
package com.ixlavo.retrobeautycamera.module.mine

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamerao.databinding.FragmentVipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipVm>() {

    companion object {
        /**
         * goMain is passed as an extra under the "goMain" key, the same key VipVm.onRestoreState
         * reads from its bundle; it defaults to false.
         */
        fun show(activity: Any, goMain: Boolean = false) {
            ActivityNavigator.from(activity)
                .putExtra("goMain", goMain)
                .startFragment(VipFragment::class.java)
        }
    }

    override fun getGoodsRecycler(): RecyclerView = mViewBinding.recyclerviewGoods

    override fun onGoodsRecyclerReady(vipGoodRecyclerView: RecyclerView) {
    }

    override fun getSpanCount(): Int = 3


    override fun getItemLayoutId(): Int = R.layout.item_good

    override fun getViewModel(): VipVm {
        return viewMode
    }

    private val viewMode by viewModel<VipVm>()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.vm = viewMode
        mViewBinding.page = this
        viewMode.oPayChannel.value = PayChannel.WEPAY
        AdManager.loadAd(requireActivity())
        viewMode.update()
    }

    override fun onResume() {
        super.onResume()
        viewMode.update()
    }

    override fun getCheckView(): TextView  = mViewBinding.check

    override fun getUrlView(): TextView = mViewBinding.url


    override fun isEnabled(): Boolean = false
}
