/*
 * Runs the photo-edit page XiutuFragment through permission answers, the album picker, the rotate,
 * crop and filter menus, and saving to ImageResultFragment, reading sizes and pixels back from the
 * work file. Each edit writes a new work file that the uCrop view loads, so apply waits for a
 * changed input path and a loaded bitmap. ShadowGPUImage lets filters render, and the VIP gate is
 * checked with a locked filter.
 */
package com.ixlavo.retrobeautycamera.xiutu

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.Menu
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGPUImage::class])
class XiutuTest {

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Home's photo edit with a picked 120x160 picture, loaded into the crop view; the album permission is asked for once.
     * With [cancelFirst], the first picker is cancelled and a tap on 裁剪 opens it again.
     */
    private fun openWithPick(cancelFirst: Boolean = false): XiutuFragment {
        TestSupport.launchMain().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().openFeature(3)
        val page = TestSupport.nextPage<XiutuFragment>()
        val activity = page.requireActivity()
        // The permission is answered only if one was requested, because a test that granted
        // storage beforehand gets no prompt.
        if (shadowOf(activity).lastRequestedPermission != null) activity.answerPermissions(granted = true)
        // Drains the started-for-result queue up to the first ACTION_GET_CONTENT request, and
        // fails when there is none.
        val picker = {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT } ?: error("no picker was launched")
        }
        if (cancelFirst) {
            // A cancelled pick must leave the page open; tapping main menu 0 then launches a new
            // picker.
            shadowOf(activity).receiveResult(picker().intent, Activity.RESULT_CANCELED, null)
            assertFalse(activity.isFinishing)
            page.binding.recyclerMainMenu.click(0)
        }
        val request = picker()
        // Drains the other started activities, so that save later sees only the start of the
        // result page.
        while (TestSupport.nextStarted() != null) Unit
        val data = Intent().apply { clipData = ClipData.newRawUri("pick", Uri.fromFile(TestSupport.pictureFile())) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        TestSupport.waitUntil { page.binding.ucrop.cropImageView.viewBitmap != null }
        return page
    }

    private fun XiutuFragment.workFile() = File(binding.ucrop.cropImageView.imageInputPath)

