/*
 * Checks VipFragment reached from the Mine tab and from VipFragment.show. The goods list must bind
 * and lay out, the pay channel must switch, and buying must need the agreement check. A resumed
 * page must reload the user once VIP is granted. No payment completes, so the user stays null.
 */
package com.ixlavo.retrobeautycamera.vip

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.PayChannel
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.page
import com.ixlavo.retrobeautycamera.module.mine.MineFragment
import com.ixlavo.retrobeautycamera.module.mine.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipFragmentTest {
    @Before
    fun setUp() = TestSupport.reset()

    /**
     * findViewsWithText matches substrings ignoring case, so this keeps only views whose text is
     * exactly the label; single() then needs exactly one, and a non-TextView match makes the cast
     * throw.
     */
    private fun View.withText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single { (it as TextView).text == text }
    }

    @Test
    fun vipFromMineSwitchesChannelAndPaysUnpaid() {
        val main = TestSupport.launchMain()
        main.getBinding().tab2.performClick()
        TestSupport.idle()
        (main.fragmentHelper.getCurrentFragment() as MineFragment).mViewBinding.vipLayout.performClick()
        val vip = TestSupport.nextPage<VipFragment>()
        val vm = vip.getViewModel()
        val root = vip.requireView()

        val goods = vip.mViewBinding.recyclerviewGoods
        // A fixed 1080x2000 measure and layout makes the list create its rows, so lineCount and
        // the child texts can be read; the first name must fit on one line at that width.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        goods.layout(0, 0, 1080, 2000)
        assertEquals(vm.oGoodList.size, goods.adapter!!.itemCount)
        val name = (goods.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(1, name.lineCount)
        assertEquals(vm.oGoodList[0].price, ((goods.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
        assertFalse(vm.goMain)
        // The channel starts at WEPAY; tapping the row that parents the 支付宝支付 label must switch it
        // to ALIPAY.
        assertEquals(PayChannel.WEPAY, vm.oPayChannel.value)

        (root.withText("支付宝支付").parent as View).performClick()
        TestSupport.idle()
        assertEquals(PayChannel.ALIPAY, vm.oPayChannel.value)

        // Buying before the agreement box is checked must only toast; once it is checked, the
        // payment ends with 支付未完成.
        root.withText("立即开通").performClick()
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast())
        vip.mViewBinding.check.performClick()
        root.withText("立即开通").performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertNull(AhzyLib.getUser(TestSupport.app))
    }

    @Test
    fun goMainReadBackAndUserRefreshedOnResume() {
        VipFragment.show(TestSupport.launchMain(), goMain = true)
        // show starts ContainerActivity, so the test builds that activity from the started intent
        // to reach the page.
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, TestSupport.nextStarted()).setup()
        val vip = controller.get().page<VipFragment>()
        assertTrue(vip.getViewModel().goMain)
        assertNull(vip.getViewModel().userData.value)

        TestSupport.makeVip()
        // Pausing and resuming must reload userData; assertEquals(true, …) is used because mStatus
        // is read through a nullable value.
        controller.pause().resume()
        assertEquals(true, vip.getViewModel().userData.value?.mStatus)
    }
}
