/*
 * Drives the photo, video, permission, album and result pages end to end under Robolectric, with
 * the GL shadows above standing in for rendering. Each test registers a CameraView logger whose
 * messages land in cameraLog. The helpers asked and logged search that log to tell when the engine
 * was asked to take a picture or video, or dispatched a callback. The test then feeds its own JPEG
 * or file through CameraDevice. The helpers advance the main looper and poll with
 * TestSupport.waitUntil, pull the next ResultActivity intent, answer picker and permission
 * requests, and capture album writes through output streams registered on the content resolver.
 */
package com.ixlavo.retrobeautycamera.take2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.take2.Take2Fragment
import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity
import com.otaliastudios.cameraview.CameraDevice
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.controls.Mode
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GlSurfaceDevice::class, Gles20Device::class, GlUtilsDevice::class])
class Take2Test {
    /** What CameraView reports: the tasks its engine was asked for and the callbacks it dispatched. */
    private val cameraLog = ArrayList<String>()
    /**
     * The logger can be called off the main thread, so it appends under the list's lock, and
     * logged reads under the same lock.
     */
    private val logger = CameraLogger.Logger { _, _, message, _ -> synchronized(cameraLog) { cameraLog += message } }

    @Before
    fun setUp() {
        TestSupport.reset()
        // The level is set before registering, so messages at INFO and above reach the logger.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO)
        CameraLogger.registerLogger(logger)
    }

    /**
     * Unregistering stops later tests' camera messages from landing in this instance's list.
     */
    @After
    fun tearDown() = CameraLogger.unregisterLogger(logger)

