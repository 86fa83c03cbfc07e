// Stand-in for com.ahzy.common.module.mine.vip.AhzyVipFragment: the VIP page base of the host library.
package com.ahzy.common.module.mine.vip

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.module.BindingInflater

abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    abstract fun getViewModel(): VM

    abstract fun getGoodsRecycler(): RecyclerView

    open fun onGoodsRecyclerReady(vipGoodRecyclerView: RecyclerView) {}

    /** Columns of the goods grid. */
    open fun getSpanCount(): Int = 1

    /** Item layout of a good; its variable 1 gets the GoodInfo. */
    abstract fun getItemLayoutId(): Int

    /** The agreement check; paying needs it checked. */
    abstract fun getCheckView(): TextView

    /** The agreement link text. */
    abstract fun getUrlView(): TextView

    /** Whether the agreement check starts checked. */
    open fun isEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().onRestoreState(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = BindingInflater.inflate(this, AhzyVipFragment::class.java, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        val adapter = object : CommonAdapter<GoodInfo>(ListHelper.createItemCallback(), 1) {
            override fun getLayoutId(viewType: Int): Int = getItemLayoutId()
        }
        val recycler = getGoodsRecycler()
        recycler.layoutManager = GridLayoutManager(requireContext(), getSpanCount())
        recycler.adapter = adapter
        adapter.submitList(getViewModel().oGoodList)
        getCheckView().isSelected = isEnabled()
        getCheckView().setOnClickListener { it.isSelected = !it.isSelected }
        getUrlView().movementMethod = LinkMovementMethod.getInstance()
        onGoodsRecyclerReady(recycler)
    }

    // Click handlers bound by the VIP layout.
    fun onBackClick(view: View) = requireActivity().onBackPressed()

    fun onPayClick(view: View) {
        if (!getCheckView().isSelected) {
            Toast.makeText(requireContext(), "请先阅读并同意会员服务协议", Toast.LENGTH_SHORT).show()
            return
        }
        getViewModel().pay(getViewModel().oPayChannel.value!!)
    }
}
