/*
 * Opens the addresses screen from the user settings menu and compares it with the backend stub.
 * The address list must have one row per account_addresses row of account 1, and the first row
 * must show the street line and the city line. The store's name, email, pickup instructions and
 * business hours come from the same screen.
 */
package com.evribex.mailbox

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.addresses_screen.view.AddressesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J39: my mailbox addresses and the store's contact, hours and pickup instructions. */
@RunWith(RobolectricTestRunner::class)
class J39AddressesTest : SettingsScreenTest() {

    @Test
    fun showsTheAccountsAddressesAndTheStoresInformation() {
        openHome("alice", "Alice#2024")
        val view = (openSettings(SettingsSideMenuEnum.UserSettings, R.string.nav_address) as AddressesFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        val instructions = view.findViewById<TextView>(R.id.pickupInstructionsDescription)
        // The adapter and the instructions fill in separately, so the wait covers both before
        // anything is read.
        await { list.adapter != null && instructions.isShown }

        assertEquals(backend.state().rows("account_addresses") { it["account_id"].asInt == 1 }.size, list.adapter!!.itemCount)
        // The address text puts its two lines together with a newline between them.
        assertEquals("120 Main Street Suite 4 PMB 1001\nNew York, NY 10001", rowsOf(list)[0].findViewById<TextView>(R.id.address).text.toString())
        assertEquals("Downtown Mail Center", view.findViewById<TextView>(R.id.storeName).text.toString())
        assertEquals("help@downtown-mail.example", view.findViewById<TextView>(R.id.storeEmail).text.toString())
        assertEquals("Bring a photo ID to pick up your mail.", instructions.text.toString())
        // Only a non-empty hours list is checked, not its contents.
        assertTrue(view.findViewById<RecyclerView>(R.id.businessHoursRecyclerView).adapter!!.itemCount > 0)
    }
}
