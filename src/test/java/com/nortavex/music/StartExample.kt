/*
 * Runs the app from its launcher entry the way a device would, then follows the first activity it
 * starts. Each screen is printed as its visible texts and saved as a PNG. host() and the storage
 * grant run before the launch, so the launcher activity finds the sample library and a bound music
 * service. The second screen is built from the intent the first one starts, which awaitStarted
 * polls for against a real-time deadline. Native graphics mode makes root.draw render real pixels
 * into the screenshot bitmap.
 */
package com.nortavex.music

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.SampleLibrary
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Properties

/**
 * Starts the app as a device would, from the manifest's launcher activity, and shows each screen it
 * opens: the visible texts on standard output and a screenshot in target/. Only the host's part is
 * done here: the media-store stand-in with the sample library, storage access granted, the music
 * service bound, and media info for the sample files.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp", shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class])
class StartExample {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        SampleLibrary.host(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        // The !! fails if the manifest declares no launcher activity.
        val launcher = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(launcher, 1)
        // The second screen is built from the exact intent the first one sent, including its
        // extras.
        show(launch(awaitStarted()), 2)
    }

    private fun launch(intent: Intent): Activity {
        // asSubclass throws ClassCastException if the named component is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The screen the app opens next: the splash opens the main screen once its import is done. */
    private fun awaitStarted(): Intent {
        // Time is counted on the wall clock. Each pass drains the main looper, checks for a
        // started intent and sleeps 20 ms. After 20 000 ms, check throws IllegalStateException
        // with the message.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            // nextStartedActivity removes the intent it returns, so each started screen is seen
            // once.
            shadowOf(app).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no screen was opened" }
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(root).forEach { println("   $it") }
        // setup() has already laid out the window, so the decor view has a real size; createBitmap
        // rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, screen 1 is saved as "start-1-" plus the activity's simple name plus
        // ".png".
        val file = File(buildDir(), "start-$screen-${activity.javaClass.simpleName}.png")
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    /** The build folder (target/): it holds the resources Robolectric was given. */
    private fun buildDir(): File {
        val config = Properties()
        // This properties file lists the resource paths given to Robolectric. The screenshots go
        // into the folder that holds android_resource_apk.
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { config.load(it) }
        return File(config.getProperty("android_resource_apk")).parentFile
    }

    private fun visibleTexts(view: View): List<String> = when {
        // A view is skipped if it or any ancestor is hidden, so only what a user would see is
        // printed.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
