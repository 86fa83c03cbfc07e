/*
 * Shared helpers for the collage (PinTu) page and its tests. answerPick replies to the last
 * for-result start with file URIs in a ClipData, as a multi-select picker does. openPinTu reaches
 * the page through home's feature 2, and collage, cells, withText and tap inspect and drive the
 * page. The first test picks three and then four images, walks every template, replaces one cell
 * by tapping it, then saves and checks the written bitmap. The second checks a denied permission
 * and a too-small selection.
 */
package com.ixlavo.retrobeautycamera.pintu

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment
import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment
import com.ortiz.touchview.TouchImageView
import com.zalvenor.collageview.views.AbstractCollageView
import com.zalvenor.collageview.views.CollageView4Image2
import com.zalvenor.collageview.views.CollageView4Image4
import com.zalvenor.collageview.views.CollageViewHorizontal
import com.zalvenor.collageview.views.CollageViewVertical
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Answers the album picker the page launched with these files, as the system picker would. */
fun FragmentActivity.answerPick(files: List<File>) {
    // Reading nextStartedActivityForResult consumes the request, so each launch can be answered
    // only once.
    val request = shadowOf(this).nextStartedActivityForResult ?: error("no picker was launched")
    val data = Intent()
    val uris = files.map { Uri.fromFile(it) }
    // The first URI seeds the ClipData and the rest are added as items; an empty list leaves
    // clipData unset.
    if (uris.isNotEmpty()) data.clipData = ClipData.newRawUri("pick", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
    // Idling lets the page handle the result before the caller asserts.
    TestSupport.idle()
}

/**
 * Grants only the two media-read permissions the album picker checks.
 */
fun grantAlbum() = TestSupport.grantAll(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

/** Home's collage feature, from the launcher. */
fun openPinTu(): PinTuFragment {
    // Exactly one HomeFragment must be attached, or single() throws.
    TestSupport.launchMain().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().openFeature(2)
    return TestSupport.nextPage()
}

fun PinTuFragment.collage(): AbstractCollageView? =
    binding.collageContainer.let { if (it.childCount == 0) null else it.getChildAt(it.childCount - 1) as AbstractCollageView }

/**
 * Every child is cast to TouchImageView, so any other child type throws.
 */
fun AbstractCollageView.cells(): List<TouchImageView> = (0 until childCount).map { getChildAt(it) as TouchImageView }

/**
 * Depth-first search in child order for an exact text match; the first hit wins.
 */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

fun tap(view: View) {
    val t = SystemClock.uptimeMillis()
    // A press and release at the view's centre, 50 ms apart with no movement, read as a tap rather
    // than a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinTuTest {

    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun collageFromThreeAndFourImagesInEveryTemplateSavedToResult() {
        grantAlbum()
        val templates = listOf(
            CollageViewHorizontal::class.java, CollageViewVertical::class.java,
            CollageView4Image2::class.java, CollageView4Image4::class.java
        )
        for (count in listOf(3, 4)) {
            val page = openPinTu()
            val activity = page.requireActivity()
            activity.answerPick((1..count).map { TestSupport.pictureFile("pick$count-$it.jpg") })
            // Cells load images and lay out asynchronously, so the test waits for a drawable and a
            // width in every cell.
            TestSupport.waitUntil { page.collage()?.cells()?.all { it.drawable != null && it.width > 0 } == true }
            // Three images start with the horizontal template and four with the vertical one.
            assertEquals(if (count == 3) templates[0] else templates[1], page.collage()!!.javaClass)
            assertEquals(count, page.collage()!!.cells().size)

            val list = page.binding.recyclerView
            // The template list follows the adapter order, so position i selects templates[i].
            for ((i, template) in templates.withIndex()) {
                list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                TestSupport.waitUntil { page.collage()!!.javaClass == template && page.collage()!!.cells().all { it.drawable != null && it.width > 0 } }
                // A template switch replaces the old collage view rather than stacking a new one
                // on top.
                assertEquals(1, page.binding.collageContainer.childCount)
                assertEquals(count, page.collage()!!.cells().size)
            }

            val cell = page.collage()!!.cells()[0]
            val before = cell.drawable
            // Tapping a cell opens the picker, and the red picture answered here replaces only
            // that cell's drawable.
            tap(cell)
            activity.answerPick(listOf(TestSupport.pictureFile("red$count.jpg", TestSupport.picture(background = Color.RED))))
            assertTrue(cell.drawable !== before)
            // Switching to template 2 after the replacement checks that the new image carries over
            // to the new layout.
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            TestSupport.waitUntil { page.collage()!!.cells().all { it.drawable != null && it.width > 0 } }

            page.binding.root.withText("保存")!!.performClick()
            // Saving runs off the main thread; the result page starts only when it has finished.
            TestSupport.waitUntil { shadowOf(TestSupport.app).peekNextStartedActivity() != null }
            val result = TestSupport.nextPage<ImageResultFragment>()
            val file = File(result.viewModel.imagePath.value!!)
            assertTrue(file.exists())
            val saved = BitmapFactory.decodeFile(file.path)
            val container = page.binding.collageContainer
            // The saved bitmap has the container's size in pixels.
            assertEquals(container.width to container.height, saved.width to saved.height)
            val corner = saved.getPixel(3, 3)
            // Pixel (3, 3) is red, so the replaced first cell lands in the top-left corner of the
            // saved image.
            assertTrue(Color.red(corner) > 200 && Color.green(corner) < 60 && Color.blue(corner) < 60)
            if (count == 3) assertTrue(Color.blue(saved.getPixel(saved.width - 3, saved.height - 3)) > 200)
            // Finishing both pages makes the next count start from a fresh page.
            activity.finish()
            result.requireActivity().finish()
        }
    }

    @Test
    fun deniedAlbumOrTooFewImagesKeepThePickPanel() {
        val page = openPinTu()
        val activity = page.requireActivity()
        // Opening the page starts nothing by itself.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        val pick = page.binding.root.withText("选择照片")!!
        pick.performClick()
        activity.answerPermissions(granted = false)
        // The only start was the permission request; after it is consumed, nothing is left, so no
        // picker was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(page.viewModel.permissionGranted.value!!)

        grantAlbum()
        pick.performClick()
        // Two images are too few, so the pick panel stays shown and no collage is added.
        activity.answerPick((1..2).map { TestSupport.pictureFile("few$it.jpg") })
        assertTrue(pick.isShown)
        assertEquals(0, page.binding.collageContainer.childCount)
    }
}
