/*
 * Keeps several fragments in one container, each added hidden and then shown one at a time by list
 * position. A helper comes from fromActivity or fromFragment, which pick the activity's manager or
 * the fragment's child manager. The order of addFragment calls sets the index that showFragment
 * takes, and currentFragment records the last shown page so the next switch can hide it.
 */
package com.peltazo.lib_tab

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Fragment 管理工具类
class SimpleFragmentHelper private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {
    /**
     * Index order follows addFragment call order, and showFragment positions refer to it.
     */
    private val fragments = mutableListOf<Fragment>()
    private var currentFragment: Fragment? = null

    /**
     * 添加 Fragment（自动判断是否已存在）
     */
    fun <T : Fragment> addFragment(clss: Class<T>, args: Bundle? = null): T {
        val name = clss.name
        // The class name is the tag, so a fragment the manager already holds is reused and not
        // added twice.
        var fragment = fragmentManager.findFragmentByTag(name)

        if (fragment == null) {
            fragment = Fragment.instantiate(context, name, args)
            fragmentManager.beginTransaction()
                .add(containerId, fragment, name)
                .hide(fragment)
                .commit()
            fragments.add(fragment)

        }else if(!fragments.contains(fragment)){
            fragments.add(fragment)
        }

        return fragment as T
    }
    /**
     * 获取当前切换的Fragment
     */
    fun getCurrentFragment(): Fragment? {
        return this.currentFragment
    }

    /**
     * 显示指定位置的 Fragment
     */
    fun showFragment(position: Int) {
        // Any out-of-range position is ignored, including every call made before the first
        // addFragment.
        if (position !in fragments.indices) return

        val transaction = fragmentManager.beginTransaction()
        val fragment = fragments[position]

        // 隐藏当前显示的 Fragment
        currentFragment?.let { transaction.hide(it) }

        // 显示目标 Fragment
        transaction.show(fragment).commit()
        currentFragment = fragment
    }

    companion object {
        fun fromFragment(fragment: Fragment, containerId: Int): SimpleFragmentHelper {
            return SimpleFragmentHelper(
                context = fragment.requireContext(),
                fragmentManager = fragment.childFragmentManager,
                containerId = containerId
            )
        }

        fun fromActivity(activity: FragmentActivity, containerId: Int): SimpleFragmentHelper {
            return SimpleFragmentHelper(
                context = activity,
                fragmentManager = activity.supportFragmentManager,
                containerId = containerId
            )
        }
    }
}
