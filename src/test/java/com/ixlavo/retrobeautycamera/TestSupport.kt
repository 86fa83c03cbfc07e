/*
 * Helpers the Robolectric tests share. They reset app-wide state, bring up the activities the app
 * asks for, answer permission requests, pump the main looper, and build test pictures and files.
 * Robolectric starts no activity by itself, so a test clicks and then calls nextStarted, startNext
 * or nextPage to open what was requested. Each of these takes one intent off the application's
 * queue of started activities.
 */
package com.ixlavo.retrobeautycamera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.User
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** What the tests share: the launcher, the pages it opens, the main looper, test images and the test's VIP user. */
object TestSupport {
    /**
     * This is a getter, so each test gets the application Robolectric made for it.
     */
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Works history and user as a new install has them (both live in objects that outlast one test's app). */
    fun reset() {
        // This is meant to run before each test; otherwise history entries and the user from an
        // earlier test carry over.
        TakeResultStore.mTakeList.clear()
        AhzyLib.setUser(app, null)
    }

    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun grantAll(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Answers the system's permission dialog for the last request, the way the system returns it. */
    fun Activity.answerPermissions(granted: Boolean) {
        idle()
        val shadow = shadowOf(this)
        // These are the names from the last permission request. Granting them in the shadow first
        // makes later permission checks agree with the answer.
        val names = shadow.lastRequestedPermission.requestedPermissions
        if (granted) grantAll(*names)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The request shows up as an activity started for a result, and peek leaves it in the
        // queue. receiveResult answers it with the platform's extras for the requested names and
        // their results, every name getting the same answer.
        val dialog = shadow.peekNextStartedActivityForResult().intent
        shadow.receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }

    /**
     * A VIP user whose expiry lies far in the future, so the status holds whatever the clock says.
     */
    fun makeVip() = AhzyLib.setUser(app, User(mStatus = true, expireTime = "2099-12-31 00:00:00"))

    /**
     * Runs every task due on the main looper now; delayed ones keep waiting.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, letting background work finish meanwhile. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // The timeout is wall-clock time. The sleep lets other threads move on between idles, and
        // after about seconds*1000 ms the check fails with "timed out".
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Takes one intent off the app's queue of started activities; null when the queue is empty.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the next activity the app asked for, as the system would, and takes it to resumed. */
    fun <A : Activity> startNext(): A {
        // Only the component's class name picks the class. The intent itself is passed on, so the
        // activity sees its extras.
        val intent = nextStarted() ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the next fragment page the app started (in its container activity) and returns the page. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> nextPage(): F {
        val activity = startNext<ContainerActivity>()
        idle()
        // first() throws if the container holds no fragment yet.
        return activity.supportFragmentManager.fragments.first() as F
    }

    fun <F : Fragment> FragmentActivity.page(): F {
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.fragments.first() as F
    }

    /** A test picture: a plain background with a dark figure in the middle. */
    fun picture(width: Int = 120, height: Int = 160, background: Int = Color.WHITE): Bitmap {
        // With the defaults, 120x160, the figure spans x 40..80 and y 40..160, reaching the bottom
        // edge.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(background)
        canvas.drawRect(width / 3f, height / 4f, width * 2 / 3f, height.toFloat(), Paint().apply { color = Color.rgb(120, 60, 30) })
        return bitmap
    }

    fun jpeg(bitmap: Bitmap = picture()): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

    /**
     * The file goes in the app's cache dir and overwrites any file of that name, so the default
     * name can be written again within a test.
     */
    fun pictureFile(name: String = "pick.jpg", bitmap: Bitmap = picture()): File =
        File(app.cacheDir, name).apply { writeBytes(jpeg(bitmap)) }
}
