/*
 * Four independent tests share one backend state. The fees test takes the fee list from the intent
 * home starts and checks that the fees screen formats one entry's price. The instructions and
 * signature screens are built directly from intents, and their result code and result extras are
 * read through the shadow. The shipment test seeds a cart item and a destination, ships from the
 * cart, and answers the signature dialog. It then passes the signature screen's result back and
 * reads the stored shipment row.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity
import com.evribex.mailbox.ui.special_instructions_screen.SpecialInstructionsActivity
import com.evribex.mailbox.ui.user_signature_screen.UserSignatureActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * J53: the additional fees of the current plan from the subscription overview; the special
 * instructions and signature screens opened with the intents the shipment screen builds; a
 * shipment the backend holds for the account holder's signature, signed and sent again.
 */
@RunWith(RobolectricTestRunner::class)
class J53FeesInstructionsSignatureTest : AccountAdminTest() {

    @Test
    fun additionalFeesOfTheCurrentPlanAreShown() {
        val home = openHome(newOwner())
        openSettingsItem(home, R.string.nav_subscription)
        waitFor { home.findViewById<View>(R.id.currentPlanLayout)?.isShown == true }
        home.findViewById<View>(R.id.showAdditionalFees).performClick()
        // Waiting on peek leaves the intent queued for nextStartedActivity to take.
        waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == AdditionalFeesActivity::class.java.name }
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val fees = intent.getSerializableExtra("ADDITIONAL_FEES") as ArrayList<AdditionalFeesModel>
        // The received-item text is built from the entry with operation id 14; single fails if the
        // list has none or several.
        val received = fees.single { it.operationId == 14 }

        val screen = Robolectric.buildActivity(AdditionalFeesActivity::class.java, intent).setup().get()
        // The expected text is the format string filled with that entry's price after the limit,
        // so the screen must show the number the intent carried.
        assertEquals(screen.getString(R.string.Additional_Received_text, received.price_after_limit),
            screen.findViewById<TextView>(R.id.Additional_Received).text.toString())
    }

    @Test
    fun specialInstructionsComeBackAsEdited() {
        // The intent is built by hand with the extra key the shipment screen uses, so no shipment
        // is needed to open the screen.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SpecialInstructionsActivity::class.java)
            .putExtra("SPECIAL_INSTRUCTIONS_KEY", "Leave at the door")
        val screen = Robolectric.buildActivity(SpecialInstructionsActivity::class.java, intent).setup().get()
        val text = screen.findViewById<EditText>(R.id.special_instructions)
        assertEquals("Leave at the door", text.text.toString())
        text.setText("Ring twice")
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // Back returns result code 1, which is Activity.RESULT_FIRST_USER and not RESULT_OK, with
        // the edited text under the same key.
        assertEquals(1, shadowOf(screen).resultCode)
        assertEquals("Ring twice", shadowOf(screen).resultIntent.getStringExtra("SPECIAL_INSTRUCTIONS_KEY"))
    }

    @Test
    fun typedSignatureIsRequiredAndReturnedAsAnImage() {
        val screen = Robolectric.buildActivity(UserSignatureActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // The typed-signature field is hidden on the first tab and shown on the second.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.signatureText).visibility)
        tabs.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.signatureText).visibility)

        // An empty typed signature keeps the screen open and shows the required toast.
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(R.string.signature_required), ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.signatureText).setText("Olivia Owner")
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val signature = shadowOf(screen).resultIntent.getStringExtra("USER_SIGNATURE")!!
        assertTrue(signature.startsWith("data:image/png;base64,"))
        // With the data-URI prefix removed, the rest decodes to bytes whose first four must be the
        // PNG signature 0x89 P N G.
        val image = Base64.getDecoder().decode(signature.removePrefix("data:image/png;base64,"))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), image.copyOf(4))
    }

    @Test
    fun aShipmentToSomeoneElseIsSentAgainWithTheSignature() {
        val login = newOwner()
        val st = backend.state()
        val ucn = st.userByLogin(login).get("user_code_num").asInt
        // marked_cons 1 puts the letter in the consolidation cart, and the destination inserted
        // next is addressed to someone other than the owner.
        st.receiveItem(ucn, 1, "J53 Letter").addProperty("marked_cons", 1)
        st.insert("destinations", JsonParser.parseString("""{"user_id":$ucn,"fname":"Dan Friend","company":"","address1":"5 Elm St",
            "address2":"","city":"Boston","state":"MA","zip_code":"02108","country_code":"US","telephone":"+16175550100"}""").asJsonObject)
        signIn(login, PASSWORD)
        val cart = Robolectric.buildActivity(ConsolidationCartActivity::class.java).setup().get()
        waitFor { (cart.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter?.itemCount ?: 0) > 0 }
        shadowOf(cart).clickMenuItem(R.id.action_ship)
        var started: Intent? = null
        // nextStartedActivity removes what it returns, so each check stores the intent in started
        // instead of reading it twice.
        waitFor { started = shadowOf(cart).nextStartedActivity; started != null }
        val shipment = Robolectric.buildActivity(ShipmentActivity::class.java, started).setup().get()
        waitFor { shipment.findViewById<RecyclerView>(R.id.addresses_recycler_view).isShown }

        shadowOf(shipment).clickMenuItem(R.id.action_ship)
        // Shipping here first asks for a signature; the dialog's positive button starts the
        // signature screen for a result.
        waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.toString() == shipment.getString(R.string.signature_required) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val request = shadowOf(shipment).nextStartedActivityForResult
        val signature = Robolectric.buildActivity(UserSignatureActivity::class.java, request.intent).setup().get()
        signature.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        signature.findViewById<EditText>(R.id.signatureText).setText("Olivia Owner")
        shadowOf(signature).clickMenuItem(R.id.action_submit)
        // Feeding the signature result back lets the shipment screen send the shipment again, now
        // signed.
        shadowOf(shipment).receiveResult(request.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)

        waitFor { shipment.isFinishing }
        // Exactly one shipment row belongs to the owner, and it holds the signature as a PNG data
        // URI.
        val row = st.rows("shipments") { it.get("owner").asInt == ucn }.single()
        assertTrue(row.get("signature").asString.startsWith("data:image/png;base64,"))
    }
}
