package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.UpdateUtils
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the start, sign-in and session jobs' tests (J1-J8, J54-J57): opens screens as the app
 * does (the launcher intent, or the intent an activity started) and reads what the user sees.
 * The app's once-only screen flags and the backend's switches are put back after each test.
 */
abstract class SessionAppTest : AppTest() {

    protected val prefs: SharedPreferencesManager get() = SharedPreferencesManager.instance

    @Before
    @After
    fun resetGates() {
        UpdateUtils.setIsUpdateActivityOpened(false)
        UpdateUtils.setIsUnderMaintenanceActivityOpened(false)
        AccountStatusUtils.setIsSuspendedActivityOpened(false)
        backend.state().maintenance = false
        backend.state().forceUpdate = false
        backend.state().recaptchaRequired = false
    }

    /**
     * ButterKnife's click listeners let one click through, then turn clicks back on from a message
     * on the main looper; Robolectric drops the messages a test leaves queued, so a test ending
     * right after such a click would leave clicks off for the next one.
     */
    @Before
    fun butterKnifeClicksOn() {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** The manifest's MAIN/LAUNCHER activity, started as the launcher starts it. */
    protected fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Creates, starts and resumes the activity an intent names. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits until [from] starts an activity of class [cls] and returns that intent. */
    protected fun waitForStart(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor {
            while (found == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    protected fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    protected fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** True once a dialog on screen shows [text]. */
    protected fun dialogShows(text: String): Boolean = ShadowDialog.getShownDialogs().any { dialog ->
        dialog.isShowing && dialog.window?.decorView?.let { texts(it).contains(text) } == true
    }

    /** The claims of the stored session token. */
    protected fun tokenClaims(token: String? = prefs.getPreferenceString("TOKEN", null)) =
        JsonParser.parseString(String(Base64.decode(token!!.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            .asJsonObject
}
