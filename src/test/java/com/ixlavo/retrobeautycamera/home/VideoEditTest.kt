/*
 * Robolectric tests for the home page's video-edit features, driven as a round trip through two
 * activities. A feature button starts MediaPickActivity for a result; the test replies with one
 * clip, and the fragment then starts VideoClipsActivity. That editor intent carries the selection,
 * a view type, a self-mode flag and two menu indices. pickVideo performs the round trip, and menu
 * reads the two indices. A second test denies storage access and checks that no picker is started.
 */
package com.ixlavo.retrobeautycamera.home

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.home.HomeFragmentTest.Companion.featureButtons
import com.ixlavo.retrobeautycamera.home.HomeFragmentTest.Companion.started
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoEditTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun home() = TestSupport.launchMain().fragmentHelper.getCurrentFragment() as HomeFragment

    /** Presses the feature button, answers the media pick screen with one clip; returns the clip and the editor intent. */
    private fun pickVideo(home: HomeFragment, feature: Int): Pair<Uri, Intent> {
        // featureButtons is zero-based, so feature 5 is index 4.
        featureButtons(home)[feature - 1].performClick()
        val pick = shadowOf(home.requireActivity()).nextStartedActivityForResult
        assertEquals(MediaPickActivity::class.java.name, pick.intent.component!!.className)
        val clip = Uri.fromFile(TestSupport.pictureFile("clip.mp4"))
        // The picker's own select_result list is reused and the clip appended, so the reply holds
        // what the picker was given plus the clip.
        val selection = pick.intent.getParcelableArrayListExtra<Parcelable>("select_result")!!.apply { add(clip) }
        // Code 200 is the result code the test passes wherever it answers the picker, including
        // the direct onActivityResult call further down.
        shadowOf(home.requireActivity()).receiveResult(pick.intent, 200, Intent().putParcelableArrayListExtra("select_result", selection))
        return clip to started(VideoClipsActivity::class.java)!!
    }

    /**
     * -9 marks an absent extra, so it cannot be confused with the -1 the editor legitimately
     * receives.
     */
    private fun menu(intent: Intent) = intent.getIntExtra("meunu_first_index", -9) to intent.getIntExtra("meunu_second_index", -9)

    @Test
    fun videoEditPicksMediaThenOpensEditorWithMenuIndices() {
        val home = home()
        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())

        val (clip, editor) = pickVideo(home, 5)
        assertEquals(listOf(clip), editor.getParcelableArrayListExtra<Parcelable>("select_result"))
        assertEquals(1, editor.getIntExtra("clipsViewType", 0))
        assertTrue(editor.getBooleanExtra("extra_from_self_mode", false))
        // Feature 5 yields indices (7, -1); feature 6 below yields (6, 0).
        assertEquals(7 to -1, menu(editor))
        // Building the editor from this exact intent checks that the extras are enough to start
        // it.
        Robolectric.buildActivity(VideoClipsActivity::class.java, editor).setup()

        assertEquals(6 to 0, menu(pickVideo(home, 6).second))

        // Request 1001 is delivered directly, with no button pressed first, so the editor gets
        // (-1, -1) for both indices.
        home.onActivityResult(1001, 200, Intent().putParcelableArrayListExtra("select_result", arrayListOf<Parcelable>(clip)))
        assertEquals(-1 to -1, menu(started(VideoClipsActivity::class.java)!!))
    }

    @Test
    fun videoEditStopsWhenMediaPermissionDenied() {
        val home = home()
        // Index 4 is the same video-edit button, pressed without granting storage first.
        featureButtons(home)[4].performClick()
        home.requireActivity().answerPermissions(granted = false)
        assertTrue(ShadowToast.showedToast("拒绝后将无法使用该功能~"))
        assertNull(started(MediaPickActivity::class.java))
    }
}
