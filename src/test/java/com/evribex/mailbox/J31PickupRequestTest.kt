package com.evribex.mailbox

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J31: a pickup request for an item, as the mail details screen opens it (the store's days and shifts
 * are offered; with a store pickup already open the item joins it), then cancelling the pickup.
 */
@RunWith(RobolectricTestRunner::class)
class J31PickupRequestTest : AppTest() {

    @Test
    fun anItemJoinsTheOpenPickupAndItsPickupIsCancelled() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j31-pickup@example.com", "J31#Pickup", "first_name", "Jay", "last_name", "Pickup").get("user_code_num").asInt
        val waiting = st.receiveItem(ucn, 1, "J31 Waiting")
        val item = st.receiveItem(ucn, 1, "J31 Letter")
        val open = st.insert("pickups", JsonParser.parseString("""{"owner":$ucn,"item_ids":[${waiting.get("id")}],"type":0,"comment":null,
            "appointment_date":null,"time_zone":"America/New_York","pickup_by":"Jay Pickup","state":"requested","created_at":"2030-01-01 09:00:00"}""").asJsonObject)
        waiting.addProperty("status", 22); waiting.addProperty("prev_status", 60); waiting.addProperty("pickup_id", open.get("id").asInt)
        signIn("j31-pickup@example.com", "J31#Pickup")

        val intent = Intent(RuntimeEnvironment.getApplication(), PickupRequestActivity::class.java)
            .putExtra("ITEM_ID", item.get("id").asInt).putExtra("is_only_one_item", 1)
        val pickup = Robolectric.buildActivity(PickupRequestActivity::class.java, intent).setup().get()
        val slots = pickup.findViewById<RecyclerView>(R.id.select_time_slot_recycler_view)
        waitFor { (slots.adapter?.itemCount ?: 0) > 0 }
        assertTrue(pickup.findViewById<TextView>(R.id.date_picker_text_view).text.isNotEmpty())
        pickup.findViewById<RadioButton>(R.id.add_mail_radio_btn).performClick()
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        waitFor { pickup.isFinishing }
        assertEquals(22, st.status(item))
        assertTrue(open.getAsJsonArray("item_ids").map { it.asInt }.contains(item.get("id").asInt))

        val details = Robolectric.buildActivity(MailDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MailDetailsActivity::class.java)
                .putExtra("MAIL_ITEM_ID", item.get("id").asInt).putExtra("ITEMS_SECTION", "SECTION_NONE")
                .putExtra("route_from_notifications_page_flag", true)).setup().get()
        waitFor { shadowOf(details).optionsMenu?.findItem(R.id.action_cancel_pickup)?.isVisible == true }
        assertTrue(shadowOf(details).clickMenuItem(R.id.action_cancel_pickup))
        waitFor { st.status(item) == 60 }
        assertTrue(open.getAsJsonArray("item_ids").map { it.asInt }.none { it == item.get("id").asInt })
    }
}
