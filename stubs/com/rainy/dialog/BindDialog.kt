// Stands in for com.rainy.dialog (bindDialog): a DialogFragment built through a small DSL, its layout inflated as a
// data binding and handed to onBind with the dialog.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

fun <VB : ViewDataBinding> bindDialog(block: BindDialog<VB>.() -> Unit): BindDialog<VB> =
    BindDialog<VB>().apply(block)

class BindDialog<VB : ViewDataBinding> : DialogFragment() {

    private var layoutId = 0
    private var cornerRadius = 0f
    private var widthScale = 0f
    private var dimAmount = 0.5f
    private var animStyle = 0
    private var gravity = Gravity.CENTER
    private var bind: ((VB, Dialog?) -> Unit)? = null

    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    /** In dp. */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    /** Dialog width as a share of the screen width. */
    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    fun setAnimStyle(style: Int) {
        animStyle = style
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun onBind(block: (binding: VB, dialog: Dialog?) -> Unit) {
        bind = block
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "bindDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        bind?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = this@BindDialog.cornerRadius * resources.displayMetrics.density
        })
        window.setDimAmount(dimAmount)
        window.setWindowAnimations(animStyle)
        window.setGravity(gravity)
        val width = if (widthScale > 0f) (resources.displayMetrics.widthPixels * widthScale).toInt()
        else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
