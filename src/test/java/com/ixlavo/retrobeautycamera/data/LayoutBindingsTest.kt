package com.ixlavo.retrobeautycamera.data

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamerao.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Every layout of the layout -> binding map inflates through its binding with each mapped view found. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyMappedLayoutBindsAllItsViews() {
        val activity = TestSupport.launchMain()
        val layouts = ReflectionHelpers.getStaticField<Map<String, Int>>(DataBinderMapperImpl::class.java, "TAG_LAYOUT_IDS")
        assertEquals(25, layouts.size)
        for ((tag, layoutId) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layoutId, FrameLayout(activity), false)
            assertNotNull(tag, binding)
            var cls: Class<*> = binding.javaClass
            while (cls != ViewDataBinding::class.java) {
                for (field in cls.declaredFields) {
                    if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                    field.isAccessible = true
                    assertNotNull("$tag: ${cls.simpleName}.${field.name}", field.get(binding))
                }
                cls = cls.superclass
            }
        }
    }
}
