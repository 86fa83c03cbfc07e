/*
 * Drives the ID-photo background flow under Robolectric. Each test opens Take3Fragment from the
 * home page, works it through its views and view model, and checks what AddBgFragment then shows
 * or saves. setUp registers shadow cameras so CameraView's Camera1 engine can open. CameraDevice
 * pushes a picture into the view's callbacks in place of a shot. The click helper idles the main
 * looper so each assertion sees the click's effects.
 */
package com.ixlavo.retrobeautycamera.take3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.Segmenter
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.take3.Take3Fragment
import com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment
import com.ixlavo.retrobeautycamera.module.util.SegmentationAnalyzer
import com.otaliastudios.cameraview.CameraDevice
import com.otaliastudios.cameraview.controls.Facing
import com.rainy.dialog.BindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Take3Test {
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @Before
    fun setUp() {
        TestSupport.reset()
        // The host's cameras (back 0, front 1), so CameraView's Camera1 engine can open one.
        for (id in 0..1) {
            // Setting facing to id works because CAMERA_FACING_BACK is 0 and CAMERA_FACING_FRONT
            // is 1.
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { facing = id })
            for (q in listOf(CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH))
                ShadowCamcorderProfile.addProfile(id, q, ShadowCamcorderProfile.createProfile(30, q, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1))
        }
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and
     * single() throws unless exactly one view matches.
     */
    private fun View.viewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    private fun View.click(text: String) {
        var view = viewWithText(text)
        // Labels usually sit inside a clickable row, so this climbs to the nearest ancestor with a
        // click listener; if none has one, the cast throws once the parents run out of Views.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        TestSupport.idle()
    }

    private fun openTake3(): Take3Fragment {
        val main = TestSupport.launchMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().click("证件照换底")
        return TestSupport.nextPage()
    }

    private fun shown(page: AddBgFragment): Bitmap {
        // The image reaches imgHead only after loading, so this waits for a drawable before
        // reading its bitmap.
        TestSupport.waitUntil { page.binding.imgHead.drawable != null }
        return (page.binding.imgHead.drawable as BitmapDrawable).bitmap
    }

    /**
     * Each of red, green and blue may differ by at most 23, and alpha is ignored: expected blue
     * (0, 0, 255) against 0xff0a05f0 gives differences of 10, 5 and 15 and passes.
     */
    private fun assertColor(expected: Int, actual: Int) =
        assertTrue("%08x".format(actual), abs(Color.red(expected) - Color.red(actual)) < 24 &&
            abs(Color.green(expected) - Color.green(actual)) < 24 && abs(Color.blue(expected) - Color.blue(actual)) < 24)

    @Test
    fun photoWithPresetComesOutWithPersonKeptOnBlue() {
        TestSupport.grantAll(*cameraPermissions)
        val page = openTake3()
        val camera = page.cameraView
        TestSupport.waitUntil { camera.isOpened }

        // The 默认 label opens a BindDialog tagged bindDialog with five specifications; picking
        // position 1 must close it and show 小一寸 in both the view model and the specification_name
        // text.
        page.requireView().click("默认")
        val dialog = page.requireActivity().supportFragmentManager.findFragmentByTag("bindDialog") as BindDialog<*>
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(5, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSupport.idle()
        assertFalse(dialog.isAdded)
        assertEquals("小一寸", page.viewModel.specificationName.value)
        assertEquals("小一寸", page.requireView().findViewById<TextView>(R.id.specification_name)!!.text.toString())
        TestSupport.waitUntil { camera.isOpened }

        page.requireView().click("拍照")
        assertNotEquals("相机暂时没有打开", ShadowToast.getTextOfLatestToast())
        // The 120x160 picture enters through CameraView's callbacks; the page must then start an
        // activity for AddBgFragment whose path argument names an existing file.
        CameraDevice.picture(camera, TestSupport.jpeg(), 120, 160)
        TestSupport.waitUntil { shadowOf(TestSupport.app).peekNextStartedActivity() != null }
        val result = TestSupport.nextPage<AddBgFragment>()
        assertTrue(File(result.requireArguments().getString("path")!!).isFile)

        // The expected colours depend on the picture TestSupport.jpeg builds: the corner and the
        // left edge must turn blue, while (60, 120) keeps rgb(120, 60, 30).
        val bitmap = shown(result)
        assertEquals(120, bitmap.width)
        assertColor(Color.BLUE, bitmap.getPixel(3, 3))
        assertColor(Color.BLUE, bitmap.getPixel(15, 120))
        assertColor(Color.rgb(120, 60, 30), bitmap.getPixel(60, 120))
    }

    @Test
    fun albumPickReachesBackgroundPageAndSaveNeedsVip() {
        TestSupport.grantAll(*cameraPermissions, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val page = openTake3()
        val activity = page.requireActivity()
        val picked = TestSupport.pictureFile()
        page.pickFromGallery(page.requireView())
        // pickFromGallery must start an ACTION_GET_CONTENT request for result; answering it with
        // RESULT_OK and a file Uri delivers the pick, whose path AddBgFragment must receive
        // unchanged.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestSupport.idle()
        val result = TestSupport.nextPage<AddBgFragment>()
        assertEquals(picked.path, result.requireArguments().getString("path"))
        assertColor(Color.BLUE, shown(result).getPixel(3, 3))
        // A lambda, so each call reads the resolver's insert statements as they stand at that
        // moment.
        val inserts = { shadowOf(TestSupport.app.contentResolver).insertStatements }

        // Unpaid, the save must fail with the 开通失败 toast and leave both the work list and
        // MediaStore untouched.
        result.requireView().click("保存到相册")
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast())
        assertTrue(TakeResultStore.mTakeList.isEmpty())
        assertTrue(inserts().isEmpty())

        TestSupport.makeVip()
        result.requireView().click("保存到相册")
        // With VIP the save completes asynchronously, so the test waits for it. It then expects
        // one work with type 299 and camera type 789, an existing image file, and a single insert
        // into the external images table.
        TestSupport.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }
        val work = TakeResultStore.mTakeList.single()
        assertEquals(299, work.type)
        assertEquals(789, work.cameraType)
        assertTrue(File(work.imagePath!!).isFile)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts().single().uri)
    }

    @Test
    fun countdownDelaysTheShotAndFacingToggles() {
        TestSupport.grantAll(*cameraPermissions)
        val page = openTake3()
        TestSupport.waitUntil { page.cameraView.isOpened }
        page.viewModel.onTopIconClick()
        assertEquals(3, page.viewModel.delayTime)
        val seen = ArrayList<Pair<Int, Long>>()
        // observeForever delivers the value already set, the leading 0, at once, then each
        // countdown value with the uptime it arrived at. The test expects 3, 2, 1, 0 to follow,
        // with at least 3000 ms between the 3 and the last 0.
        page.viewModel.mDownTime.observeForever { seen += it to SystemClock.uptimeMillis() }
        page.takePhoto()
        TestSupport.waitUntil { seen.size == 5 }
        assertEquals(listOf(0, 3, 2, 1, 0), seen.map { it.first })
        assertTrue(seen.last().second - seen[1].second >= 3000)

        // Each tap on the bottom icon flips the facing, and idling lets CameraView switch before
        // the facing is read.
        page.viewModel.onBottomIconClick()
        TestSupport.idle()
        assertEquals(Facing.FRONT, page.cameraView.facing)
        page.viewModel.onBottomIconClick()
        TestSupport.idle()
        assertEquals(Facing.BACK, page.cameraView.facing)
    }

    @Test
    fun deniedCameraPermissionKeepsCameraClosedUntilGranted() {
        val page = openTake3()
        val activity = page.requireActivity()
        // The permission panel is the parent of its prompt text; a denial must keep it visible,
        // record false and leave the camera closed.
        val panel = page.requireView().viewWithText("点击开启相机权限").parent as View
        assertEquals(View.VISIBLE, panel.visibility)
        page.checkPermissionsThenOpen()
        activity.answerPermissions(granted = false)
        assertFalse(page.viewModel.permissionGranted.value!!)
        assertEquals(View.VISIBLE, panel.visibility)
        assertFalse(page.cameraView.isOpened)

        TestSupport.grantAll(*cameraPermissions)
        // After granting, a new check must hide the panel as INVISIBLE, not GONE, and open the
        // camera.
        page.checkPermissionsThenOpen()
        TestSupport.idle()
        assertEquals(View.INVISIBLE, panel.visibility)
        TestSupport.waitUntil { page.cameraView.isOpened }
    }

    @Test
    fun segmentationFailureToastsAndKeepsTheShownImage() {
        AddBgFragment.start(TestSupport.launchMain(), TestSupport.pictureFile().path)
        val page = TestSupport.nextPage<AddBgFragment>()
        val before = shown(page)
        // The segmentation engine fails (as a model that cannot run would).
        SegmentationAnalyzer::class.java.getDeclaredField("segmenter").apply { isAccessible = true }
            .set(page.viewModel.segmentationAnalyzer, object : Segmenter {
                override fun process(image: InputImage) = Tasks.forException<SegmentationMask>(IllegalStateException("model"))
            })
        // The failed Task must end in the 失败 toast, and assertSame requires the very same bitmap
        // object to stay on imgHead.
        page.viewModel.loadSegmentedImage()
        TestSupport.idle()
        assertEquals("失败", ShadowToast.getTextOfLatestToast())
        assertSame(before, (page.binding.imgHead.drawable as BitmapDrawable).bitmap)
    }
}
