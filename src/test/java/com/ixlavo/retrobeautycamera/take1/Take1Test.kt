/*
 * Robolectric tests for Take1Fragment, the capture page built on CameraView. The camera engine is
 * observed through CameraLogger: every message is collected in cameraTasks, and asked, tasks and
 * lastAsked search it for task names such as FLASH (ON). cameras() registers fake Camera1 back and
 * front cameras with a camcorder profile so the engine can open. CameraDevice.picture and
 * CameraDevice.video then deliver results to the view. Pages open either from home's list
 * (fromHome) or from feature 0, and view() reaches binding fields by reflection. waitOpen and
 * reopen advance the main looper until both CameraView and the view model report the camera open;
 * cameras and permissions must be set before the page opens.
 */
package com.ixlavo.retrobeautycamera.take1

import android.Manifest
import android.graphics.Color
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.TestSupport
import com.ixlavo.retrobeautycamera.TestSupport.answerPermissions
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.data.bean.cameraFilterList
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.file_list.FileListFragment
import com.ixlavo.retrobeautycamera.module.home.HomeFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.take1.Take1Fragment
import com.otaliastudios.cameraview.CameraDevice
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import prefs.getPrefString
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Take1Test {
    /** What CameraView's engine was asked to do (its orchestrator's task names). */
    private val cameraTasks = ArrayList<String>()
    /**
     * The engine logs from its own threads, so every access to the list locks on it.
     */
    private val logger = CameraLogger.Logger { _, _, message, _ -> synchronized(cameraTasks) { cameraTasks += message } }
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @Before
    fun setUp() {
        TestSupport.reset()
        // At LEVEL_INFO, messages at info level and above reach registered loggers.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO)
        CameraLogger.registerLogger(logger)
        // Each test starts with no cameras; the no-camera test depends on this.
        ShadowCamera.clearCameraInfo()
    }

    @After
    fun tearDown() {
        CameraLogger.unregisterLogger(logger)
        ShadowCamera.clearCameraInfo()
    }

    /**
     * Binding field names, read through view().
     */
    private companion object {
        const val PHOTO = "photoModeText"
        const val VIDEO = "videoModeText"
    }

    @Test
    fun filterTappedOnHomeIsSelectedAndPhotoLandsInHistory() {
        cameras()
        TestSupport.grantAll(*permissions)
        // Home's list item 2 preselects cameraFilterList[2], which shows the filter2 icon and an
        // AUTO_FIX filter on the view.
        val page = fromHome(2)
        val vm = page.viewModel
        assertEquals(cameraFilterList[2], vm.selectedFilter.value)
        assertEquals(R.drawable.icon_take_filter2, resId(page.binding.filterImage))
        assertEquals(Filters.AUTO_FIX.newInstance().javaClass, page.binding.cameraView.filter.javaClass)
        // Both layouts are visible before the camera opens; once it is open, the controls layout
        // is gone.
        assertEquals(View.VISIBLE, page.view("countingUpLayout").visibility)
        assertEquals(View.VISIBLE, page.view("controlsLayout").visibility)
        waitOpen(page)
        assertEquals(View.GONE, page.view("controlsLayout").visibility)

        // Photo mode changes the CameraView mode, which reopens the camera, so switchMode waits
        // for that.
        page.switchMode(PHOTO)
        page.view("shutterButton").performClick()
        TestSupport.waitUntil { asked("take picture snapshot") }
        // isRecording stays true from the shutter press until the picture is saved.
        assertTrue(vm.isRecording.value!!)
        // Delivers a 120×160 JPEG to the view as the snapshot result.
        CameraDevice.picture(page.binding.cameraView, TestSupport.jpeg(), 120, 160)
        TestSupport.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }

        val saved = TakeResultStore.mTakeList.single()
        // Type 299 is the photo capture type the mode test asserts, 689 the camera type, and IR
        // the filter's stored tag.
        assertEquals(listOf(299, 689, "IR"), listOf(saved.type, saved.cameraType, saved.filter))
        val image = File(saved.imagePath!!)
        // The image is written under the root path's take folder, and its path is added to the
        // his_list preference.
        assertEquals(File(FileUtil.getRootPath(TestSupport.app), "take"), image.parentFile)
        assertTrue(image.length() > 0)
        assertTrue(TestSupport.app.getPrefString("his_list")!!.contains(image.path))
        assertEquals("成功保存到我的作品", ShadowToast.getTextOfLatestToast())
        assertEquals(image.path, vm.imagePath.value)
        assertFalse(vm.isRecording.value!!)
    }

    @Test
    fun cameraAsksForPermissionAndOpensOnlyOnceGranted() {
        cameras()
        // Without a grant the page asks on opening; the first answer below replies to that
        // request.
        val page = fromFeatureZero()
        val activity = page.requireActivity()
        activity.answerPermissions(granted = false)
        assertFalse(page.viewModel.permissionsGranted.value!!)
        // While denied, the filter panel is hidden, the beauty icon is gone and the filter control
        // layout is shown; granting inverts all three.
        assertEquals(View.VISIBLE, page.view("filterControlLayout").visibility)
        assertEquals(View.INVISIBLE, page.view("filterPanel").visibility)
        assertEquals(View.GONE, page.view("beautyIcon").visibility)

        // The album button asks for permissions again while they are denied.
        page.view("albumButton").performClick()
        activity.answerPermissions(granted = false)
        assertEquals("权限以拒绝，你不能使用相关功能。", ShadowToast.getTextOfLatestToast())
        assertFalse(page.viewModel.permissionsGranted.value!!)
        // A second later the camera has still not opened.
        later(1000)
        assertFalse(page.binding.cameraView.isOpened)

        page.view("albumButton").performClick()
        activity.answerPermissions(granted = true)
        assertTrue(page.viewModel.permissionsGranted.value!!)
        assertEquals(View.INVISIBLE, page.view("filterControlLayout").visibility)
        assertEquals(View.VISIBLE, page.view("filterPanel").visibility)
        assertEquals(View.VISIBLE, page.view("beautyIcon").visibility)
        waitOpen(page)
        assertEquals(View.GONE, page.view("controlsLayout").visibility)
    }

    @Test
    fun noCameraShowsErrorAndShutterRefuses() {
        // No cameras() call here, so the engine cannot open and the page shows its capture-error
        // toast.
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        TestSupport.waitUntil { ShadowToast.showedToast("拍照出错！") }
        page.view(PHOTO).performClick()
        // With the camera closed, the shutter only toasts and never starts recording.
        page.view("shutterButton").performClick()
        assertEquals("相机暂时没有打开", ShadowToast.getTextOfLatestToast())
        assertFalse(page.viewModel.isRecording.value!!)
    }

    @Test
    fun filterListSelectsFiltersAndVipFilterIsGated() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        val vm = page.viewModel
        waitOpen(page)
        // cameraFilter stays null until a filter is picked, while selectedFilter defaults to the
        // first entry.
        assertNull(vm.cameraFilter.value)
        assertEquals(cameraFilterList.first(), vm.selectedFilter.value)
        assertEquals(View.GONE, page.view("countingUpLayout").visibility)
        // The filter image opens the counting-up layout that holds the filter list.
        page.binding.filterImage.performClick()
        assertEquals(View.VISIBLE, page.view("countingUpLayout").visibility)
        val list = page.binding.recyclerFilterMenu
        assertEquals(cameraFilterList.size, list.adapter!!.itemCount)

        // Item 1 selects the TINT filter and the filter1 icon, and colours its name #4791FF while
        // the others stay #777777.
        item(list, 1).performClick()
        TestSupport.idle()
        assertEquals(cameraFilterList[1], vm.selectedFilter.value)
        assertEquals(Filters.TINT.newInstance().javaClass, page.binding.cameraView.filter.javaClass)
        assertEquals(R.drawable.icon_take_filter1, resId(page.binding.filterImage))
        assertEquals(Color.parseColor("#4791FF"), name(item(list, 1)).currentTextColor)
        assertEquals(Color.parseColor("#777777"), name(item(list, 0)).currentTextColor)

        // Item 3 is a VIP filter; only VIP entries show the badge.
        val vip = item(list, 3)
        assertEquals(View.VISIBLE, texts(vip).first { it.text == "VIP" }.visibility)
        assertEquals(View.GONE, texts(item(list, 1)).first { it.text == "VIP" }.visibility)
        // Selecting the VIP filter is allowed; the gate applies at the shutter.
        vip.performClick()
        TestSupport.idle()
        page.view(PHOTO).performClick()
        page.view("shutterButton").performClick()
        later(500)
        // Without VIP, the shutter shows a failure toast after half a second, with no snapshot and
        // no recording.
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast())
        assertFalse(vm.isRecording.value!!)
        assertFalse(asked("take picture snapshot"))

        // Once the user is VIP, the same shutter press gets the success toast.
        TestSupport.makeVip()
        page.view("shutterButton").performClick()
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast())

        page.view("countingUpLabel").performClick()
        assertEquals(View.GONE, page.view("countingUpLayout").visibility)
    }

    @Test
    fun captureModesSwitchWhatTheBarShows() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        val vm = page.viewModel
        val camera = page.binding.cameraView
        waitOpen(page)
        val video = page.view(VIDEO) as TextView
        val photo = page.view(PHOTO) as TextView
        // The live icon stays hidden until photo mode is chosen.
        assertEquals(View.GONE, page.view("liveIcon").visibility)

        photo.performClick()
        // Photo mode is capture type 299 in PICTURE mode and shows the live and flash icons.
        assertEquals(299, vm.captureType.value)
        assertEquals(Mode.PICTURE, camera.mode)
        assertEquals(Color.parseColor("#4791FF"), photo.currentTextColor)
        assertEquals(Color.parseColor("#777777"), video.currentTextColor)
        assertEquals(View.VISIBLE, page.view("liveIcon").visibility)
        assertEquals(View.VISIBLE, page.view("flashIcon").visibility)

        page.view("liveIcon").performClick()
        // Live is capture type 899; it records in VIDEO mode and hides the video choice, and a
        // second tap returns to 299.
        assertEquals(899, vm.captureType.value)
        assertEquals(Mode.VIDEO, camera.mode)
        assertEquals(R.drawable.icon_live_s, resId(page.view("liveIcon") as ImageView))
        assertEquals(View.GONE, video.visibility)
        page.view("liveIcon").performClick()
        assertEquals(299, vm.captureType.value)
        assertEquals(R.drawable.icon_live_n, resId(page.view("liveIcon") as ImageView))

        video.performClick()
        // Video mode is capture type 999 and hides the live icon.
        assertEquals(999, vm.captureType.value)
        assertEquals(Mode.VIDEO, camera.mode)
        assertEquals(Color.parseColor("#4791FF"), video.currentTextColor)
        assertEquals(View.GONE, page.view("liveIcon").visibility)

        // Mirroring has no control in the layout; the view model switches to photo and hides the video choice.
        vm.toggleMirrored()
        assertEquals(299, vm.captureType.value)
        assertEquals(View.GONE, video.visibility)
    }

    @Test
    fun cameraSettingsFollowTheirControls() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        val vm = page.viewModel
        val camera = page.binding.cameraView
        waitOpen(page)
        page.view(PHOTO).performClick()

        val flash = page.view("flashIcon") as ImageView
        flash.performClick()
        // lastAsked returns the newest scheduled FLASH task, so each click must schedule one.
        assertEquals("FLASH (ON)", lastAsked("flash"))
        assertEquals(R.drawable.icon_fash_s, resId(flash))
        flash.performClick()
        assertEquals("FLASH (OFF)", lastAsked("flash"))
        assertEquals(R.drawable.icon_fash_n, resId(flash))

        // The panel button flips between the front and back cameras.
        page.view("panelButton").performClick()
        assertEquals(Facing.FRONT, camera.facing)
        page.view("panelButton").performClick()
        assertEquals(Facing.BACK, camera.facing)

        val scale = page.view("takeScaleIcon") as ImageView
        // Each press of the capture mode button advances one step: tall, then four by three, then
        // square, each with its own icon.
        for ((size, icon) in listOf(MainDataVm.tallSizeFilter to R.drawable.icon_take_169,
                MainDataVm.fourThreeSizeFilter to R.drawable.icon_take_34, MainDataVm.squareSizeFilter to R.drawable.icon_take_11)) {
            page.view("captureModeButton").performClick()
            assertEquals(size, vm.cameraScale.value)
            assertEquals(icon, resId(scale))
        }
        // Waits until the camera and view model report open before using the next controls.
        waitOpen(page)

        val label = page.view("countdownLabel") as TextView
        assertEquals("关闭", label.text)
        // The reset button toggles the countdown; after two presses it is off again and
        // countdownSeconds is -1.
        page.view("resetButton").performClick()
        assertEquals("打开", label.text)
        page.view("resetButton").performClick()
        assertEquals("关闭", label.text)
        assertEquals(-1, vm.countdownSeconds.value)

        // Pairs are (icon index, zoom): the 2x icon sets 0.1, the 3x icon 0.2 and the 1x icon 0.
        for ((index, zoom) in listOf(1 to 0.1f, 2 to 0.2f, 0 to 0f)) {
            val icons = listOf("zoom1xIcon", "zoom2xIcon", "zoom3xIcon").map { page.view(it) as ImageView }
            val asked = tasks("zoom").size
            icons[index].performClick()
            assertEquals(zoom, vm.zoom.value!!, 0f)
            // Each click schedules exactly one ZOOM task on the engine.
            assertEquals(asked + 1, tasks("zoom").size)
            // Expects every icon unselected except the clicked one; for index 1 that is 1x_n,
            // 2x_s, 3x_n.
            assertEquals(listOf(R.drawable.icon_take_1x_n, R.drawable.icon_take_2x_n, R.drawable.icon_take_3x_n)
                .toMutableList().apply { this[index] = listOf(R.drawable.icon_take_1x_s, R.drawable.icon_take_2x_s, R.drawable.icon_take_3x_s)[index] },
                icons.map { resId(it) })
        }

        // The beauty icon toggles the panel layout open and closed.
        page.view("beautyIcon").performClick()
        assertEquals(View.VISIBLE, page.view("panelLayout").visibility)
        page.view("beautyIcon").performClick()
        assertEquals(View.GONE, page.view("panelLayout").visibility)
    }

    @Test
    fun countdownDelaysTheShotByThreeSecondsAndAStoppedOneTakesNone() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        waitOpen(page)
        page.switchMode(PHOTO)
        // Turns the countdown on before the first shot.
        page.view("resetButton").performClick()
        // The page leaves the foreground mid-countdown; its camera reopens on return, which ends the recording state and calls the shot off.
        page.view("shutterButton").performClick()
        later(1000)
        page.reopen {
            // Stepping to STARTED and then RESUMED takes the fragment down and back up; commitNow
            // applies each step at once.
            for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
                page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
        }
        // Four more seconds is longer than the three-second countdown, yet no snapshot is taken.
        later(4000)
        assertFalse(asked("take picture snapshot"))
        page.view("resetButton").performClick()
        val number = page.view("countdownText") as TextView
        val shown = ArrayList<String>()
        // Records every text the countdown shows, in order.
        number.doAfterTextChanged { shown += it.toString() }
        val start = SystemClock.uptimeMillis()
        page.view("shutterButton").performClick()
        assertEquals(View.VISIBLE, number.visibility)
        // Idling without advancing the clock must not fire the shot.
        TestSupport.idle()
        assertFalse(asked("take picture snapshot"))

        // Advances the clock in 100 ms steps until the snapshot task appears.
        TestSupport.waitUntil { later(100); asked("take picture snapshot") }
        // At least 3000 ms elapsed, with 3, 2, 1 shown before the shot.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000)
        assertEquals(listOf("3", "2", "1"), shown)
        assertEquals(View.GONE, number.visibility)
    }

    @Test
    fun videoIsSavedWithFrameAndDurationAndThePageStaysWhileRecording() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromHome(2)
        val vm = page.viewModel
        val activity = page.requireActivity()
        waitOpen(page)
        page.view(VIDEO).performClick()
        page.view("shutterButton").performClick()
        TestSupport.waitUntil { asked("take video snapshot") }
        // Video mode records for up to 600000 ms, compared with 3000 ms for live below.
        assertEquals(600_000, page.binding.cameraView.videoMaxDuration)
        // Recording creates exactly one file in the root path's video folder.
        val file = File(FileUtil.getRootPath(TestSupport.app), "video").listFiles()!!.single()

        // While recording, the back icon only toasts, system back keeps the activity, the preview
        // opens nothing and the facing switch is refused.
        page.view("backIcon").performClick()
        assertEquals("正在拍摄请稍等！", ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        page.view("imagePreview").performClick()
        assertNull(TestSupport.nextStarted())
        page.view("panelButton").performClick()
        assertEquals("正在录制，请在结束后操作！", ShadowToast.getTextOfLatestToast())
        assertEquals(Facing.BACK, page.binding.cameraView.facing)

        // Gives the file content, a 3000 ms duration and a frame at 1 s, so the saved work gets
        // time 3000 and a thumbnail.
        file.writeBytes(ByteArray(64) { it.toByte() })
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addFrame(file.path, 1_000_000, TestSupport.picture())
        CameraDevice.video(page.binding.cameraView, file)
        TestSupport.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }
        val saved = TakeResultStore.mTakeList.single()
        assertEquals(listOf(999, 689, "IR", file.path, 3000L), listOf(saved.type, saved.cameraType, saved.filter, saved.videoPath, saved.time))
        // The thumbnail goes to the take folder, like photos do.
        assertEquals(File(FileUtil.getRootPath(TestSupport.app), "take"), File(saved.imagePath!!).parentFile)
        assertTrue(File(saved.imagePath!!).length() > 0)
        assertEquals("成功保存到我的作品", ShadowToast.getTextOfLatestToast())

        // After saving, the preview opens FileListFragment, and the back icon now finishes the
        // activity.
        page.view("imagePreview").performClick()
        assertTrue(TestSupport.nextPage<Fragment>() is FileListFragment)
        page.view("backIcon").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveRecordsThreeSecondsThroughTheFilterAndSaysSo() {
        cameras()
        TestSupport.grantAll(*permissions)
        val page = fromFeatureZero()
        waitOpen(page)
        page.switchMode(PHOTO)
        // Live is reachable only from photo mode, where its icon is shown.
        page.switchMode("liveIcon")
        page.view("shutterButton").performClick()
        TestSupport.waitUntil { asked("take video snapshot") }
        assertEquals(3000, page.binding.cameraView.videoMaxDuration)
        val file = File(FileUtil.getRootPath(TestSupport.app), "video").listFiles()!!.single()
        ShadowMediaMetadataRetriever.addFrame(file.path, 1_000_000, TestSupport.picture())
        CameraDevice.video(page.binding.cameraView, file)
        TestSupport.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }
        assertTrue(ShadowToast.showedToast("Live录制完成"))
        assertEquals(899, TakeResultStore.mTakeList.single().type)
    }

    /**
     * Moves the main looper's clock forward by ms, running every task that falls due.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Matches the upper-cased task name followed by " -"; for example, take picture snapshot
     * matches TAKE PICTURE SNAPSHOT - Scheduling.
     */
    private fun asked(task: String) = synchronized(cameraTasks) { cameraTasks.any { it.startsWith("${task.uppercase()} -") } }

    /** The engine's tasks of that kind, each as it was scheduled, e.g. "FLASH (ON)". */
    private fun tasks(kind: String) = synchronized(cameraTasks) {
        // Only Scheduling messages are kept, so each request counts once; FLASH (ON) - Scheduling.
        // becomes FLASH (ON).
        cameraTasks.filter { it.startsWith(kind.uppercase()) && it.endsWith(" - Scheduling.") }.map { it.removeSuffix(" - Scheduling.") }
    }

    private fun lastAsked(kind: String) = tasks(kind).last()

    /** The host's back and front cameras: their Camera1 info and a camcorder profile, which CameraView's engine reads when it opens. */
    private fun cameras() {
        for (facing in listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            // The facing constants also serve as camera ids, back 0 and front 1.
            ShadowCamera.addCameraInfo(facing, Camera.CameraInfo().also { it.facing = facing })
            // A 1080p profile of 1920×1080 at 30 fps for each facing.
            ShadowCamcorderProfile.addProfile(facing, CamcorderProfile.QUALITY_1080P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_1080P, 2, 2, 8_000_000, 30, 1920, 1080, 3, 96_000, 44_100, 1))
        }
    }

    private fun fromHome(position: Int): Take1Fragment {
        val list = home().binding.recyclerView
        // A fixed 4000×4000 layout makes the list bind its holders, which
        // findViewHolderForAdapterPosition needs.
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return TestSupport.nextPage()
    }

    private fun fromFeatureZero(): Take1Fragment {
        home().openFeature(0)
        return TestSupport.nextPage()
    }

    private fun home() = TestSupport.launchMain().fragmentHelper.getCurrentFragment() as HomeFragment

    /**
     * Polls in 10 ms steps of looper time until the view and the view model both report open.
     */
    private fun waitOpen(page: Take1Fragment) = TestSupport.waitUntil {
        later(10)
        page.binding.cameraView.isOpened && page.viewModel.isCameraOpen.value == true
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 4000)
    }

    private fun item(list: RecyclerView, position: Int): View {
        // Lays out again first so the holder at that position is bound.
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * An item's name is its first TextView whose text is not VIP.
     */
    private fun name(item: View) = texts(item).first { it.text != "VIP" }

    /**
     * Identifies which drawable resource the image view currently shows.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** A view the binding keeps to itself (those without an id), by its field name. */
    private fun Take1Fragment.view(name: String): View =
        binding.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(binding) as View

    /** Clicks a capture type that changes CameraView's mode, which reopens the camera; waits until it is open again. */
    private fun Take1Fragment.switchMode(control: String) = reopen { view(control).performClick() }

    private fun Take1Fragment.reopen(action: () -> Unit) {
        var reopened = false
        // The listener is added before the action runs, so an open that happens during the action
        // is still seen.
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                reopened = true
            }
        })
        action()
        // Waits for both the fresh open callback and the view model's open flag.
        TestSupport.waitUntil { later(10); reopened && viewModel.isCameraOpen.value == true }
    }
}
