package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12: from the launcher with a stored session to the home shell: header, side menus, counts, device. */
@RunWith(RobolectricTestRunner::class)
class J12HomeTest : AppTest() {

    @Test
    fun launcherOpensHomeWithTheUsersNameMenusAndRegistersTheDevice() {
        signIn("alice", "Alice#2024")
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var homeIntent: Intent? = null
        waitFor { shadowOf(intro).nextStartedActivity?.also { homeIntent = it } != null }
        assertEquals(HomeActivity::class.java.name, homeIntent!!.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val header = home.findViewById<View>(R.id.main_header_included)
        val name = header.findViewById<TextView>(R.id.user_name)
        waitFor { name.text.isNotEmpty() && backend.state().table("devices").values.any { it["user_id"].asInt == 1001 } }

        assertEquals("Alice Smith", name.text.toString())
        assertEquals("Mailbox #1001", header.findViewById<TextView>(R.id.mailbox_number).text.toString())
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is AllMailsFragment)
        assertTrue(home.findViewById<ExpandableListView>(R.id.nav_main_expandable_list).expandableListAdapter.groupCount > 0)
    }
}
