/*
 * Runs the cart-to-shipment flow against the backend. userWithCart seeds a user with cart items
 * and a saved destination and signs in. shipmentScreenFromCart taps SHIP on
 * ConsolidationCartActivity and builds the ShipmentActivity it starts, and shownMethods waits for
 * the method list. Each test then changes one part of the request (the method and instructions, an
 * edit of a pending shipment, insurance, or a customs declaration), taps SHIP, waits for the
 * activity to finish and reads the stored shipments row. Screens started for a result are built
 * from the recorded intent, and their result is handed back with receiveResult.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.ShipmentDestinationModel
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.shipment_screens.adapter.ShipmentCustomsAdapter
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentCustomsActivity
import com.evribex.mailbox.ui.special_instructions_screen.SpecialInstructionsActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J24: shipping the cart: destination from the address book, a method with its rate, special instructions, SHIP. */
@RunWith(RobolectricTestRunner::class)
class J24RequestShipmentTest : AppTest() {

    /** A user of alice's account with [letters] 0.1-lb letters in the cart and one saved US destination. */
    private fun userWithCart(email: String, destination: String = """"address1":"5 Elm St","city":"Boston","state":"MA","zip_code":"02108","country_code":"US"""", letters: Int = 1): Pair<Int, JsonObject> {
        val st = backend.state()
        val ucn = st.newUser(1, 1, email, "J24#Ship", "first_name", "Jo", "last_name", "Ship").get("user_code_num").asInt
        // Every letter is received with marked_cons set to 1, but only the first is returned; that
        // is the item whose status the tests check.
        val item = (1..letters).map { st.receiveItem(ucn, 1, "J24 Letter").apply { addProperty("marked_cons", 1) } }.first()
        // The destination argument is spliced as raw key-value pairs into this JSON literal, so it
        // must be comma-separated fields with no surrounding braces.
        st.insert("destinations", JsonParser.parseString("""{"user_id":$ucn,"fname":"Jo Ship","company":"","address2":"",
            "telephone":"+16175550100",$destination}""").asJsonObject)
        signIn(email, "J24#Ship")
        return ucn to item
    }

