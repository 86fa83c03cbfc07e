// Stand-in for com.ahzy.common.module.main.AhzyMainActivity: the host library's main-page base.
package com.ahzy.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ahzy.common.module.BindingInflater

abstract class AhzyMainActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    /** Ad ids of the main page, for the host's ad SDK (a stand-in that loads nothing). */
    abstract val interstitialAdId: String
    abstract val nativeAdId: String?

    private lateinit var mBinding: VB

    fun getBinding(): VB = mBinding

    abstract fun getViewModel(): VM

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BindingInflater.inflate(this, AhzyMainActivity::class.java, layoutInflater)
        setContentView(mBinding.root)
        initView(savedInstanceState)
    }
}
