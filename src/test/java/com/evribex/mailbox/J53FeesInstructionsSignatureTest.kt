package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.special_instructions_screen.SpecialInstructionsActivity
import com.evribex.mailbox.ui.user_signature_screen.UserSignatureActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J53: the additional fees of the current plan from the subscription overview; the special
 * instructions and signature screens opened with the intents the shipment screen builds.
 */
@RunWith(RobolectricTestRunner::class)
class J53FeesInstructionsSignatureTest : AccountAdminTest() {

    @Test
    fun additionalFeesOfTheCurrentPlanAreShown() {
        val home = openHome(newOwner())
        openSettingsItem(home, R.string.nav_subscription)
        waitFor { home.findViewById<View>(R.id.currentPlanLayout)?.isShown == true }
        home.findViewById<View>(R.id.showAdditionalFees).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == AdditionalFeesActivity::class.java.name }
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val fees = intent.getSerializableExtra("ADDITIONAL_FEES") as ArrayList<AdditionalFeesModel>
        val received = fees.single { it.operationId == 14 }

        val screen = Robolectric.buildActivity(AdditionalFeesActivity::class.java, intent).setup().get()
        assertEquals(screen.getString(R.string.Additional_Received_text, received.price_after_limit),
            screen.findViewById<TextView>(R.id.Additional_Received).text.toString())
    }

    @Test
    fun specialInstructionsComeBackAsEdited() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SpecialInstructionsActivity::class.java)
            .putExtra("SPECIAL_INSTRUCTIONS_KEY", "Leave at the door")
        val screen = Robolectric.buildActivity(SpecialInstructionsActivity::class.java, intent).setup().get()
        val text = screen.findViewById<EditText>(R.id.special_instructions)
        assertEquals("Leave at the door", text.text.toString())
        text.setText("Ring twice")
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(1, shadowOf(screen).resultCode)
        assertEquals("Ring twice", shadowOf(screen).resultIntent.getStringExtra("SPECIAL_INSTRUCTIONS_KEY"))
    }

    @Test
    fun typedSignatureIsRequiredAndReturnedAsAnImage() {
        val screen = Robolectric.buildActivity(UserSignatureActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.signatureText).visibility)

        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(R.string.signature_required), ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.signatureText).setText("Olivia Owner")
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("USER_SIGNATURE")!!.startsWith("data:image/png;base64,"))
    }
}
