/*
 * Opens the shipment cart from a resumed AllMailsFragment and removes one item from it. Two items
 * are seeded with marked_ship set to 1. loadShipmentMailItems is called directly, the
 * ShipmentMailItemsActivity it starts is built from the recorded intent, and the delete button on
 * one row is tapped. The test then waits for the success toast and checks that only that item's
 * marked_ship went to 0 and that it left the adapter.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentMailItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J25: the shipment cart, as the mail list opens it, and taking an item out of it. */
@RunWith(RobolectricTestRunner::class)
class J25ShipmentCartTest : AppTest() {

    /**
     * Flattens the fragment tree depth first: each fragment comes right before its own child
     * fragments, so fragments nested inside other fragments are found too.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun cartListsTheMarkedItemsAndRemovingOneUnmarksIt() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j25-cart@example.com", "J25#Cart").get("user_code_num").asInt
        val kept = st.receiveItem(ucn, 2, "J25 Kept").apply { addProperty("marked_ship", 1) }
        val removed = st.receiveItem(ucn, 2, "J25 Removed").apply { addProperty("marked_ship", 1) }
        signIn("j25-cart@example.com", "J25#Cart")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Only a resumed AllMailsFragment counts, and the same filter picks that fragment on the
        // next line.
        waitFor { allFragments(home.supportFragmentManager).any { it is AllMailsFragment && it.isResumed } }
        val mails = allFragments(home.supportFragmentManager).first { it is AllMailsFragment && it.isResumed } as AllMailsFragment

        mails.loadShipmentMailItems()
        var started: Intent? = null
        // The elvis keeps an intent once found, since each nextStartedActivity call consumes it;
        // intents for other activities fail the class-name check.
        waitFor { started = shadowOf(home).nextStartedActivity ?: started; started?.component?.className == ShipmentMailItemsActivity::class.java.name }
        val cart = Robolectric.buildActivity(ShipmentMailItemsActivity::class.java, started).setup().get()
        val list = cart.findViewById<RecyclerView>(R.id.mailItemsRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        val adapter = list.adapter as com.evribex.mailbox.ui.mail_items_screen.adapter.MailItemsAdapter
        val position = adapter.mailItems.indexOfFirst { it.id == removed.get("id").asInt }
        assertTrue(adapter.mailItems.any { it.id == kept.get("id").asInt })
        // Scrolling and laying out again brings the row into view, so
        // findViewHolderForAdapterPosition returns a holder for it.
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == cart.getString(R.string.remove_from_shipment_cart_success) }
        assertEquals(0, removed.get("marked_ship").asInt)
        assertEquals(1, kept.get("marked_ship").asInt)
        assertTrue(adapter.mailItems.none { it.id == removed.get("id").asInt })
    }
}
