/*
 * Checks the profile fragment opened through the user settings menu against the backend stub's
 * user and account rows. openProfile waits until the profile layout is visible, because the user's
 * data arrives after the fragment starts. Saves go through onOptionsItemSelected with a
 * RoboMenuItem for the save action. Success is read from the shown dialog text and local
 * validation errors from the TextInputLayouts, and in both cases the backend rows are then
 * checked.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.profile_screen.view.ProfileFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** J36: the profile screen shows the user, account and time zone, and saves edits. */
@RunWith(RobolectricTestRunner::class)
class J36ProfileTest : SettingsScreenTest() {

    private fun openProfile(): Pair<ProfileFragment, View> {
        openHome("alice", "Alice#2024")
        val fragment = openSettings(SettingsSideMenuEnum.UserSettings, R.string.profile) as ProfileFragment
        val view = fragment.requireView()
        await { view.findViewById<View>(R.id.user_profile_layout).visibility == View.VISIBLE }
        return fragment to view
    }

    @Test
    fun profileShowsTheUserAndSavesTheEdits() {
        val (fragment, view) = openProfile()
        assertEquals("alice", view.findViewById<EditText>(R.id.username).text.toString())
        assertEquals("Alice", view.findViewById<EditText>(R.id.name).text.toString())
        assertEquals("Smith Consulting", view.findViewById<EditText>(R.id.business_name_edittext).text.toString())
        val timezone = view.findViewById<Spinner>(R.id.timezone)
        // The spinner holds one entry for each time zone in the backend's time_zones reference
        // list.
        assertEquals(backend.state().ref("time_zones").asJsonArray.size(), timezone.adapter.count)

        view.findViewById<EditText>(R.id.phone).setText("+12125550999")
        view.findViewById<EditText>(R.id.business_name_edittext).setText("Smith Partners")
        // Spinner position 2 is checked below as time_zone_id 3, so this test also depends on how
        // positions map to ids in that reference list.
        timezone.setSelection(2)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        await { shownDialogText() == fragment.getString(R.string.user_updated) }

        val user = backend.state().user(1001)
        assertEquals("+12125550999", user["phone"].asString)
        assertEquals(3, user["time_zone_id"].asInt)
        // The business name is stored on account row 1, not on the user row.
        assertEquals("Smith Partners", backend.state().row("accounts", 1)["business_name"].asString)
    }

    @Test
    fun wrongInputIsRefusedOnScreenAndTakenEmailByTheServer() {
        val (fragment, view) = openProfile()
        // A single space is refused as an empty name.
        view.findViewById<EditText>(R.id.name).setText(" ")
        view.findViewById<EditText>(R.id.email).setText("not-an-email")
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        // Both errors are checked right after the click without a wait, and the stored email below
        // stays the old one, so nothing was sent.
        assertEquals(fragment.getString(R.string.empty_field), view.findViewById<TextInputLayout>(R.id.name_layout).error)
        assertEquals(fragment.getString(R.string.invalid_format), view.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertEquals("alice@example.com", backend.state().user(1001)["email"].asString)

        view.findViewById<EditText>(R.id.name).setText("Alice")
        // Another user's email passes the on-screen format check, so only the server can refuse
        // it.
        view.findViewById<EditText>(R.id.email).setText(backend.state().user(1002)["email"].asString)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        val emailLayout = view.findViewById<TextInputLayout>(R.id.email_layout)
        // The first lambda builds the text reported when the wait fails: the field error, any
        // dialog text and the latest toast.
        await({ "${emailLayout.error} ${shownDialogText()} ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}" }) { emailLayout.error == fragment.getString(R.string.email_exists) }
        assertEquals("alice@example.com", backend.state().user(1001)["email"].asString)
    }
}
