/*
 * Tests for the ShowFragment pager's save and delete actions on video works. videoWork writes a
 * small file in the cache and records a bean in history. openPager starts the pager at an index,
 * and click presses a control on the current page and idles. A VIDEO_TYPE work is inserted into
 * MediaStore videos, while the 899 type is saved as a GIF built from frames that the
 * MediaMetadataRetriever shadow serves.
 */
package com.ixlavo.retrobeautycamera.show

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.TestSupport.app
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.show.ShowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowTest {

    @Before
    fun setUp() = TestSupport.reset()

    private fun videoWork(name: String, type: Int) = TakeResultBean(
        type = type, cameraType = MainDataVm.CAMERA_TYPE_899,
        videoPath = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }.path
    ).also { with(TakeResultStore) { it.addToHis() } }

    private fun openPager(index: Int): ShowFragment {
        ShowFragment.start(TestSupport.launchMain(), index)
        return TestSupport.nextPage()
    }

    private fun ShowFragment.click(id: Int) {
        val pager = binding.viewPager
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<View>(id)!!.performClick()
        TestSupport.idle()
    }

    @Test
    fun videoGoesToTheAlbum_otherTypesBecomeAGif() {
        val video = videoWork("video.mp4", MainDataVm.VIDEO_TYPE)
        val live = videoWork("live.mp4", MainDataVm.CAMERA_TYPE_899)
        // Gives the live clip a 500 ms duration.
        ShadowMediaMetadataRetriever.addMetadata(live.videoPath!!, MediaMetadataRetriever.METADATA_KEY_DURATION, "500")
        // Frames at 0, 250000 and 500000 µs get blue values 0, 125 and 250 (timeUs / 2000), one
        // distinct colour per frame.
        for (timeUs in 0L..500_000L step 250_000L) {
            ShadowMediaMetadataRetriever.addFrame(live.videoPath!!, timeUs, TestSupport.picture(background = Color.rgb(0, 0, (timeUs / 2000).toInt())))
        }
        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())
        // Index 0 is the VIDEO_TYPE work, saved as a video.
        val page = openPager(0)
        page.click(R.id.down)
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast())
        shadowOf(app.contentResolver).insertStatements.single().apply {
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uri)
            assertEquals("video.mp4", contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        }

        // Jumps to the live work without a smooth scroll, then idles so the page binds.
        page.binding.viewPager.setCurrentItem(1, false)
        TestSupport.idle()
        page.click(R.id.down)
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.startsWith("保存成功"))
        // The toast text after its prefix is the written GIF's path.
        val gif = File(toast.removePrefix("保存成功"))
        // The first six bytes must be the GIF89a signature.
        assertEquals("GIF89a", String(gif.readBytes().copyOf(6)))
    }

    @Test
    fun savingWithoutStoragePermissionIsRefused_deletingTheLastWorkClosesThePage() {
        val work = videoWork("only.mp4", MainDataVm.VIDEO_TYPE)
        val page = openPager(0)
        page.click(R.id.down)
        // Denying storage access refuses the save with a toast.
        page.requireActivity().answerPermissions(granted = false)
        assertTrue(ShadowToast.showedToast("权限已被拒绝请手动设置权限"))

        // Deleting the only work empties the store, removes its file and finishes the page.
        page.click(R.id.delete)
        assertTrue(TakeResultStore.mTakeList.isEmpty())
        assertFalse(File(work.videoPath!!).exists())
        assertTrue(page.requireActivity().isFinishing)
    }
}
