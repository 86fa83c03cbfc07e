/*
 * Robolectric tests of the home page shown by MainActivity: the filter tiles, the feature buttons,
 * the album pick with its denied and cancelled paths, and the header's MotionLayout transition.
 * Pages open in a container activity, so each click is followed by nextPage or started to bring up
 * what was asked for. The companion holds helpers that walk the view tree and pick started
 * intents.
 */
package com.ixlavo.retrobeautycamera.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment
import com.ixlavo.retrobeautycamera.module.take1.Take1Fragment
import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity
import com.ixlavo.retrobeautycamera.module.take3.Take3Fragment
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment
import com.peltazo.lib_tab.TabItemView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun setUp() = TestSupport.reset()

    /**
     * The cast expects the home page to be the current fragment straight after launch.
     */
    private fun home() = TestSupport.launchMain().fragmentHelper.getCurrentFragment() as HomeFragment

    @Test
    fun filterTapOpensRetroCameraWithThatFilter() {
        val home = home()
        val list = home.binding.recyclerView
        // The list is measured and laid out by hand at 1080x4000, so rows get view holders; a row
        // never laid out gives findViewHolderForAdapterPosition null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals(6, list.adapter!!.itemCount)
        val item = list.findViewHolderForAdapterPosition(2)!!.itemView
        // single() also checks that the tile holds exactly one TextView.
        assertEquals("IR", texts(item).single())

        item.performClick()
        val page = TestSupport.nextPage<Fragment>() as Take1Fragment
        // The opened page must hold the very filter at the tapped position.
        assertEquals(home.viewModel.cameraFilters[2], page.viewModel.cameraFilter.value)
    }

    @Test
    fun featureButtonsOpenTheirPages() {
        val home = home()
        home.binding.image1.performClick()
        val camera = TestSupport.nextPage<Fragment>() as Take1Fragment
        // The plain camera button opens the same page with no filter set.
        assertNull(camera.viewModel.cameraFilter.value)

        val buttons = featureButtons(home)
        // Button 0 goes through the album instead and is tested on its own below.
        for ((index, page) in mapOf(1 to PinTuFragment::class.java, 2 to XiutuFragment::class.java, 3 to Take3Fragment::class.java)) {
            buttons[index].performClick()
            assertEquals(page, TestSupport.nextPage<Fragment>().javaClass)
        }
    }

    @Test
    fun photoBeautyPicksFromAlbumThenOpensResult() {
        val home = home()
        // These are granted up front, so no permission request comes and the click goes straight
        // to the picker.
        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())
        val file = TestSupport.pictureFile()
        featureButtons(home)[0].performClick()
        val pick = shadowOf(home.requireActivity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's answer arrives as the system would send it, with the file's uri as data.
        shadowOf(home.requireActivity()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // started skips the picker and any other intent to reach the result page.
        val result = Robolectric.buildActivity(ResultActivity::class.java, started(ResultActivity::class.java)).setup().get()
        assertEquals(file.path, result.intent.getStringExtra(ResultActivity.EXTRA_PATH))
    }

    @Test
    fun photoBeautyToastsWhenDeniedOrNothingPicked() {
        val home = home()
        val activity = home.requireActivity()
        featureButtons(home)[0].performClick()
        // A denied answer must end in the error toast; its text is compared exactly as the app
        // shows it.
        activity.answerPermissions(granted = false)
        assertEquals("出错啦", ShadowToast.getTextOfLatestToast())

        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())
        featureButtons(home)[0].performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A cancelled pick with no data must toast and start nothing.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertEquals("暂时没有选择相片", ShadowToast.getTextOfLatestToast())
        assertNull(started(ResultActivity::class.java))
    }

    @Test
    fun headerTransitionShowsTopBarAtEnd() {
        val home = home()
        val motion = home.binding.motionLayout
        assertEquals(0f, home.binding.content4.alpha)
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left: the
        // top corners are rounded 25 px and the bottom ones are square.
        assertArrayEquals(floatArrayOf(25f, 25f, 25f, 25f, 0f, 0f, 0f, 0f), corners(home), 0f)

        // transitionToEnd only starts the transition; playFrames drives it to the end.
        motion.transitionToEnd()
        motion.playFrames(R.id.end, 1f)
        assertEquals(R.id.end, motion.currentState)
        assertEquals(1f, home.binding.content4.alpha)
        assertArrayEquals(FloatArray(8), corners(home), 0f)

        motion.transitionToStart()
        motion.playFrames(R.id.start, 0f)
        assertEquals(0f, home.binding.content4.alpha)
        assertArrayEquals(floatArrayOf(25f, 25f, 25f, 25f, 0f, 0f, 0f, 0f), corners(home), 0f)
    }

    /**
     * The display's frames until [state] is reached at progress [at]: the host draws none by itself, and MotionLayout advances (by
     * the system clock) and reports while drawing.
     */
    private fun MotionLayout.playFrames(state: Int, at: Float) {
        // This canvas is never read; it exists only to make MotionLayout run its draw pass.
        val canvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 5000
        // Loops until both progress and state match, or until 5 s of wall time pass; in either
        // case the asserts that follow decide the result.
        while ((progress != at || currentState != state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            draw(canvas)
            Thread.sleep(20)
        }
        // Two more idle-and-draw rounds let work posted during the last frame run.
        repeat(2) { shadowOf(Looper.getMainLooper()).idle(); draw(canvas) }
    }

    /**
     * The !! fails if the radii were not set as an array.
     */
    private fun corners(home: HomeFragment) = (home.binding.content3.background as GradientDrawable).cornerRadii!!

    /**
     * started consumes every intent up to and including its match, so later lookups see only what
     * comes after it.
     */
    companion object {
        /** The feature buttons in layout order: openFeature(1..6). */
        fun featureButtons(home: HomeFragment): List<TabItemView> {
            val found = ArrayList<TabItemView>()
            fun walk(v: View) {
                // The walk does not descend into a TabItemView, so nested ones are not counted.
                if (v is TabItemView) found.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(home.binding.content2)
            return found
        }

        /**
         * Collects texts depth-first in child order, blank ones included.
         */
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** The next started intent for cls, passing over others (such as picker intents); null if none. */
        fun started(cls: Class<*>): Intent? =
            generateSequence { TestSupport.nextStarted() }.firstOrNull { it.component?.className == cls.name }
    }
}
