/*
 * Tests for the mine tab and what it opens. saveWork writes a picture and appends a photo bean to
 * TakeResultStore's history, which persists it under the his_list preference. openMine switches to
 * the second tab. The first test follows works from the latest-three list into the ShowFragment
 * pager, deletes and saves from there, then opens the full FileListFragment. The second checks the
 * version row, the VIP header and entry, and closing.
 */
package com.ixlavo.retrobeautycamera.mine

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ContainerActivity
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.app
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.file_list.FileListFragment
import com.ixlavo.retrobeautycamera.module.main.MainActivity
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.mine.MineFragment
import com.ixlavo.retrobeautycamera.module.mine.VipFragment
import com.ixlavo.retrobeautycamera.module.show.ShowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.getPrefString
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Calls append in order, so the n-th call's bean is at index n-1 in the store.
     */
    private fun saveWork(name: String) = TakeResultBean(
        type = MainDataVm.PHOTO_TYPE, cameraType = MainDataVm.CAMERA_TYPE_689, imagePath = TestSupport.pictureFile(name).path
    ).also { with(TakeResultStore) { it.addToHis() } }

    private fun openMine(): Pair<MainActivity, MineFragment> {
        val main = TestSupport.launchMain()
        main.getBinding().tab2.performClick()
        TestSupport.idle()
        return main to main.fragmentHelper.getCurrentFragment() as MineFragment
    }

    /**
     * The works frame is reached by position: it is the first child of the list's parent
     * container.
     */
    private val MineFragment.worksFrame: View get() = (mViewBinding.recyclerview.parent as ViewGroup).getChildAt(0)

    private fun RecyclerView.itemAt(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * ViewPager2 hosts a RecyclerView as its child 0; the current page is that list's holder at
     * currentItem.
     */
    private fun ViewPager2.page(): View = (getChildAt(0) as RecyclerView).itemAt(currentItem)

    @Test
    fun latestWorksOpenThePager_whichDeletesAndSaves_andTheFileListShowsAll() {
        val works = (1..4).map { saveWork("work$it.jpg") }
        val mine = openMine().second
        val latest = mine.mViewBinding.recyclerview
        // With four works saved, the latest list shows takeLast(3), which is works[1] to works[3].
        assertEquals(works.takeLast(3), (latest.adapter as CommonAdapter<*>).currentList)
        assertEquals(View.VISIBLE, mine.worksFrame.visibility)

        latest.itemAt(0).performClick()
        val pager = TestSupport.nextPage<ShowFragment>().binding.viewPager
        // The pager holds all works, so position 0 of the latest list (works[1]) opens the pager
        // at index 1.
        assertEquals(1, pager.currentItem)

        // Deleting works[1] must drop it from the store, the preference string and the disk.
        pager.page().findViewById<View>(R.id.delete)!!.performClick()
        TestSupport.idle()
        assertEquals(works - works[1], TakeResultStore.mTakeList)
        assertFalse(app.getPrefString("his_list")!!.contains(works[1].imagePath!!))
        assertFalse(File(works[1].imagePath!!).exists())
        // The pager's adapter shrinks asynchronously, from 4 items to 3.
        TestSupport.waitUntil { pager.adapter!!.itemCount == 3 }

        TestSupport.grantAll(*AlbumPicker.storagePermissions().toTypedArray())
        // After the deletion, index 1 shows works[2], so that is the file that gets saved.
        pager.page().findViewById<View>(R.id.down)!!.performClick()
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast())
        // Exactly one MediaStore insert is expected, into external images, named after the saved
        // file.
        shadowOf(app.contentResolver).insertStatements.single().apply {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri)
            assertEquals(File(works[2].imagePath!!).name, contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        }

        mine.worksFrame.performClick()
        val files = TestSupport.nextPage<FileListFragment>().binding.recyclerView
        // The full list shows all three remaining works; tapping item 2 opens the pager at the
        // same index.
        assertEquals(works - works[1], (files.adapter as CommonAdapter<*>).currentList)
        files.itemAt(2).performClick()
        assertEquals(2, TestSupport.nextPage<ShowFragment>().binding.viewPager.currentItem)
    }

    @Test
    fun versionRow_userChangeReachesTheHeader_vipEntryOpensVip_closeFinishes() {
        val (main, mine) = openMine()
        val binding = mine.mViewBinding
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, binding.tvAppVersion.subTextView!!.text.toString())
        // Guards against both sides being empty, which would still compare equal.
        assertTrue(binding.tvAppVersion.subTextView!!.text.isNotEmpty())

        val expiry = arrayListOf<View>()
        TestSupport.makeVip()
        // The expiry date appears exactly once after makeVip, which shows that the user change
        // reaches the header.
        binding.root.findViewsWithText(expiry, "2099-12-31", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, expiry.size)

        binding.vipLayout.performClick()
        assertEquals(VipFragment::class.java.name, TestSupport.nextStarted()!!.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))

        // Closing finishes the hosting MainActivity.
        mine.onCloseClick(binding.root)
        assertTrue(main.isFinishing)
    }
}
