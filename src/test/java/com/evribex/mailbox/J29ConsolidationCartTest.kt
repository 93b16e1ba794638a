/*
 * Sets up items marked for consolidation in the fake backend and drives ConsolidationCartActivity
 * through view clicks and Robolectric's clickMenuItem. One test takes an item out of the cart and
 * requests a new consolidation of the rest. The other adds the cart to an existing pending request
 * chosen from a list. Results are read from backend rows: marked_cons, consolidation_id, the
 * request's item_ids, and the status of items placed in a request. waitFor covers each
 * asynchronous server round trip.
 */
package com.evribex.mailbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.consolidation_screen.adapter.ConsolidationAdapter
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J29: the consolidation cart as the mail list opens it: take an item out, then request consolidation. */
@RunWith(RobolectricTestRunner::class)
class J29ConsolidationCartTest : AppTest() {

    @Test
    fun anItemIsUnmarkedAndTheRestIsConsolidated() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j29-cart@example.com", "J29#Cart").get("user_code_num").asInt
        // Three items are each marked for consolidation, so the cart must list exactly three rows;
        // their order in the adapter is not assumed.
        val parts = (1..3).map { st.receiveItem(ucn, 2, "J29 Part $it").apply { addProperty("marked_cons", 1) } }
        signIn("j29-cart@example.com", "J29#Cart")
        val cart = Robolectric.buildActivity(ConsolidationCartActivity::class.java).setup().get()
        val list = cart.findViewById<RecyclerView>(R.id.mailItemsRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        val adapter = list.adapter as ConsolidationAdapter

        val out = parts[0].get("id").asInt
        // The position is looked up by id in the adapter's own list, because the cart may order
        // items differently from how they were created.
        val position = adapter.getMailItemsList().indexOfFirst { it.id == out }
        // The first layout builds the list; the scroll and second layout then bring the target row
        // into view so its view holder exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        // The app keeps a paged answer fresh for one second; the user takes longer than that to
        // tap, so the reload after the removal reaches the server.
        Thread.sleep(1100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
        // Both conditions must hold: the removed id is gone and other rows are still listed, so
        // the reload has brought the rest back.
        waitFor { adapter.getMailItemsList().none { it.id == out } && adapter.itemCount > 0 }
        // Unmarking is stored in the backend: the removed item's marked_cons drops to 0.
        assertEquals(0, parts[0].get("marked_cons").asInt)

        // The assertion fails if the consolidate menu click is not handled.
        assertTrue(shadowOf(cart).clickMenuItem(R.id.action_consolidate))
        // The backend writes consolidation_id onto each item it puts in the new request, and the
        // second part is used as the signal.
        waitFor { parts[1].has("consolidation_id") }
        // the loading dialog shows until the answer comes; the "Done" dialog follows it
        waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.titleView?.text == cart.getString(R.string.done) }
        // The request is read back through the id stored on the item. It must hold the third part
        // and not the removed first one.
        val consolidation = st.row("consolidations", parts[1].get("consolidation_id").asInt)
        val ids = consolidation.getAsJsonArray("item_ids").map { it.asInt }
        assertTrue(ids.contains(parts[2].get("id").asInt) && !ids.contains(out))
        // Items placed in a new request move to status 80.
        assertEquals(80, st.status(parts[2]))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Confirming the Done dialog closes the cart screen.
        waitFor { cart.isFinishing }
    }

    /**
     * Two marked cart items are added to a pending request that already holds two other items, so
     * the request must end with four item ids.
     */
    @Test
    fun theCartIsAddedToAPendingRequestChosenInTheNavigationGraph() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j29-add@example.com", "J29#Add").get("user_code_num").asInt
        // The waiting items get status 80, which the first test sees on items placed in a request,
        // along with prev_status 60.
        val waiting = (1..2).map { st.receiveItem(ucn, 2, "J29 Waiting $it").apply { addProperty("status", 80); addProperty("prev_status", 60) } }
        val request = st.insert("consolidations", com.google.gson.JsonParser.parseString("""{"owner":$ucn,"item_ids":[${waiting[0].get("id")},${waiting[1].get("id")}],
            "fees":4.5,"state":"pending","created_at":"2030-01-01 10:00:00"}""").asJsonObject)
        // Each waiting item is linked to the request by consolidation_id, as the backend did for
        // the new request in the first test.
        waiting.forEach { it.addProperty("consolidation_id", request.get("id").asInt) }
        val cart = (1..2).map { st.receiveItem(ucn, 2, "J29 Cart $it").apply { addProperty("marked_cons", 1) } }
        signIn("j29-add@example.com", "J29#Add")

        val activity = Robolectric.buildActivity(ConsolidationCartActivity::class.java).setup().get()
        // ViewModelProvider on the same activity returns that activity's own instance, so
        // isTherePendingConsRequests reflects the screen's loaded state.
        val cartModel = androidx.lifecycle.ViewModelProvider(activity)[com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel::class.java]
        // the add-to-existing action is offered once the pending requests have come in
        waitFor { (activity.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter?.itemCount ?: 0) == 2 && cartModel.isTherePendingConsRequests }
        // The add action opens a list of this user's pending requests, which here has exactly one
        // row.
        shadowOf(activity).clickMenuItem(R.id.action_add_to_existing_consolidation)
        waitFor { activity.findViewById<RecyclerView>(R.id.consolidation_items_recycler_view)?.adapter?.itemCount == 1 }
        val requests = activity.findViewById<RecyclerView>(R.id.consolidation_items_recycler_view)
        requests.measure(0, 0); requests.layout(0, 0, 1080, 2000)
        // Selecting the radio button on the only request row makes it the target before
        // action_process sends the cart to it.
        requests.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_request_radio_btn).performClick()
        shadowOf(activity).clickMenuItem(R.id.action_process)

        // The wait needs both a shown dialog and the request's item_ids grown from two to four.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && request.getAsJsonArray("item_ids").size() == 4 }
        // Each cart item now points at the existing request and has status 80, the same as items
        // in a new request.
        cart.forEach { assertEquals(request.get("id").asInt, it.get("consolidation_id").asInt); assertEquals(80, st.status(it)) }
    }
}
