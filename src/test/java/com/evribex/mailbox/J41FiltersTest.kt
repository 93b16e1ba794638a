/*
 * Checks the filters screen: the user's rules in priority order, reordering by drag, deleting
 * after a confirmation, and turning on auto-scan. userRules reads the server's order from the
 * backend, and names reads the order on screen, so every step is checked on both sides. The drag
 * is not performed through touch events; the screen's own ItemTouchHelper callback is fetched by
 * reflection and called directly, as the helper would call it.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.filters_screen.view.FiltersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J41: the filters list (without the auto-scan rule), reordering by drag, deleting. */
@RunWith(RobolectricTestRunner::class)
class J41FiltersTest : SettingsScreenTest() {

    /**
     * Rows holding an "_auto_scan" key are the auto-scan rule and are left out, and the rest are
     * sorted by filter_priority so the result follows the server's order.
     */
    private fun userRules() = backend.state().rows("filters") { it["user_id"].asInt == 1001 && !it.has("_auto_scan") }
        .sortedBy { it["filter_priority"].asInt }.map { it["alias"].asString }

    private fun names(list: RecyclerView) = rowsOf(list).map { it.findViewById<TextView>(R.id.filterName).text.toString() }

    @Test
    fun listsReordersByDragAndDeletesFilters() {
        openHome("alice", "Alice#2024")
        val fragment = openSettings(SettingsSideMenuEnum.UserSettings, R.string.nav_filters) as FiltersFragment
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.filters_recycler_view)
        // The list and the auto-scan switch can appear at different times, so both are awaited.
        await { list.adapter!!.itemCount > 0 && view.findViewById<View>(R.id.autoScanSwitch).isShown }
        assertEquals(listOf("Bank mail", "Junk"), names(list))

        // A drag of the first filter below the second, as ItemTouchHelper reports it to the screen's callback.
        val helper = FiltersFragment::class.java.getDeclaredField("itemTouchHelper").apply { isAccessible = true }.get(fragment)
        // Reads the private itemTouchHelper field of the fragment, then the helper's own mCallback
        // field, to reach the callback the screen registered.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the !!
        // below would throw; rowsOf is called first and its result is not used.
        rowsOf(list)
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        // Reports position 0 moved onto position 1 and then ends the drag with clearView; after
        // that the backend priorities are awaited in the new order.
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1)!!)
        callback.clearView(list, dragged)
        await { userRules() == listOf("Junk", "Bank mail") }
        // The list on screen must show the new order as well, not only the backend.
        await({ names(list) }) { names(list) == listOf("Junk", "Bank mail") }

        rowsOf(list).first { it.findViewById<TextView>(R.id.filterName).text == "Junk" }
            .findViewById<View>(R.id.filterDeleteBtn).performClick()
        val ask = ShadowDialog.getLatestDialog() as MaterialDialog
        // The confirmation names the filter it will delete.
        assertTrue(ask.contentView!!.text.endsWith(" Junk?"))
        ask.getActionButton(DialogAction.POSITIVE).performClick()
        await { list.adapter!!.itemCount == 1 }
        assertEquals(fragment.getString(R.string.delete_filter_success_message, "Junk"), ShadowToast.getTextOfLatestToast())
        // In the backend only the other rule remains.
        assertEquals(listOf("Bank mail"), userRules())
    }

    @Test
    fun autoScanIsTurnedOnOnlyAfterConfirmation() {
        openHome("alice", "Alice#2024")
        val view = openSettings(SettingsSideMenuEnum.UserSettings, R.string.nav_filters).requireView()
        val autoScan = view.findViewById<android.widget.CompoundButton>(R.id.autoScanSwitch)
        await { autoScan.isShown }
        // Auto-scan starts turned off for this user.
        assertEquals(false, autoScan.isChecked)
        // Exactly one auto-scan rule row must exist for user 1001; single throws otherwise.
        fun rule() = backend.state().rows("filters") { it["user_id"].asInt == 1001 && it.has("_auto_scan") }.single()

        autoScan.performClick()
        // Tapping the switch alone changes nothing in the backend; the rule stays off until the
        // dialog is confirmed.
        assertEquals(false, rule()["status"].asBoolean)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await { ShadowToast.getTextOfLatestToast() == home.getString(R.string.auto_scan_turned_on) }
        assertEquals(true, rule()["status"].asBoolean)
    }
}
