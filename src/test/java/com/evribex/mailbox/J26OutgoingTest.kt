/*
 * Sets up a user with one pending and one delivered shipment in the fake backend, then opens the
 * home screen's outgoing sections to check which rows each list shows and what cancelling does to
 * the backend rows. Both tests set the first store's display_shipment_rates to 0 and put it back
 * to 1 in a finally block, so later tests see the store unchanged even when an assertion fails.
 * Each section is opened by calling a private HomeActivity method through reflection, with the
 * method's name as the only input.
 */
package com.evribex.mailbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.home_screen.adapter.OutgoingShipmentAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J26: the pending and past shipment lists of the outgoing menu, and cancelling a pending one. */
@RunWith(RobolectricTestRunner::class)
class J26OutgoingTest : AppTest() {

    /**
     * Opens a loaded home screen and invokes the named private HomeActivity method. It then waits
     * first for the shipment list view and then for at least one adapter row. A misspelled method
     * name throws NoSuchMethodException.
     */
    private fun openSection(menuEntry: String): RecyclerView {
        val home = openLoadedHome()
        HomeActivity::class.java.getDeclaredMethod(menuEntry).apply { isAccessible = true }.invoke(home)
        waitFor { home.findViewById<View>(R.id.shipmentList) != null }
        val list = home.findViewById<RecyclerView>(R.id.shipmentList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and a layout into a 1080 by 4000 box create view holders for the
        // visible rows, which the later lookups by adapter position need.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun pendingAndPastShipmentsAreListedAndAPendingOneIsCancelled() {
        val st = backend.state()
        val store = st.row("stores", 1)
        store.addProperty("display_shipment_rates", 0) // the store lets its users edit and cancel
        try {
            val ucn = st.newUser(1, 1, "j26-outgoing@example.com", "J26#Outgoing").get("user_code_num").asInt
            val item = st.receiveItem(ucn, 1, "J26 Sender")
            val delivered = st.receiveItem(ucn, 1, "J26 Delivered").apply { addProperty("status", 20) }
            // Each pair inserts one shipment row holding a single item. Only the delivered row
            // gets a tracking number, so the past list can be checked by that number alone.
            for ((it, state) in listOf(item to "pending", delivered to "delivered")) {
                st.insert("shipments", com.google.gson.JsonParser.parseString(
                    """{"owner":$ucn,"item_ids":[${it.get("id")}],"destination_id":1,"method_id":1,"is_insured":0,"insurance":0,"instructions":"",
                       "ddc":0,"state":"$state",${if (state == "delivered") "\"tracking_number\":\"94001118992000000000026\"," else ""}"created_at":"2030-01-01 10:00:00","updated_at":"2030-01-01 10:00:00"}""").asJsonObject)
            }
            // The pending item's row is set to status 17 directly. After the cancellation the test
            // expects 60, so that later change has to come from the backend.
            item.addProperty("status", 17)
            signIn("j26-outgoing@example.com", "J26#Outgoing")

            val past = openSection("startPastShipmentsFragment")
            val pastRows = (past.adapter as OutgoingShipmentAdapter).shipmentItems
            // Exactly one tracking number in the past list proves the pending shipment is kept out
            // of it.
            assertEquals(listOf("94001118992000000000026"), pastRows.map { it.trackingNumber })

            val pending = openSection("startPendingShipmentsFragment")
            val adapter = pending.adapter as OutgoingShipmentAdapter
            // The row is found through its first mail operation's item id rather than assumed to
            // be at position 0. If nothing matches, indexOfFirst gives -1 and the next line
            // throws.
            val mine = adapter.shipmentItems.indexOfFirst { it.mailOperationShipments[0].mailOperation.mailItem.id == item.get("id").asInt }
            val id = adapter.shipmentItems[mine].id
            // Scrolling to the row and laying the list out again puts that row on screen, so its
            // view holder is not null.
            pending.scrollToPosition(mine); pending.measure(0, 0); pending.layout(0, 0, 1080, 4000)
            val row = pending.findViewHolderForAdapterPosition(mine)!!.itemView
            // The delete tap only opens a confirmation dialog; its positive button sends the
            // cancellation.
            row.findViewById<View>(R.id.deleteBtn).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // The test waits on the adapter first, so the screen has handled the answer before the
            // backend rows are read.
            waitFor { adapter.shipmentItems.none { it.id == id } }
            // A successful cancel deletes the shipment row outright instead of changing its state.
            assertNull(st.table("shipments")[id])
            assertEquals(60, st.status(item))
        } finally {
            store.addProperty("display_shipment_rates", 1)
        }
    }

    @Test
    fun cancellingAShipmentTheStoreHasStartedShowsItIsNoLongerPending() {
        val st = backend.state()
        val store = st.row("stores", 1)
        store.addProperty("display_shipment_rates", 0)
        try {
            val ucn = st.newUser(1, 1, "j26-late@example.com", "J26#Late").get("user_code_num").asInt
            // The item starts at status 17 with prev_status 60, the same pair the first test sees
            // before and after a cancellation.
            val item = st.receiveItem(ucn, 1, "J26 Late").apply { addProperty("status", 17); addProperty("prev_status", 60) }
            val shipment = st.insert("shipments", com.google.gson.JsonParser.parseString(
                """{"owner":$ucn,"item_ids":[${item.get("id")}],"destination_id":1,"method_id":1,"is_insured":0,"insurance":0,
                   "instructions":"","ddc":0,"state":"pending","created_at":"2030-01-01 10:00:00","updated_at":"2030-01-01 10:00:00"}""").asJsonObject)
            signIn("j26-late@example.com", "J26#Late")
            val pending = openSection("startPendingShipmentsFragment")
            shipment.addProperty("state", "shipped") // the store takes it before the user cancels
            pending.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // The expected toast text is read from resources, so the check holds in any locale the
            // test runs in.
            val message = pending.context.getString(R.string.error_shipment_not_pending)
            waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == message }
            // After the refused cancel, the same row object is still stored under its id.
            assertEquals(shipment, st.table("shipments")[shipment.get("id").asInt])
        } finally {
            store.addProperty("display_shipment_rates", 1)
        }
    }
}
