/*
 * Gives a user one pending consolidation request of two items, then opens the home screen's
 * pending consolidation section by reflection. It checks the item count on the request's row,
 * opens the request's details from that row, and cancels the request through its delete icon and
 * confirmation dialog. Afterwards the backend table and the first item's marked_cons are checked.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.pending_consolidation_screen.view.PendingConsolidationDetailsActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J30: pending consolidation requests: the list, a request's details, and cancelling a request. */
@RunWith(RobolectricTestRunner::class)
class J30PendingConsolidationTest : AppTest() {

    @Test
    fun requestsAreListedOpenedAndOneIsCancelled() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j30-pending@example.com", "J30#Pending").get("user_code_num").asInt
        val parts = (1..2).map { st.receiveItem(ucn, 2, "J30 Part $it").apply { addProperty("status", 80) } }
        val request = st.insert("consolidations", JsonParser.parseString(
            """{"owner":$ucn,"item_ids":[${parts[0].get("id")},${parts[1].get("id")}],"fees":4.5,"state":"pending","created_at":"2031-01-01 10:00:00"}""").asJsonObject)
        // Both parts are linked to the request by consolidation_id and carry prev_status 60 beside
        // their status 80.
        parts.forEach { it.addProperty("consolidation_id", request.get("id").asInt); it.addProperty("prev_status", 60) }
        signIn("j30-pending@example.com", "J30#Pending")
        val home = openLoadedHome()
        HomeActivity::class.java.getDeclaredMethod("startPendingConsolidationFragment").apply { isAccessible = true }.invoke(home)
        waitFor { home.findViewById<View>(R.id.consolidation_items_recycler_view) != null }
        val list = home.findViewById<RecyclerView>(R.id.consolidation_items_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and layout create the row's view holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's count is the number of ids in the request's item_ids, here two.
        assertEquals("2", row.findViewById<TextView>(R.id.item_consolidation_count).text.toString())

        row.performClick()
        // The row click only records the started intent, so the details activity is built from
        // that intent and gets the same extras.
        val details = Robolectric.buildActivity(PendingConsolidationDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals(2, details.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter!!.itemCount)

        // The count is taken before deleting, so the wait checks that exactly one row disappears.
        val before = list.adapter!!.itemCount
        row.findViewById<View>(R.id.item_consolidation_delete_icon).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == before - 1 }
        // The cancel removes the request row outright.
        assertNull(st.table("consolidations")[request.get("id").asInt])
        // marked_cons 1 is the flag the cart in the consolidation tests lists items by, so the
        // freed part is back in the cart.
        assertEquals(1, parts[0].get("marked_cons").asInt)
    }
}
