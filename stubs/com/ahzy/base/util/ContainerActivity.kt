// Stand-in for com.ahzy.base.util.ContainerActivity: an activity hosting one fragment page.
package com.ahzy.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the fragment class named under EXTRA_FRAGMENT; the other intent extras become the
 * fragment's arguments.
 */
class ContainerActivity : AppCompatActivity() {

    lateinit var fragmentClassName: String
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentClassName = intent.getStringExtra(EXTRA_FRAGMENT)!!
        PageStackManager.containers.add(this)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)
            fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(EXTRA_FRAGMENT) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    override fun onDestroy() {
        PageStackManager.containers.remove(this)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FRAGMENT = "com.ahzy.base.util.ContainerActivity.fragment"
    }
}
