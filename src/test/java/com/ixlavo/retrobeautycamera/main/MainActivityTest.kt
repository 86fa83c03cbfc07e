/*
 * Checks MainActivity's tab bar and its take-photo button. Switching tabs hides and shows
 * fragments rather than replacing them, so returning to the first tab brings back the same
 * HomeFragment instance. The take-photo button, found by its content description, opens
 * Take2Fragment as the next page.
 */
package com.ixlavo.retrobeautycamera.main

import android.view.View
import androidx.fragment.app.Fragment
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.mine.MineFragment
import com.ixlavo.retrobeautycamera.module.take2.Take2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun tabsSwitchAndTakePhotoOpensBeautyCamera() {
        val main = TestSupport.launchMain()
        val home = main.fragmentHelper.getCurrentFragment() as HomeFragment
        assertTrue(home.isVisible)

        main.getBinding().tab2.performClick()
        // The tab click posts a fragment transaction; idling runs it before the current fragment
        // is read.
        TestSupport.idle()
        val mine = main.fragmentHelper.getCurrentFragment() as MineFragment
        assertTrue(mine.isVisible)
        assertTrue(home.isHidden)

        main.getBinding().tab1.performClick()
        TestSupport.idle()
        // The same instance comes back, which shows that home was hidden rather than destroyed.
        assertEquals(home, main.fragmentHelper.getCurrentFragment())
        assertTrue(home.isVisible && mine.isHidden)

        val buttons = ArrayList<View>()
        // The button is matched by its content description; single() fails if none or several
        // match.
        main.window.decorView.findViewsWithText(buttons, "拍照", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        buttons.single().performClick()
        assertEquals(Take2Fragment::class.java, TestSupport.nextPage<Fragment>().javaClass)
    }
}
