// Stand-in for com.ahzy.base.util.ContainerActivity: an activity hosting one fragment page.
package com.ahzy.base.util

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the fragment class named under EXTRA_FRAGMENT; the other intent extras become the
 * fragment's arguments.
 */
class ContainerActivity : AppCompatActivity() {

    lateinit var fragmentClassName: String
        private set

    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentClassName = intent.getStringExtra(EXTRA_FRAGMENT)!!
        PageStackManager.containers.add(this)
        // A restored fragment looks for its container under the id it had before.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: View.generateViewId()
        setContentView(FrameLayout(this).apply { id = containerId })
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)
            fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(EXTRA_FRAGMENT) }
            supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onDestroy() {
        PageStackManager.containers.remove(this)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FRAGMENT = "com.ahzy.base.util.ContainerActivity.fragment"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
