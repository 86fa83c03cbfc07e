/*
 * Renders the personal page: the latest take results, a version label, VIP, file-list and close
 * actions, and ad slots. onActivityCreated binds this fragment and MineVm, starts the ads and
 * observes takeResults. Each onResume calls MineVm.refresh, whose new value goes through
 * submitTakeList to the adapter. A tapped item is mapped back to its position in the full
 * TakeResultStore list before ShowFragment opens.
 */
package com.ixlavo.retrobeautycamera.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.loadBanner
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.file_list.FileListFragment
import com.ixlavo.retrobeautycamera.module.show.ShowFragment
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentMineBinding
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineVm>() {

    private val mineVm: MineVm by viewModel()

    /**
     * Built once on first use and kept for the fragment's life, so every submission goes to the
     * same adapter. Items bind through BR.item and use the item_file_list layout.
     */
    private val adapterLazy by lazy {
        object : CommonAdapter<TakeResultBean>(
            ListHelper.createItemCallback(),
            BR.item,
            itemClickListener = object : ItemClickListener<TakeResultBean> {
                override fun onItemClick(
                    rootView: View,
                    clickView: View,
                    item: TakeResultBean,
                    position: Int
                ) {
                    // Looks the item up in the full store list because the adapter shows only the
                    // latest three. indexOf matches by equals, so a duplicate resolves to its first
                    // position, and an item gone from the store gives -1.
                    val listIndex = TakeResultStore.mTakeList.indexOf(item)
                    ShowFragment.start(requireActivity(), listIndex)
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_file_list
        }
    }

    private fun submitTakeList(list: List<TakeResultBean>) {
        // Attaches the adapter only when the recycler has none, so repeated refreshes do not
        // replace it.
        if (mViewBinding.recyclerview.adapter == null) {
            mViewBinding.recyclerview.adapter = adapterLazy
        }
        // toList hands the adapter a separate list, so later changes to the list passed in do not
        // reach it.
        adapterLazy.submitList(list.toList())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun getVersionView(): TextView {
        // The !! throws if the version row has no sub text view.
        return mViewBinding.tvAppVersion.subTextView!!
    }

    override fun openVip() {
        VipFragment.show(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = mineVm
        AdManager.loadAd(requireActivity())
        loadBanner("mess", mViewBinding.adView)

        // The activity is the lifecycle owner here, so the observer stays active for the
        // activity's lifetime rather than the fragment view's.
        mineVm.takeResults.observe(requireActivity()) {
            submitTakeList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the store on every resume, so results added while this page was hidden appear
        // when it returns.
        mineVm.refresh()
    }

    override fun getViewModel(): MineVm {
        return mineVm
    }

    fun onCloseClick(v: View) {
        requireActivity().finish()
    }

    fun onFileListClick(view: View) {
        FileListFragment.start(requireActivity())
    }

    companion object {
        fun show(activity: Any) {
            ActivityNavigator.from(activity)
                .startFragment(MineFragment::class.java)
        }
    }

}
