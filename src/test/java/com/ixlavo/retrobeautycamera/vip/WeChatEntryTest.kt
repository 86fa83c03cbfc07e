/*
 * Starts each WeChat callback activity with a plain intent naming it, and requires it to be
 * finishing once setup completes.
 */
package com.ixlavo.retrobeautycamera.vip

import android.content.Intent
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.wxapi.WXEntryActivity
import com.ixlavo.retrobeautycamera.wxapi.WXPayEntryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {
    @Test
    fun entryActivitiesHandleTheirIntentAndFinish() {
        for (cls in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            // The intent carries no WeChat data, so each activity must finish by itself during
            // create, start and resume.
            val activity = Robolectric.buildActivity(cls, Intent(TestSupport.app, cls)).setup().get()
            assertTrue(activity.isFinishing)
        }
    }
}