    /** The cart's SHIP action, as the user taps it: the shipment screen it opens. */
    private fun shipmentScreenFromCart(): ShipmentActivity {
        val cart = Robolectric.buildActivity(ConsolidationCartActivity::class.java).setup().get()
        waitFor { (cart.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter?.itemCount ?: 0) > 0 }
        assertTrue(shadowOf(cart).clickMenuItem(R.id.action_ship))
        var started: Intent? = null
        // Each nextStartedActivity call consumes the recorded intent, so the elvis keeps the first
        // one found while the condition is retried.
        waitFor { started = shadowOf(cart).nextStartedActivity ?: started; started != null }
        assertEquals(ShipmentActivity::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(ShipmentActivity::class.java, started).setup().get()
    }

    /** The shipment screen's method list, once the rates are shown. */
    private fun shownMethods(shipment: ShipmentActivity): RecyclerView {
        val methods = shipment.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        // isShown is part of the check, so the list counts only once it is visible and not merely
        // filled.
        waitFor { (methods.adapter?.itemCount ?: 0) > 0 && methods.isShown }
        return methods
    }

    @Test
    fun theCartIsShippedWithTheChosenMethodAndInstructions() {
        val (ucn, item) = userWithCart("j24-ship@example.com")
        val shipment = shipmentScreenFromCart()
        val methods = shownMethods(shipment)
        assertTrue(shipment.findViewById<TextView>(R.id.shipment_address).text.contains("Boston"))
        // Laid out so that findViewHolderForAdapterPosition can return a holder; position 1 is the
        // second method, stored below as method_id 2.
        methods.measure(0, 0); methods.layout(0, 0, 1080, 2000)
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Ground: 10.00 + 0.90 per lb for a 0.1 lb letter
        assertTrue(shipment.findViewById<TextView>(R.id.estimated_cost).text.endsWith("$10.09"))

        shipment.findViewById<android.view.View>(R.id.special_instructions_layout).performClick()
        val request = shadowOf(shipment).nextStartedActivityForResult
        val special = Robolectric.buildActivity(SpecialInstructionsActivity::class.java, request.intent).setup().get()
        special.findViewById<EditText>(R.id.special_instructions).setText("Leave at the front desk")
        // Leaving by back is expected to set the screen's result, which receiveResult then
        // delivers to the shipment screen.
        special.onBackPressedDispatcher.onBackPressed()
        shadowOf(shipment).receiveResult(request.intent, shadowOf(special).resultCode, shadowOf(special).resultIntent)

        assertTrue(shadowOf(shipment).clickMenuItem(R.id.action_ship))
        // Sending the shipment finishes the activity, so isFinishing marks the point where the
        // backend row can be read.
        waitFor { shipment.isFinishing }
        // single() fails if the user has no shipment or more than one.
        val row = backend.state().rows("shipments") { it.get("owner").asInt == ucn }.single()
        assertEquals(2, row.get("method_id").asInt)
        assertEquals("Leave at the front desk", row.get("instructions").asString)
        // The cart item's status after shipping is read through the backend state's status lookup.
        assertEquals(17, backend.state().status(item))
    }

    @Test
    fun aPendingShipmentIsEditedFromTheOutgoingList() {
        val st = backend.state()
        val store = st.row("stores", 1)
        store.addProperty("display_shipment_rates", 0) // the store lets its users edit shipments
        // The finally block restores the shared store row to 1 even if an assertion fails, so
        // later tests see the value the other tests expect.
        try {
            val (ucn, item) = userWithCart("j24-edit@example.com")
            val shipped = shipmentScreenFromCart()
            waitFor { (shipped.findViewById<RecyclerView>(R.id.addresses_recycler_view).adapter?.itemCount ?: 0) > 0 }
            assertTrue(shadowOf(shipped).clickMenuItem(R.id.action_ship))
            waitFor { shipped.isFinishing }
            val row = st.rows("shipments") { it.get("owner").asInt == ucn }.single()
            // No method was tapped, so method_id 1 is the one stored for the first shipment.
            assertEquals(1, row.get("method_id").asInt)
            // The Canadian destination is added only after shipping, so the edit is the first
            // screen to offer it.
            st.insert("destinations", JsonParser.parseString("""{"user_id":$ucn,"fname":"Jo Ship","company":"","address2":"",
                "telephone":"+14165550100","address1":"1 King St W","city":"Toronto","state":"ON","zip_code":"M5H 1A1","country_code":"CA"}""").asJsonObject)

            val home = openLoadedHome()
            // startPendingShipmentsFragment is private, so it is invoked by reflection; renaming
            // it breaks this test at run time, not at compile time.
            HomeActivity::class.java.getDeclaredMethod("startPendingShipmentsFragment").apply { isAccessible = true }.invoke(home)
            waitFor { (home.findViewById<RecyclerView>(R.id.shipmentList)?.adapter?.itemCount ?: 0) > 0 }
            val list = home.findViewById<RecyclerView>(R.id.shipmentList)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.editBtn).performClick()
            var started: Intent? = null
            waitFor {
                // Intents for other activities are consumed and ignored until the ShipmentActivity
                // intent shows up.
                shadowOf(home).nextStartedActivity?.let { if (it.component?.className == ShipmentActivity::class.java.name) started = it }
                started != null
            }
            assertTrue(started!!.getBooleanExtra("EDIT_SHIPMENT", false))
            val edit = Robolectric.buildActivity(ShipmentActivity::class.java, started).setup().get()
            shownMethods(edit)
            // The Canadian address, handed back by the destinations screen: its rates lack the stored
            // method, so the user is told which one replaced it; back home, the same again.
            edit.findViewById<android.view.View>(R.id.address_layout).performClick()
            val pick = shadowOf(edit).nextStartedActivityForResult.intent
            val addresses = pick.getSerializableExtra("ADDRESSES_KEY") as ArrayList<*>
            for ((country, method) in listOf("CA" to "Express Worldwide", "US" to "Priority Mail")) {
                // The index is looked up in the list the screen sent, so the result points at the
                // same entry the destinations screen would return.
                val index = addresses.indexOfFirst { (it as ShipmentDestinationModel).country_code == country }
                shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("SELECTED_ADDRESSES_INDEX_KEY", index).putExtra("ADDRESSES", addresses))
                // CA runs first and US second; each waits for its own method-change dialog before
                // the next result is delivered.
                waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.startsWith("The shipment method is changed to $method") == true }
            }
            val methods = shownMethods(edit)
            methods.measure(0, 0); methods.layout(0, 0, 1080, 2000)
            methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertTrue(shadowOf(edit).clickMenuItem(R.id.action_ship))
            waitFor { edit.isFinishing }
            // Checked on row, the object fetched before the edit, so the test relies on that
            // object reflecting the edited method.
            assertEquals(2, row.get("method_id").asInt)
            assertEquals(17, st.status(item))
        } finally {
            store.addProperty("display_shipment_rates", 1)
        }
    }

    @Test
    fun anInsuredShipmentAsksForTheAmountAndTheBackendStoresIt() {
        val (ucn, _) = userWithCart("j24-insured@example.com")
        val shipment = shipmentScreenFromCart()
        val methods = shownMethods(shipment)

        // Turning insurance on opens an input dialog titled with the insurance_value string; the
        // amount typed there is what the backend row is checked for.
        shipment.findViewById<android.view.View>(R.id.insurance_switch).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        assertEquals(shipment.getString(R.string.insurance_value), dialog.titleView.text.toString())
        dialog.inputEditText!!.setText("250")
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick()
        // The method list is awaited again after confirming, before SHIP is tapped.
        waitFor { (methods.adapter?.itemCount ?: 0) > 0 && methods.isShown }

        assertTrue(shadowOf(shipment).clickMenuItem(R.id.action_ship))
        waitFor { shipment.isFinishing }
        val row = backend.state().rows("shipments") { it.get("owner").asInt == ucn }.single()
        assertEquals(1, row.get("is_insured").asInt)
        assertEquals(250, row.get("insurance").asInt)
    }

    @Test
    fun aShipmentAbroadCarriesACustomsDeclarationWithTheLookedUpHsCode() {
        // Points the app's HS code lookup at the backend through a system property before any
        // screen starts.
        System.setProperty("mailbox.hs_code_url", backend.hsCodeUrl)
        // Three 0.1-lb letters, declared as one 0.3-lb row.
        val (ucn, _) = userWithCart("j24-abroad@example.com",
            """"address1":"40 King St W","city":"Toronto","state":"ON","zip_code":"M5H 3Y2","country_code":"CA"""", letters = 3)
        val shipment = shipmentScreenFromCart()
        val methods = shownMethods(shipment)

        // Abroad, SHIP asks for the customs declaration first.
        assertTrue(shadowOf(shipment).clickMenuItem(R.id.action_ship))
        assertEquals(shipment.getString(R.string.shipment_missing_customs),
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog).contentView!!.text.toString())
        shipment.findViewById<android.view.View>(R.id.customs_layout).performClick()
        val request = shadowOf(shipment).nextStartedActivityForResult
        val customs = Robolectric.buildActivity(ShipmentCustomsActivity::class.java, request.intent).setup().get()
        val rows = customs.findViewById<RecyclerView>(R.id.customsRecyclerView)
        val adapter = rows.adapter as ShipmentCustomsAdapter
        assertEquals(1, adapter.itemCount) // the screen opens with one empty declaration
        // Lays the rows out again on each call and returns the field of row 0, so a holder from an
        // earlier pass is never used.
        fun field(id: Int): EditText {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 3000)
            return rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
        }
        // Types into one field, then moves focus to the next; the HS code wait after the
        // description starts only once focus has left it.
        fun type(id: Int, text: String, next: Int) {
            field(id).apply { requestFocus(); setText(text) }
            field(next).requestFocus()
        }
        type(R.id.descriptionEditText, "Books", R.id.quantityEditText)
        waitFor { adapter.customs[0].hs_code != null }
        assertEquals("4901.99", adapter.customs[0].hs_code)
        type(R.id.quantityEditText, "2", R.id.priceEditText)
        type(R.id.priceEditText, "20", R.id.weightEditText)
        type(R.id.weightEditText, "0.3", R.id.descriptionEditText)
        // doneItem finishes the customs screen with its result, which is then handed back to the
        // shipment screen.
        shadowOf(customs).clickMenuItem(R.id.doneItem)
        assertTrue(customs.isFinishing)
        shadowOf(shipment).receiveResult(request.intent, shadowOf(customs).resultCode, shadowOf(customs).resultIntent)
        waitFor { (methods.adapter?.itemCount ?: 0) > 0 && methods.isShown }

        assertTrue(shadowOf(shipment).clickMenuItem(R.id.action_ship))
        waitFor { shipment.isFinishing }
        val row = backend.state().rows("shipments") { it.get("owner").asInt == ucn }.single()
        // With the Canadian destination, the stored method is 3 even though no method was tapped.
        assertEquals(3, row.get("method_id").asInt)
        assertTrue(row.get("customs").toString().contains("4901.99"))
    }
}
