/*
 * Starts whatever activity the manifest names for the launcher, with no stored session, and checks
 * that it shows the first intro page's title and both the sign-up and log-in buttons. The
 * on-screen texts are gathered by walking the view tree from the window's root, printed, and a PNG
 * of that root is written under target/ before the assertions run, so a failing run still leaves
 * its output.
 */
package com.evribex.mailbox

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start (J1, no stored session): the manifest's MAIN/LAUNCHER activity, launched with the real
 * Application and Hilt graph against the stub backend. Prints the texts on screen and writes a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheIntroPagerWithSignUpAndLogIn() {
        val app = RuntimeEnvironment.getApplication()
        // Asks the package manager for the launch intent, so the test follows the manifest rather
        // than naming a class; the !! fails the test if no launcher activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        val root = activity.window.decorView.rootView
        val texts = shownTexts(root)
        texts.forEach { println("on screen: $it") }
        screenshot(root, File("target/start.png"))

        assertTrue(texts.contains(activity.getString(R.string.intro_page_one_title)))
        assertTrue(activity.findViewById<View>(R.id.signUpButton).isShown)
        assertTrue(activity.findViewById<View>(R.id.loginButton).isShown)
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so whole hidden branches are
     * skipped, and blank TextViews are dropped.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, file: File) {
        // createBitmap rejects a zero width or height, so an unmeasured root still yields a 1x1
        // bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
