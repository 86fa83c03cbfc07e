/*
 * Tests for ImageResultFragment, the page opened on a saved image path. resultAfterCollage opens
 * the collage page and launches the result page from its activity. This lets a test check that
 * leaving the result page closes both activities. images and nextPageClass inspect the view tree
 * and the next hosted fragment class.
 */
package com.ixlavo.retrobeautycamera.image_result

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ahzy.base.util.ContainerActivity
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment
import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment
import com.ixlavo.retrobeautycamera.pintu.openPinTu
import com.ixlavo.retrobeautycamera.pintu.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageResultTest {

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Depth-first walk that collects every ImageView under the view, in child order.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A collage page, then the result page it opens on a saved file. */
    private fun resultAfterCollage(): Pair<PinTuFragment, ImageResultFragment> {
        val pinTu = openPinTu()
        // The file must exist before launch because the result page loads it from the path.
        ImageResultFragment.launch(pinTu.requireActivity(), TestSupport.pictureFile("saved.jpg").path)
        return pinTu to TestSupport.nextPage()
    }

    private fun nextPageClass(): String? =
        TestSupport.nextStarted()?.getStringExtra(ContainerActivity.EXTRA_FRAGMENT)

    /**
     * A finished activity is not destroyed here, so isFinishing stands for closed.
     */
    private fun Fragment.closed() = requireActivity().isFinishing

    @Test
    fun showsImageThenRetouchOrCollageOpensTheirPageClosingEditPages() {
        val (pinTu, result) = resultAfterCollage()
        // The shown picture is the only ImageView without a click listener; the button images all
        // have one.
        val picture = images(result.binding.root).single { !it.hasOnClickListeners() }
        // The picture loads asynchronously, so the drawable appears only after some looper work.
        TestSupport.waitUntil { picture.drawable != null }
        result.binding.root.withText("去修图")!!.performClick()
        assertTrue(pinTu.closed() && result.closed())
        assertEquals(XiutuFragment::class.java.name, nextPageClass())

        // A fresh pair is needed because both pages of the first pair are already finishing.
        val (pinTu2, result2) = resultAfterCollage()
        result2.binding.root.withText("去拼图")!!.performClick()
        assertTrue(pinTu2.closed() && result2.closed())
        assertEquals(PinTuFragment::class.java.name, nextPageClass())
    }

    @Test
    fun emptyPathClosesResultWithToast() {
        val pinTu = openPinTu()
        // An empty path makes the result page close itself and toast, while the collage page that
        // launched it stays open.
        ImageResultFragment.launch(pinTu.requireActivity(), "")
        val result = TestSupport.nextPage<ImageResultFragment>()
        assertTrue(result.closed())
        assertFalse(pinTu.closed())
        assertEquals("文件加载失败！", ShadowToast.getTextOfLatestToast())
    }
}