    /**
     * inJustDecodeBounds reads only the header, so the width and height come back without decoding
     * any pixels.
     */
    private fun XiutuFragment.size(): Pair<Int, Int> =
        BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(workFile().path, this) }
            .let { it.outWidth to it.outHeight }

    private fun RecyclerView.click(position: Int) {
        // Idling first lets the adapter bind and lay out its holders; a position with no holder
        // makes the !! throw.
        TestSupport.idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestSupport.idle()
    }

    private fun XiutuFragment.choose(main: Int, item: Menu) {
        binding.recyclerMainMenu.click(main)
        // A main-menu switch reloads the image, so this waits for it before picking the item of
        // the given Menu type. A type absent from the list gives index -1, so there is no holder.
        TestSupport.waitUntil { binding.ucrop.cropImageView.viewBitmap != null }
        val items = (binding.recyclerItemMenu.adapter as XiutuFragment.ItemMenuAdapter).currentList
        binding.recyclerItemMenu.click(items.indexOfFirst { it.type == item })
    }

    /**
     * A depth-first search for the first TextView whose text equals the label exactly, so 保存 and
     * 确定 cannot hit longer labels.
     */
    private fun View.button(text: String): View? = when (this) {
        is TextView -> takeIf { this.text == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    /** Taps apply and waits for the work file it writes to be loaded. */
    private fun XiutuFragment.apply() {
        val before = binding.ucrop.cropImageView.imageInputPath
        binding.root.button("确定")!!.performClick()
        TestSupport.waitUntil { binding.ucrop.cropImageView.let { it.imageInputPath != before && it.viewBitmap != null } }
    }

    /**
     * Tolerates one pixel either way in each dimension, for the rounding of rotation and crop.
     */
    private fun assertSize(expected: Pair<Int, Int>, actual: Pair<Int, Int>) =
        assertTrue("$actual", abs(expected.first - actual.first) <= 1 && abs(expected.second - actual.second) <= 1)

    private fun XiutuFragment.save(): ImageResultFragment {
        // Saving starts an activity, so this waits for it and returns the ImageResultFragment it
        // opens.
        binding.root.button("保存")!!.performClick()
        TestSupport.waitUntil { shadowOf(TestSupport.app).peekNextStartedActivity() != null }
        return TestSupport.nextPage()
    }

    @Test
    fun rotateCropFilterAndSaveToResult() {
        val page = openWithPick()
        // The picked picture is 120x160; with no filter chosen, apply must keep that size, and a
        // right 90° turn swaps it to 160x120.
        assertEquals(120 to 160, page.size())
        // Apply in the filter menu with no filter chosen keeps the image as it is.
        page.binding.recyclerMainMenu.click(2)
        TestSupport.waitUntil { page.binding.ucrop.cropImageView.viewBitmap != null }
        page.apply()
        assertEquals(120 to 160, page.size())

        page.choose(1, Menu.ROTATE_RIGHT_90)
        page.apply()
        assertSize(160 to 120, page.size())

        // CAT_11 must crop to a square, and the filtered save must then keep its size to within a
        // pixel.
        page.choose(0, Menu.CAT_11)
        page.apply()
        val (w, h) = page.size()
        assertEquals(w, h)

        page.choose(2, Menu.FILTER_1)
        page.apply()
        val saved = File(page.save().viewModel.imagePath.value!!)
        assertTrue(saved.exists())
        val image = BitmapFactory.decodeFile(saved.path)
        assertSize(w to h, image.width to image.height)
    }

    @Test
    fun deniedAlbumPermissionClosesThePage_aPassedImageLoadsOnceGrantedAndSavesAsItStands() {
        TestSupport.launchMain().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().openFeature(3)
        val denied = TestSupport.nextPage<XiutuFragment>().requireActivity()
        // A denial must close the page by finishing its activity.
        denied.answerPermissions(granted = false)
        assertTrue(denied.isFinishing)

        XiutuFragment.launch(TestSupport.app, TestSupport.pictureFile().path)
        val page = TestSupport.nextPage<XiutuFragment>()
        // Until the permission is granted the menus stay unbound; once it is granted, three main
        // menus appear, and saving unedited keeps 120x160.
        assertNull(page.binding.recyclerMainMenu.adapter)
        page.requireActivity().answerPermissions(granted = true)
        while (TestSupport.nextStarted() != null) Unit
        TestSupport.waitUntil { page.binding.ucrop.cropImageView.viewBitmap != null }
        assertEquals(3, page.binding.recyclerMainMenu.adapter!!.itemCount)
        val saved = BitmapFactory.decodeFile(page.save().viewModel.imagePath.value!!)
        assertSize(120 to 160, saved.width to saved.height)
    }

    @Test
    fun afterACancelledPickCropReopensThePicker_flipIsAppliedAndRevertDropsRotation() {
        // Granting storage beforehand means openWithPick sees no permission prompt.
        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())
        val page = openWithPick(cancelFirst = true)
        page.choose(1, Menu.ROTATE_VERTICAL)
        page.apply()
        val flipped = BitmapFactory.decodeFile(page.workFile().path)
        // These checks rely on the picked picture's red differing between top and bottom at x =
        // 60, so only a vertical flip passes them.
        assertTrue(Color.red(flipped.getPixel(60, 10)) < 160)
        assertTrue(Color.red(flipped.getPixel(60, 150)) > 200)

        page.choose(1, Menu.ROTATE_LEFT_90)
        // Pressing 取消 after choosing a left turn must bring the angle back to 0, and applying then
        // keeps 120x160.
        page.binding.root.button("取消")!!.performClick()
        TestSupport.waitUntil { page.binding.ucrop.cropImageView.currentAngle == 0f }
        page.apply()
        assertSize(120 to 160, page.size())
    }

    @Test
    fun lockedFilterSaveGoesToVipGateForUnpaidUser() {
        val page = openWithPick()
        page.choose(2, Menu.FILTER_3)
        // An unpaid save with the locked FILTER_3 must toast and start nothing; after makeVip, a
        // fresh pick saves a file.
        page.binding.root.button("保存")!!.performClick()
        TestSupport.idle()
        assertEquals("开通失败，暂时无法保存", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(TestSupport.app).peekNextStartedActivity())

        TestSupport.makeVip()
        val paid = openWithPick()
        paid.choose(2, Menu.FILTER_3)
        assertTrue(File(paid.save().viewModel.imagePath.value!!).exists())
    }
}
