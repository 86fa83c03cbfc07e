/*
 * Base for data-binding activities. onCreate inflates the binding class named by the subclass's
 * first type argument and ties it to this activity's lifecycle, so LiveData used in the layout
 * updates. It then sets the binding as the content view and only after that calls initView, so
 * subclasses can use binding there but not earlier.
 */
package com.ixlavo.retrobeautycamera.module.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

abstract class MYBaseActivity<VB : ViewDataBinding, VM : MYBaseViewModel> : AppCompatActivity() {

    abstract val viewModel: VM

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(javaClass, MYBaseActivity::class.java, layoutInflater, null)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun goBack() {
        finish()
    }

    /**
     * This base shows no loading view, so there is nothing to hide.
     */
    fun hideLoading() {
    }

    fun logTag(): String = javaClass.simpleName
}