    @Test
    fun capturedPhotoIsBeautifiedAndSavedOnlyForVip() {
        backCamera()
        TestSupport.grantAll(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val camera = openCamera()
        camera.onCaptureClick()
        // Matches the log prefix "TAKE PICTURE -", which shows the engine was asked for a picture.
        assertTrue(asked("take picture"))
        val photo = TestSupport.picture()
        // Hands over the JPEG bytes of the test's own picture, with its width and height, after
        // the capture was requested.
        CameraDevice.picture(camera.binding.cameraView, TestSupport.jpeg(photo), photo.width, photo.height)
        val intent = resultIntent()
        assertFalse(intent.getBooleanExtra(ResultActivity.EXTRA_IS_VIDEO, true))
        // The decoded file must keep the picture's full size.
        val taken = BitmapFactory.decodeFile(intent.getStringExtra(ResultActivity.EXTRA_PATH))
        assertEquals(photo.width to photo.height, taken.width to taken.height)

        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // The original colour at (60, 120) is the baseline for the shown, comparison and saved
        // images.
        val figure = taken.getPixel(60, 120)
        // The parent of the whitening view is clicked, which ties the seek bar to whiteDegree, as
        // the assertion below checks.
        result.onClickBeauty(result.binding.root)
        (result.binding.whitening.parent as View).performClick()
        val seekBar = result.binding.seekBar1
        slide(seekBar, 0.8f)
        // A touch at 0.8 of the track leaves room for rounding, so any progress from 70 to 90 is
        // accepted.
        assertTrue(seekBar.progress in 70..90)
        // Progress maps to the degree by dividing by 100; for example, 80 gives 0.8f.
        assertEquals(seekBar.progress / 100f, result.viewModel.whiteDegree.value)
        var beautified = figure
        // Polls until the shown bitmap has the photo's width and a sample pixel that differs from
        // the baseline, keeping that beautified colour.
        TestSupport.waitUntil {
            val shown = shown(result.binding.resultIV)
            shown?.width == photo.width && shown.getPixel(60, 120).also { beautified = it } != figure
        }
        // Each beautified frame frees the depth buffer it read back through.
        TestSupport.waitUntil { Gles20Device.renderbuffers.isEmpty() }
        // While the comparison button is held down, the original pixel is shown.
        result.binding.btnComparison.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1f))
        assertEquals(figure, shown(result.binding.resultIV)!!.getPixel(60, 120))
        result.binding.btnComparison.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1f))

        // The stream is registered before saving so that the first new image entry is captured.
        val album = album(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        result.onClickSave(result.binding.root)
        // Without VIP, saving shows this toast and neither records a work nor writes to the album.
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast())
        assertTrue(TakeResultStore.mTakeList.isEmpty())
        assertEquals(0, album.size())

        // After becoming VIP, the same save records exactly one work.
        TestSupport.makeVip()
        result.onClickSave(result.binding.root)
        TestSupport.idle()
        val work = TakeResultStore.mTakeList.single()
        // These are the expected type and cameraType for a photo from this page; a video expects
        // type 999 instead.
        assertEquals(299 to 589, work.type to work.cameraType)
        val saved = BitmapFactory.decodeFile(work.imagePath)
        val red = Color.red(saved.getPixel(60, 120))
        // The saved red channel must be nearer the beautified colour than the original one, so the
        // effect reached the saved file.
        assertTrue(abs(red - Color.red(beautified)) < abs(red - Color.red(figure)))
        // The album received exactly as many bytes as the saved file holds.
        assertEquals(File(work.imagePath!!).length().toInt(), album.size())
    }

    @Test
    fun videoModeCountsDownAndRecordsIntoAPlayingResult() {
        backCamera()
        TestSupport.grantAll(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val camera = openCamera()
        val root = camera.requireView()
        // The option picked after mode 2 sets the 3-second countdown, and the one picked after
        // mode 1 sets the maximum duration of 2 * 60_000 ms, both checked below.
        camera.viewModel.switchCameraMode(2)
        TestSupport.idle()
        root.withText("3秒").performClick()
        camera.viewModel.switchCameraMode(1)
        TestSupport.idle()
        root.withText("2分钟").performClick()
        val opened = ArrayList<Boolean>()
        // Records every value, so the wait below needs a false followed by a true last, meaning
        // the camera reopened for video.
        camera.viewModel.cameraOpened().observeForever { opened += it }
        root.withText("录像").performClick()
        assertEquals(Mode.VIDEO, camera.binding.cameraView.mode)
        // Each poll advances the main looper by 10 ms.
        TestSupport.waitUntil { later(10); false in opened && opened.last() && camera.binding.cameraView.isOpened }

        val start = SystemClock.uptimeMillis()
        val countdown = ArrayList<Pair<Int, Boolean>>()
        // Each countdown value is paired with whether video was already asked; the expected 0, 3,
        // 2, 1, 0 all false shows the countdown ends before recording is requested.
        camera.viewModel.mDownTime.observeForever { countdown += it to asked("take video") }
        camera.onCaptureClick()
        TestSupport.waitUntil { later(100); asked("take video") }
        assertEquals(listOf(0, 3, 2, 1, 0).map { it to false }, countdown)
        // The countdown consumed at least 3000 ms of looper time.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000)
        assertEquals(2 * 60_000, camera.binding.cameraView.videoMaxDuration)

        // The single file in the external video folder is the recording target; it is filled with
        // 2048 bytes before CameraDevice.video delivers it.
        val video = File(TestSupport.app.getExternalFilesDir(null), "video").listFiles()!!.single()
        video.writeBytes(ByteArray(2048) { it.toByte() })
        CameraDevice.video(camera.binding.cameraView, video)
        // Runs main-looper tasks one at a time, at most 50, stopping as soon as isTaking turns
        // true, so the busy state can be checked before the result page opens.
        repeat(50) { if (camera.viewModel.isTaking().value != true) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(camera.viewModel.isTaking().value!!)
        // While taking, back does not finish the activity, and the album button shows the busy
        // toast instead of opening the picker.
        camera.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertFalse(camera.requireActivity().isFinishing)
        camera.chooseAlbumImage(root)
        assertEquals("正在拍摄请稍等！", ShadowToast.getTextOfLatestToast())

        // Waiting for the result intent lets the save finish; by then isTaking is false.
        val intent = resultIntent()
        assertFalse(camera.viewModel.isTaking().value!!)
        assertEquals(video.path, intent.getStringExtra(ResultActivity.EXTRA_PATH))
        assertTrue(intent.getBooleanExtra(ResultActivity.EXTRA_IS_VIDEO, false))
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, result.binding.videoView.visibility)
        assertEquals(View.GONE, result.binding.resultIV.visibility)
        // For a video, the video view is shown and playing, and the image view is gone.
        assertTrue(result.binding.videoView.isPlaying)

        TestSupport.makeVip()
        val album = album(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        result.onClickSave(result.binding.root)
        val work = TakeResultStore.mTakeList.single()
        assertEquals(Triple(999, 589, video.path), Triple(work.type, work.cameraType, work.videoPath))
        // All 2048 bytes of the video reach the album.
        assertEquals(2048, album.size())
    }

    @Test
    fun cameraWaitsForItsPermissionAndForTheOpenCamera() {
        backCamera()
        val camera = openTake2()
        val activity = camera.requireActivity()
        val vm = camera.viewModel
        // The first request is denied, so capturing shows the camera-not-open toast, and a button
        // with the given text offers to ask again.
        answerPermissions(activity, granted = false)
        assertFalse(vm.hasPermission().value!!)
        camera.onCaptureClick()
        assertEquals("相机暂时没有打开", ShadowToast.getTextOfLatestToast())
        val askButton = camera.requireView().withText("开启相机权限")

        askButton.performClick()
        answerPermissions(activity, granted = false)
        assertFalse(vm.hasPermission().value!!)
        // Denying again shows a different toast and leaves the permission false.
        assertEquals("权限以拒绝，你不能使用相关功能。", ShadowToast.getTextOfLatestToast())

        askButton.performClick()
        answerPermissions(activity, granted = true)
        assertTrue(vm.hasPermission().value!!)
        // Once granted, the test waits for CameraView's opened callback; the view model's flag
        // stays false after idling and turns true only after 200 ms more.
        TestSupport.waitUntil { logged("dispatchOnCameraOpened") && camera.binding.cameraView.isOpened }
        TestSupport.idle()
        assertFalse(vm.cameraOpened().value!!)
        later(200)
        assertTrue(vm.cameraOpened().value!!)
    }

    @Test
    fun albumPickOpensTheResultWithThePickedImage() {
        TestSupport.grantAll(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val camera = openTake2()
        val activity = camera.requireActivity()
        // The album button is the first QMUIRadiusImageView found depth-first from the root.
        val albumButton = camera.requireView().firstOf(QMUIRadiusImageView::class.java)!!

        albumButton.performClick()
        // A null pick answers RESULT_CANCELED, which produces the no-photo toast.
        answerPicker(activity, null)
        assertEquals("暂时没有选择相片", ShadowToast.getTextOfLatestToast())

        val file = TestSupport.pictureFile()
        albumButton.performClick()
        answerPicker(activity, Uri.fromFile(file))
        val intent = resultIntent()
        assertEquals(file.path, intent.getStringExtra(ResultActivity.EXTRA_PATH))
        assertFalse(intent.getBooleanExtra(ResultActivity.EXTRA_IS_VIDEO, true))
    }

    @Test
    fun resultCompositesTheBackgroundComparesAndResets() {
        TestSupport.grantAll(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val png = File(TestSupport.app.cacheDir, "cut.png")
        // A PNG with a transparent background is written to cache as the image to pick.
        png.outputStream().use { TestSupport.picture(background = Color.TRANSPARENT).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = TestSupport.launchMain()
        // Feature 1 from the home page opens the picker, and the picked PNG flows on to the result
        // page.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().openFeature(1)
        answerPicker(main, Uri.fromFile(png))
        val result = Robolectric.buildActivity(ResultActivity::class.java, resultIntent()).setup().get()
        val image = result.binding.resultIV
        val compare = result.binding.btnComparison
        // Releasing the comparison button on every poll ensures it is not held while waiting for
        // the corner (2, 2) to be composited white.
        TestSupport.waitUntil {
            compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1f))
            shown(image)?.getPixel(2, 2) == Color.WHITE
        }
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1f))
        // Holding the button shows the original, whose corner is transparent.
        assertEquals(Color.TRANSPARENT, shown(image)!!.getPixel(2, 2))
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1f))
        assertEquals(Color.WHITE, shown(image)!!.getPixel(2, 2))

        val vm = result.viewModel
        result.onClickBeauty(compare)
        // Type 2 ties the seek bar to thinFace, so sliding to 0.6 lifts it above 0.4.
        result.syncSeekBarWithType(2)
        slide(result.binding.seekBar1, 0.6f)
        val thin = vm.thinFace.value!!
        assertTrue(thin > 0.4f)
        result.syncSeekBarWithType(1)
        // Type 1 shows 0 because that effect is unset; switching back to type 2 restores thin *
        // 100, for example 0.6 gives 60.
        assertEquals(0, result.binding.seekBar1.progress)
        result.syncSeekBarWithType(2)
        assertEquals((thin * 100).toInt(), result.binding.seekBar1.progress)

        result.resetEffects(compare)
        TestSupport.idle()
        // Reset zeroes all five degrees, the seek bar and the panel flag.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f), listOf(vm.blurDegree, vm.whiteDegree, vm.thinFace, vm.bigEye, vm.brightEye).map { it.value })
        assertEquals(0, result.binding.seekBar1.progress)
        assertFalse(vm.showBeautyPanel.value!!)
    }

    /**
     * Advances the main looper clock by ms, running every task that falls due.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun logged(prefix: String) = synchronized(cameraLog) { cameraLog.any { it.startsWith(prefix) } }

    /**
     * For example, asked("take video") looks for the prefix "TAKE VIDEO -".
     */
    private fun asked(task: String) = logged("${task.uppercase()} -")

    /** The host's back camera: its Camera1 info and a camcorder profile, which CameraView's engine reads when it opens. */
    private fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Registers a 1080p profile for camera id 0.
        ShadowCamcorderProfile.addProfile(
            0, CamcorderProfile.QUALITY_1080P,
            ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_1080P, 2, 2, 8_000_000, 30, 1920, 1080, 3, 96_000, 44_100, 1)
        )
    }

    private fun openTake2(): Take2Fragment {
        val main = TestSupport.launchMain()
        val found = ArrayList<View>()
        // Finds the entry button by its content description; single requires exactly one match.
        main.window.decorView.findViewsWithText(found, "拍照", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        return TestSupport.nextPage()
    }

    private fun openCamera(): Take2Fragment = openTake2().also { waitOpen(it) }

    private fun waitOpen(camera: Take2Fragment) = TestSupport.waitUntil {
        later(10)
        // Both CameraView and the view model must report open.
        camera.binding.cameraView.isOpened && camera.viewModel.cameraOpened().value == true
    }

    private fun resultIntent(): Intent {
        var intent: Intent? = null
        TestSupport.waitUntil {
            // Drains started intents until the ResultActivity one appears; earlier intents are
            // consumed and discarded.
            intent = generateSequence { TestSupport.nextStarted() }.firstOrNull { it.component?.className == ResultActivity::class.java.name }
            intent != null
        }
        return intent!!
    }

    private fun answerPicker(activity: Activity, picked: Uri?) {
        TestSupport.idle()
        // Asserts that the pending started-for-result activity is an ACTION_GET_CONTENT picker.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A null pick cancels; otherwise the picker returns OK with the URI as data.
        shadowOf(activity).receiveResult(pick, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().setData(picked))
        TestSupport.idle()
    }

    /** Answers the permission dialogs the app has open, one after another, as the user would. */
    private fun answerPermissions(activity: Activity, granted: Boolean) {
        while (true) {
            // Stops when no started-for-result activity remains; other activities are consumed and
            // skipped.
            val dialog = shadowOf(activity).nextStartedActivityForResult?.intent ?: break
            if (dialog.action != "android.content.pm.action.REQUEST_PERMISSIONS") continue
            val names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            // Permissions are granted before the result arrives, so the app's check sees them
            // granted.
            if (granted) TestSupport.grantAll(*names)
            val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
            TestSupport.idle()
        }
    }

    /** The host's album: what the app writes into the first new entry of [collection]. */
    private fun album(collection: Uri) = ByteArrayOutputStream().also {
        // Captures writes to the collection URI with /1 appended, that is, the first inserted
        // entry.
        shadowOf(TestSupport.app.contentResolver).registerOutputStream(Uri.parse("$collection/1"), it)
    }

    private fun shown(image: ImageView): Bitmap? = (image.drawable as? BitmapDrawable)?.bitmap

    /**
     * The event sits at (x, 1), with the current uptime as both the down time and the event time.
     */
    private fun touch(action: Int, x: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1f, 0)

    /** Drags the seek bar's thumb to [fraction] of its track and lets go. */
    private fun slide(seekBar: SeekBar, fraction: Float) {
        TestSupport.idle()
        later(100)
        // Without a laid-out width, every fraction would land at the left padding.
        assertTrue(seekBar.width > 0)
        // Example: width 200 with 10 px padding on each side and fraction 0.8 gives 10 + 180 * 0.8
        // = 154.
        val x = seekBar.paddingLeft + (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) * fraction
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x))
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x))
        TestSupport.idle()
    }

    private fun View.withText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single throws unless exactly one view matches.
        return found.single()
    }

    /**
     * Searches depth-first in pre-order, checking the view itself before its children.
     */
    private fun View.firstOf(type: Class<out View>): View? =
        if (type.isInstance(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).firstOf(type) } }
}
