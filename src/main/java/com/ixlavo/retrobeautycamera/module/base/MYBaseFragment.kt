/*
 * Base for data-binding fragments. onCreateView inflates the binding from the subclass's first
 * type argument, and onViewCreated routes system back to interceptBack and shows the page's ad if
 * it names one. Both system back and goBack finish the whole host activity unless interceptBack
 * returns true.
 */
package com.ixlavo.retrobeautycamera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ixlavo.retrobeautycamera.commd.showAd
import java.lang.reflect.ParameterizedType

abstract class MYBaseFragment<VB : ViewDataBinding, VM : MYBaseViewModel> : Fragment() {

    abstract val viewModel: VM

    lateinit var binding: VB
        private set

    /**
     * Ad shown when the page opens; null for none.
     */
    open val adPosition: String? get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(javaClass, MYBaseFragment::class.java, inflater, container)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback goes away with the view and is added again
        // with each new view; false tells interceptBack that this is a system back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!interceptBack(false)) requireActivity().finish()
            }
        })
        // Runs on every view creation, so a page whose view is rebuilt calls showAd again.
        adPosition?.let { requireActivity().showAd(it) }
    }

    /**
     * Closes the page (its host activity), unless interceptBack keeps it.
     */
    open fun goBack() {
        if (!interceptBack(true)) requireActivity().finish()
    }

    /**
     * True keeps the page open. fromBar: the call came from the page's own back button.
     */
    open fun interceptBack(fromBar: Boolean): Boolean = false

    /**
     * Swipe-back is not offered by this base; pages may still say whether they allow it.
     */
    open fun isSwipeEnabled(): Boolean = true

    open fun loadData() {
    }
}

/**
 * Inflates the binding named by the first type argument that cls gives base, through its static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewDataBinding> inflateBinding(cls: Class<*>, base: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*> = cls
    // Walks up to the class directly under base, whose first type argument must be a concrete
    // binding class: class A : MYBaseFragment<XBinding, Vm> gives XBinding.
    while (type.superclass != base) type = type.superclass
    val vbClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    // false leaves the root unattached, which a fragment's onCreateView and setContentView both
    // need.
    return vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}
