package com.evribex.mailbox

import android.content.DialogInterface
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RuntimeEnvironment

/**
 * Base of the settings jobs' tests (J36-J45): a signed-in user on the home screen, who opens a
 * settings screen through the home screen's own side-menu handler.
 */
abstract class SettingsScreenTest : AppTest() {
    protected lateinit var home: HomeActivity
    private val saved = mutableMapOf<String, Map<Int, JsonObject>>()

    /** The backend lives as long as the test JVM: what a test changes is put back afterwards. */
    @Before
    fun saveBackendTables() {
        for (name in TOUCHED) saved[name] = backend.state().table(name).mapValues { it.value.deepCopy() }
    }

    /** Lets the screens' debounced searches (500 ms) run inside this test, not in the next one. */
    @After
    fun settleScreens() {
        Thread.sleep(600)
        runCatching { Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
    }

    @After
    fun restoreBackendTables() {
        for ((name, rows) in saved) backend.state().table(name).apply { clear(); putAll(rows) }
    }

    /**
     * Waits for [done] like AppTest.waitFor, but lets the main looper's clock run on, so that
     * posted delays and list animations end; on time-out says what [seen] shows then.
     */
    protected fun await(seen: () -> Any? = { null }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        val looper = Shadows.shadowOf(android.os.Looper.getMainLooper())
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out; seen: ${seen()}")
            looper.idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The user takes a moment before the next step: the app's HTTP cache keeps every answer
        // fresh for a second, and a reload within that second would show the cached one.
        Thread.sleep(1100)
        looper.idleFor(java.time.Duration.ofMillis(1100))
    }

    /** Taps the positive button of the last AlertDialog shown (the app uses both kinds). */
    protected fun confirmDialog() {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no alert dialog: $dialog")
        }
    }

    /** The text of the last MaterialDialog shown, if it is still showing. */
    protected fun shownDialogText(): String? =
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.contentView?.text?.toString()

    protected fun openHome(login: String, password: String): HomeActivity {
        signIn(login, password)
        val app = RuntimeEnvironment.getApplication()
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        await { true }
        return home
    }

    /** What a tap on a settings side-menu entry does: HomeActivity.handleSettingsMenuNavigation. */
    protected fun openSettings(group: SettingsSideMenuEnum, entry: Int): Fragment {
        HomeActivity::class.java.getDeclaredMethod("handleSettingsMenuNavigation", Int::class.java, Long::class.java)
            .apply { isAccessible = true }
            .invoke(home, group.position, entry.toLong())
        await { true }
        return home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer)!!
    }

    private val started = mutableListOf<Intent>()

    /** The activities started so far and not yet taken (the app also asks for permissions on the way). */
    protected val startedIntents: List<Intent>
        get() {
            val app = Shadows.shadowOf(RuntimeEnvironment.getApplication())
            while (true) started += app.nextStartedActivity ?: break
            return started
        }

    /** Takes the first started activity of [cls]. */
    protected fun nextStarted(cls: Class<*>): Intent {
        val intent = startedIntents.firstOrNull { it.component?.className == cls.name } ?: error("${cls.simpleName} was not started")
        started.remove(intent)
        return intent
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as on the device. */
    protected fun rowsOf(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private companion object {
        val TOUCHED = listOf("users", "accounts", "destinations", "filters", "aliases", "folders", "items")
    }

    protected fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
