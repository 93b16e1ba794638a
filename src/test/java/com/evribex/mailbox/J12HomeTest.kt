/*
 * Drives the app from its launcher intent to the home screen for a signed-in user, then checks
 * that screen against the backend's tables. The first test starts IntroActivity with the package's
 * launch intent and captures the activity it starts. It builds HomeActivity from that same intent,
 * then compares the header text, the shown fragment and the side-menu badges with rows counted in
 * the backend state. The second test seeds a device row and a stored USER_DEVICE preference that
 * both carry an older token. It then checks that opening home rewrites that row's token rather
 * than adding a new row.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.evribex.mailbox.ui.home_screen.adapter.CustomExpandableMainSideMenuListAdapter
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.DeviceModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12: from the launcher with a stored session to the home shell: header, side menus, counts, device. */
@RunWith(RobolectricTestRunner::class)
class J12HomeTest : MailAppTest() {

    @Test
    fun launcherOpensHomeWithTheUsersNameMenusAndRegistersTheDevice() {
        // Signing in comes first so that the intro screen starts HomeActivity, which the
        // class-name assertion below checks.
        signIn("alice", "Alice#2024")
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var homeIntent: Intent? = null
        // The started intent is kept through also so that HomeActivity can be built from exactly
        // the intent the intro screen sent.
        waitFor { shadowOf(intro).nextStartedActivity?.also { homeIntent = it } != null }
        assertEquals(HomeActivity::class.java.name, homeIntent!!.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val header = home.findViewById<View>(R.id.main_header_included)
        val name = header.findViewById<TextView>(R.id.user_name)
        // The header name and the device row are checked in one condition. The row must belong to
        // user 1001 and carry the token FirebaseMessaging reports here, so a row with any other
        // token does not satisfy it.
        waitFor { name.text.isNotEmpty() && backend.state().table("devices").values.any { it["user_id"].asInt == 1001 && it["device_token"].asString == FirebaseMessaging.getInstance().token.result } }

        assertEquals("Alice Smith", name.text.toString())
        assertEquals("Mailbox #1001", header.findViewById<TextView>(R.id.mailbox_number).text.toString())
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is AllMailsFragment)

        // Side menu badges: unseen notifications and the consolidation cart, as the backend counts them.
        val menu = home.findViewById<ExpandableListView>(R.id.nav_main_expandable_list)
        val adapter = menu.expandableListAdapter as CustomExpandableMainSideMenuListAdapter
        // Finds the group whose id equals the given string resource id and inflates its view with
        // no convertView, so the badge is read from a freshly bound row; first throws if no group
        // has that id.
        fun badge(id: Int) = adapter.getGroupView((0 until adapter.groupCount).first { adapter.getGroup(it).id == id }, false, null, menu)
            .findViewById<TextView>(R.id.item_count).text.toString()
        val state = backend.state()
        val unseen = state.rows("notifications") { it["user_id"].asInt == 1001 && it["is_seen"].asInt == 0 }.size
        // An item without a marked_cons field counts as not in the cart, through the ?: 0 default.
        val inCart = state.rows("items") { it["owner"].asInt == 1001 && (it["marked_cons"]?.asInt ?: 0) == 1 }.size
        waitFor { badge(R.string.nav_notifications) == unseen.toString() }
        // An empty cart shows no number: 0 items expects "" and 3 items expects "3", while the
        // notification badge above is always compared as a number.
        assertEquals(if (inCart > 0) inCart.toString() else "", badge(R.string.nav_shipment_cart))
    }

    @Test
    fun deviceStoredWithAnOlderTokenIsUpdatedNotAddedAgain() {
        val state = backend.state()
        val device = state.insert("devices", Gson().fromJson("""{"user_id":1001,"device_token":"older-token","device_type":"2"}""", JsonObject::class.java))
        SharedPreferencesManager.instance.setPreferenceObject("USER_DEVICE",
            Gson().fromJson("""{"id":${device["id"].asInt},"device_token":"older-token","device_type":"2"}""", DeviceModel::class.java))
        // Row count taken before home opens; equal counts afterwards show the token went into the
        // existing row instead of a newly inserted one.
        val devices = state.table("devices").size

        openHome()
        val token = FirebaseMessaging.getInstance().token.result
        // The seeded row is looked up by its own id, so the check passes only when that row, not
        // some other, holds the current token.
        waitFor { state.row("devices", device["id"].asInt)["device_token"].asString == token }
        assertEquals(devices, state.table("devices").size)
    }
}
