// Stand-in for com.ahzy.base.util.ActivityNavigator: starts activities, or fragments inside
// ContainerActivity with the extras as their arguments.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

class ActivityNavigator private constructor(private val from: Any) {

    private val extras = Bundle()
    private var flags = 0

    fun putExtra(key: String, value: String?) = apply { extras.putString(key, value) }

    fun putExtra(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

    fun putExtra(key: String, value: Int) = apply { extras.putInt(key, value) }

    fun putExtra(key: String, value: Parcelable?) = apply { extras.putParcelable(key, value) }

    fun withFlags(flags: Int) = apply { this.flags = flags }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        val context = context()
        context.startActivity(intent(context, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, fragmentClass.name))
    }

    fun startActivity(activityClass: Class<out Activity>) {
        val context = context()
        context.startActivity(intent(context, activityClass))
    }

    private fun context(): Context = when (from) {
        is Fragment -> from.requireActivity()
        else -> from as Context
    }

    private fun intent(context: Context, cls: Class<*>): Intent {
        val intent = Intent(context, cls).putExtras(extras).addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    companion object {
        /** from: a Fragment or a Context. */
        fun from(from: Any) = ActivityNavigator(from)
    }
}
