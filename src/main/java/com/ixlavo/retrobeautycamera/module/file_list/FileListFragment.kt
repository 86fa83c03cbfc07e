/*
 * Lists the works held by MainVm in a RecyclerView. It observes takeResultList and submits a copy
 * of each new list. It reloads on every resume, including the first, so works made on other pages
 * show up when the user comes back.
 */
package com.ixlavo.retrobeautycamera.module.file_list

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.main.MainVm
import com.ixlavo.retrobeautycamera.module.show.ShowFragment
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentFileListBinding
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All works of the history; a tap opens the works pager at that item.
 */
class FileListFragment : MYBaseFragment<FragmentFileListBinding, MainVm>() {

    companion object {
        fun start(any: Any) {
            ActivityNavigator.from(any).startFragment(FileListFragment::class.java)
        }
    }

    override val viewModel: MainVm by viewModel()

    private val adapter by lazy {
        object : CommonAdapter<TakeResultBean>(
            ListHelper.createItemCallback(),
            BR.item,
            itemClickListener = object : ItemClickListener<TakeResultBean> {
                override fun onItemClick(itemView: View, view: View, item: TakeResultBean, position: Int) {
                    // The whole store list is shown, so the position is the store index.
                    ShowFragment.start(requireActivity(), position)
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_file_list
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.adapter = adapter
        viewModel.takeResultList.observe(this) {
            // toList makes a new list object, so the diff still runs when the same list was
            // changed in place and posted again.
            adapter.submitList(it.toList())
        }
    }

    override fun onResume() {
        super.onResume()
        // Only triggers the reload; the new list reaches the adapter through the observer set up
        // when the activity was created.
        viewModel.reloadTakeList()
    }
}
