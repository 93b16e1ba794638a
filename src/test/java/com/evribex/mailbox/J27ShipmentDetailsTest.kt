/*
 * Opens ShipmentDetailsActivity directly with the extras the notifications list puts on its
 * intent, as the signed-in fixture user, and reads what the screen shows once its load by id is
 * done. One case uses shipment id 2 from the fixture. The other uses an id with no row, where the
 * server's not-found answer must reach the user as a toast and leave the fields empty.
 */
package com.evribex.mailbox

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J27: a shipment's details, loaded by id as the notifications list opens them. */
@RunWith(RobolectricTestRunner::class)
class J27ShipmentDetailsTest : AppTest() {

    @Test
    fun detailsOfAPastShipmentAreLoadedById() {
        signIn("alice", "Alice#2024")
        // With these three extras the screen fetches shipment 2 by its id instead of being handed
        // the shipment's data.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShipmentDetailsActivity::class.java)
            .putExtra("SHIPMENT_TYPE", "Past Shipments")
            .putExtra("SHIPMENT_ID", 2)
            .putExtra("route_from_notifications_page_flag", true)
        val activity = Robolectric.buildActivity(ShipmentDetailsActivity::class.java, intent).setup().get()
        val method = activity.findViewById<TextView>(R.id.shipmentMethod)
        // The method field stays empty until the load finishes, so it serves as the signal that
        // the other fields are filled.
        waitFor { method.text.isNotEmpty() }

        assertEquals("Priority Mail", method.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.addressTextView).text.contains("77 Lake Shore Dr"))
        assertEquals("New York", activity.findViewById<TextView>(R.id.shippedFrom).text.toString())
        // Only the currency sign is checked, so the amount and its format can change without
        // failing this test.
        assertTrue(activity.findViewById<TextView>(R.id.actualCostValue).text.startsWith("$"))
        // One row in the items list matches the single item expected on fixture shipment 2.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aShipmentThatIsGoneShowsTheServersNotFoundMessage() {
        signIn("alice", "Alice#2024")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShipmentDetailsActivity::class.java)
            .putExtra("SHIPMENT_TYPE", "Past Shipments")
            .putExtra("SHIPMENT_ID", 999999)
            .putExtra("route_from_notifications_page_flag", true)
        val activity = Robolectric.buildActivity(ShipmentDetailsActivity::class.java, intent).setup().get()
        // Any toast ends the wait; the next line then checks that it is the not-found text and not
        // some other error.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_item_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // An empty method field shows that no part of an answer was bound to the screen.
        assertEquals("", activity.findViewById<TextView>(R.id.shipmentMethod).text.toString())
    }
}
