// Stand-in for com.ahzy.common.module.mine.AhzyMineFragment: the Mine page base of the host library.
package com.ahzy.common.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.common.module.BindingInflater

abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    abstract fun getViewModel(): VM

    /** Gets the app's version name. */
    abstract fun getVersionView(): TextView

    abstract fun openVip()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = BindingInflater.inflate(this, AhzyMineFragment::class.java, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        getVersionView().text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    // Click handlers bound by the Mine layout. The host's account, feedback and update services
    // are not here: sign-in is never available.
    fun onClickVip(view: View) = openVip()

    fun onClickLogin(view: View) = toast("暂不支持登录")

    fun onClickAccountSetting(view: View) = toast("请先登录")

    fun onClickUpdate(view: View) = toast("当前已是最新版本")

    fun onClickContact(view: View) = toast("暂无联系方式")

    fun onClickFeedback(view: View) = toast("暂不支持意见反馈")

    fun onClickPrivacyList(view: View) = toast("暂无隐私政策页面")

    private fun toast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
