/*
 * Opens TakeResultFragment on a photo result and checks its display, the VIP gate on saving, and
 * the toast for a missing result. Saves go into TakeResultStore.mTakeList and the his_list
 * preference. The first assertions rely on TestSupport.reset leaving the work list empty before
 * each test.
 */
package com.ixlavo.retrobeautycamera.take_result

import android.view.View
import android.view.ViewGroup
import com.ahzy.base.util.ContainerActivity
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.app
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.mine.VipFragment
import com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.getPrefString

@RunWith(RobolectricTestRunner::class)
class TakeResultTest {

    @Before
    fun setUp() = TestSupport.reset()

    private fun open(bean: TakeResultBean?): TakeResultFragment {
        TakeResultFragment.start(TestSupport.launchMain(), bean)
        return TestSupport.nextPage()
    }

    /**
     * findViewsWithText also matches longer labels that contain 保存, so single() fails as soon as a
     * second such label appears.
     */
    private fun TakeResultFragment.saveButton(): View =
        arrayListOf<View>().also { requireView().findViewsWithText(it, "保存", View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun showsThePhoto_unpaidSaveOpensVip_vipSaveAddsToTheHistory() {
        val bean = TakeResultBean(MainDataVm.PHOTO_TYPE, MainDataVm.CAMERA_TYPE_689, imagePath = TestSupport.pictureFile("take.jpg").path)
        val page = open(bean)
        // For a photo, the video view must be hidden and the first child of its parent shown.
        assertEquals(View.GONE, page.binding.video.visibility)
        assertEquals(View.VISIBLE, (page.binding.video.parent as ViewGroup).getChildAt(0).visibility)

        // An unpaid save must start ContainerActivity with VipFragment, give the 开通会员失败 toast and
        // store nothing.
        page.saveButton().performClick()
        assertEquals(VipFragment::class.java.name, TestSupport.nextStarted()!!.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        assertEquals("开通会员失败", ShadowToast.getTextOfLatestToast())
        assertTrue(TakeResultStore.mTakeList.isEmpty())

        TestSupport.makeVip()
        page.saveButton().performClick()
        // A paid save must store the bean itself and write its image path into the his_list
        // preference.
        assertEquals(listOf(bean), TakeResultStore.mTakeList)
        assertTrue(app.getPrefString("his_list")!!.contains(bean.imagePath!!))
        assertEquals("成功保存到我的作品", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMissingResultToastsThatLoadingFailed() {
        open(null)
        assertEquals("文件加载失败！", ShadowToast.getTextOfLatestToast())
    }
}
