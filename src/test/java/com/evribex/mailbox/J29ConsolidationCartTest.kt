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
        val parts = (1..3).map { st.receiveItem(1001, 2, "J29 Part $it").apply { addProperty("marked_cons", 1) } }
        signIn("alice", "Alice#2024")
        val cart = Robolectric.buildActivity(ConsolidationCartActivity::class.java).setup().get()
        val list = cart.findViewById<RecyclerView>(R.id.mailItemsRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        val adapter = list.adapter as ConsolidationAdapter

        val out = parts[0].get("id").asInt
        val position = adapter.getMailItemsList().indexOfFirst { it.id == out }
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { adapter.getMailItemsList().none { it.id == out } && adapter.itemCount > 0 }
        assertEquals(0, parts[0].get("marked_cons").asInt)

        assertTrue(shadowOf(cart).clickMenuItem(R.id.action_consolidate))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && parts[1].has("consolidation_id") }
        val consolidation = st.row("consolidations", parts[1].get("consolidation_id").asInt)
        val ids = consolidation.getAsJsonArray("item_ids").map { it.asInt }
        assertTrue(ids.contains(parts[2].get("id").asInt) && !ids.contains(out))
        assertEquals(80, st.status(parts[2]))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { cart.isFinishing }
    }
}
