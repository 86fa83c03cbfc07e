// Part of the com.ahzy base page stand-ins: inflates a page's binding class (its first generic
// argument) by reflection on the binding's static inflate methods.
package com.ahzy.common.module

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

internal object BindingInflater {

    private fun bindingClass(page: Any, base: Class<*>): Class<*> {
        var cls: Class<*> = page.javaClass
        while (cls.superclass != base) cls = cls.superclass
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB> inflate(page: Any, base: Class<*>, inflater: LayoutInflater): VB =
        bindingClass(page, base).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB

    @Suppress("UNCHECKED_CAST")
    fun <VB> inflate(page: Any, base: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB =
        bindingClass(page, base)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as VB
}
