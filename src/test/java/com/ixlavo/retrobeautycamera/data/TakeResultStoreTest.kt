/*
 * Checks that the works history is stored as it changes. Three records are added and one deleted,
 * then the in-memory list is cleared. A second MyApplication is then started over the test's base
 * context, and it must bring back exactly the two remaining records in order.
 */
package com.ixlavo.retrobeautycamera.data

import android.content.Context
import com.ixlavo.retrobeautycamera.MyApplication
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class TakeResultStoreTest {

    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun theHistoryAsLastWrittenSurvivesARestart() {
        val photo = TakeResultBean(MainDataVm.PHOTO_TYPE, MainDataVm.CAMERA_TYPE_689, imagePath = "/a.jpg", time = 1L, filter = "f1")
        val video = TakeResultBean(MainDataVm.VIDEO_TYPE, MainDataVm.CAMERA_TYPE_589, videoPath = "/b.mp4", time = 2L)
        // A camera type stands in the record-type slot here, so a third kind of record besides
        // photo and video is written and read back.
        val live = TakeResultBean(MainDataVm.CAMERA_TYPE_899, MainDataVm.CAMERA_TYPE_899, videoPath = "/c.mp4", time = 3L)
        with(TakeResultStore) {
            photo.addToHis()
            video.addToHis()
            live.addToHis()
            video.deleteItem()
        }

        TakeResultStore.mTakeList.clear()
        val restarted = MyApplication()
        // attach is not public, so it is called by reflection. This gives the new application the
        // same base context, and so the same stored data, before onCreate reloads it.
        ReflectionHelpers.callInstanceMethod<Any>(restarted, "attach", ClassParameter.from(Context::class.java, TestSupport.app.baseContext))
        restarted.onCreate()

        // The deleted video must not come back, and the order of the others must be kept.
        assertEquals(listOf(photo, live), TakeResultStore.mTakeList)
    }
}
