/*
 * Runs the main screen. initView binds the layout to this activity and its Koin-provided MainVm,
 * then setupTabs puts HomeFragment and MineFragment in the content container and shows the first
 * one. The checked radio button's position among the group's children picks the fragment, so the
 * addFragment order must match the button order. An interstitial keyed "home_inter" is requested
 * at setup and on every tab change, and onTakePhoto opens Take2Fragment.
 */
package com.ixlavo.retrobeautycamera.module.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.common.module.main.AhzyMainActivity
import com.ixlavo.retrobeautycamera.commd.AdConfig
import com.ixlavo.retrobeautycamera.commd.showAd
import com.peltazo.lib_tab.SimpleFragmentHelper
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.mine.MineFragment
import com.ixlavo.retrobeautycamera.module.take2.Take2Fragment
import com.ixlavo.retrobeautycamerao.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainVm>() {
    companion object {
        fun start(any: Any) {
            ActivityNavigator.from(any).startActivity(MainActivity::class.java)
        }
    }

    private val mViewModel by viewModel<MainVm>()

    override val interstitialAdId: String
        get() = AdConfig.interstitialAdId
    override val nativeAdId: String?
        get() = AdConfig.nativeAdId

    /**
     * Created lazily on first use in setupTabs, because it needs the binding's contentLayout id.
     */
    val fragmentHelper by lazy {
        SimpleFragmentHelper.fromActivity(this, getBinding().contentLayout.id)
    }

    override fun getViewModel(): MainVm {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().lifecycleOwner = this
        getBinding().vm = getViewModel()
        getBinding().page = this
        setupTabs()
    }

    fun onTakePhoto(v: View) {
        Take2Fragment.launch(this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupTabs() {
        showAd("home_inter")
        fragmentHelper.addFragment(HomeFragment::class.java)
        fragmentHelper.addFragment(MineFragment::class.java)
        // set default fragment
        fragmentHelper.showFragment(0)
        // Set before the listener is attached, so it does not show fragment 0 a second time or
        // request a second ad.
        getBinding().tab1.isChecked = true
        getBinding().radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(findViewById(checkedId))
            fragmentHelper.showFragment(index)
            showAd("home_inter")
        }
    }
}
