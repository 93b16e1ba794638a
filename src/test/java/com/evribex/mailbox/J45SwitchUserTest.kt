/*
 * Switches an admin to another user of the account and checks that the home screen then shows that
 * user's mail. Alice's mail is awaited first as a baseline. The switch-user list must leave out
 * the signed-in user. After Bob is picked and the dialog confirmed, the shared preferences must
 * mark the switch and hold Bob as the user object, and the home screen must show Bob's mail and no
 * longer Alice's.
 */
package com.evribex.mailbox

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.users_screen.view.UsersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** J45: an admin switches to another user of the account and sees that user's mail. */
@RunWith(RobolectricTestRunner::class)
class J45SwitchUserTest : SettingsScreenTest() {

    @Test
    fun switchesToBobAndShowsBobsMail() {
        openHome("alice", "Alice#2024")
        // "Acme Bank" must be on screen before the switch, so its absence afterwards shows the
        // mail was replaced.
        await({ shownTexts(home.window.decorView) }) { shownTexts(home.window.decorView).contains("Acme Bank") }
        val fragment = openSettings(SettingsSideMenuEnum.AccountSettings, R.string.switch_user) as UsersFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.users_recycler_view)
        await { list.adapter!!.itemCount > 0 }
        val rows = rowsOf(list)
        // The signed-in user is not offered as a switch target.
        assertFalse(rows.any { it.findViewById<TextView>(R.id.user_fullName).text == "Alice Smith" })

        rows.first { it.findViewById<TextView>(R.id.user_fullName).text == "Bob Smith" }.performClick()
        confirmDialog()

        val prefs = SharedPreferencesManager.instance
        await { prefs.getPreferenceBoolean("IS_USER_SWITCHED", false) }
        // The stored user object must now be Bob, with userCodeNum 1002.
        assertEquals(1002, (prefs.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel).userCodeNum)
        await({ shownTexts(home.window.decorView) }) { shownTexts(home.window.decorView).contains("Bob's Gym") }
        assertFalse(shownTexts(home.window.decorView).contains("Acme Bank"))
        // Both of Bob's items must appear, not just one.
        assertTrue(shownTexts(home.window.decorView).contains("Bike Parts"))
    }
}
