/*
 * Opens notification settings through the settings side menu and checks that seven switches mirror
 * the backend's email_notifications string, one character per switch in the order of ids. flags
 * reads that string from the user row whose user_code_num is 1001. After the switches are changed,
 * the save menu item is clicked, and the test waits for the new backend string and then for the
 * success toast.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.CompoundButton
import android.widget.ExpandableListView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.notification_settings_screen.view.NotificationSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J35: e-mail notification settings from the settings menu: shown from ME, changed with UPDATE_USER, kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class J35NotificationSettingsTest : AppTest() {

    /**
     * Rows without user_code_num are skipped by the ?. call; [0] throws when no row matches.
     */
    private fun flags() = backend.state().rows("users") { it["user_code_num"]?.asInt == 1001 }[0]["email_notifications"].asString

    @Test
    fun switchesShowTheStoredFlagsAndSavingKeepsTheChange() {
        signIn("alice", "Alice#2024")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { true }
        // Settings menu: User settings → Notification settings.
        val menu = home.findViewById<ExpandableListView>(R.id.nav_settings_expandable_list)
        val adapter = menu.expandableListAdapter
        menu.expandGroup(0)
        // The child is found by its id, which equals the string resource id of its label, rather
        // than by a fixed position.
        val child = (0 until adapter.getChildrenCount(0)).first { adapter.getChildId(0, it) == R.string.notification_settings.toLong() }
        // performItemClick takes a flat position in the expanded list, so the packed group 0 /
        // child position is converted first.
        val flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child))
        menu.performItemClick(View(home), flat, adapter.getChildId(0, child))
        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is NotificationSettingsFragment }

        val ids = listOf(R.id.newMailSwitch, R.id.newMailExteriorSwitch, R.id.openScanSwitch, R.id.openScanExteriorSwitch,
            R.id.openScanPdfSwitch, R.id.forwardSwitch, R.id.billingSwitch)
        fun switch(id: Int) = home.findViewById<CompoundButton>(id)
        // Each switch gives 1 when checked and 0 when not, so the joined string must equal the
        // stored flags.
        assertEquals(flags(), ids.joinToString("") { if (switch(it).isChecked) "1" else "0" })

        // Turning new mail off turns its exterior scans off too; the PDF of scans needs scans on.
        switch(R.id.newMailSwitch).isChecked = true
        switch(R.id.newMailExteriorSwitch).isChecked = true
        switch(R.id.newMailSwitch).isChecked = false
        switch(R.id.openScanSwitch).isChecked = false
        switch(R.id.openScanPdfSwitch).isChecked = true
        switch(R.id.forwardSwitch).isChecked = true
        switch(R.id.billingSwitch).isChecked = false
        shadowOf(home).clickMenuItem(R.id.action_save)
        // Per switch in id order: new mail 0, its exterior 0, open scan 1 because PDF was turned
        // on after it was turned off, open scan exterior 0, PDF 1, forward 1, billing 0.
        waitFor { flags() == "0010110" }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.notifications_success_message), ShadowToast.getTextOfLatestToast())
    }
}
