/*
 * The first test opens home with the USPS flag. It follows the one clickable link in the launch
 * dialog to a web view intent. The second test copies the seeded user's details onto a new owner
 * and then clicks through the form wizard until the online notary button appears. It ends by
 * checking the notarization dialog and the consent status the backend stores.
 */
package com.evribex.mailbox

import android.app.AlertDialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.usps_screens.view.UspsFormActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J51: USPS Form 1583: the introduction (home opened in USPS mode, as after sign-up) and the form wizard. */
@RunWith(RobolectricTestRunner::class)
class J51UspsFormTest : AccountAdminTest() {

    @Test
    fun introductionOffersOnlineNotaryAndLinksOutToTheWebWizard() {
        signIn(newOwner(), PASSWORD)
        // USPS_MODE makes home open on the USPS introduction.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("USPS_MODE", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitFor { home.findViewById<View>(R.id.card2)?.isShown == true }
        assertEquals(home.getString(R.string.local_notary_description), home.findViewById<TextView>(R.id.description2).text.toString())

        home.findViewById<View>(R.id.uspsLaunchButton).performClick()
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        // single() fails unless the dialog message holds exactly one clickable link.
        val link = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        link.onClick(message)
        // Started intents are drained in order until a view intent turns up; generateSequence ends
        // at the first null, so first() throws if none was started.
        val web = generateSequence { shadowOf(home).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://app.docuhub.example/settings/usps-form", web.dataString)
    }

    @Test
    fun wizardWalksToTheLastStepAndGeneratesTheOnlineNotarization() {
        // A business account's owner with the seeded owner's personal details, address and ID document.
        val login = newOwner()
        val user = backend.state().userByLogin(login)
        // Every field of the seeded user except the identity, account and password fields is
        // copied onto the new owner, so it keeps its own login; deepCopy keeps the two users from
        // sharing JSON objects.
        backend.state().userByLogin("alice").entrySet()
            .filter { it.key !in setOf("id", "user_code_num", "account_id", "username", "email", "_password_hash", "custom_mailbox_number") }
            .forEach { user.add(it.key, it.value.deepCopy()) }
        signIn(login, PASSWORD)
        val form = Robolectric.buildActivity(UspsFormActivity::class.java).setup().get()
        waitFor { form.supportFragmentManager.findFragmentById(R.id.uspsFragmentContainer) != null }
        // Next is clicked at most six times, and each pass does nothing once the online notary
        // button is on screen.
        repeat(6) {
            if (form.findViewById<View>(R.id.onlineNotaryButton) == null) {
                // The ID documents step asks for a second document of another type.
                form.findViewById<Spinner>(R.id.documentTypeSpinner2)?.let { type ->
                    type.setSelection(type.count - 1)
                    form.findViewById<EditText>(R.id.idNumber2).setText("P7654321")
                    form.findViewById<EditText>(R.id.issuedBy2).setText("USA")
                    form.findViewById<EditText>(R.id.nameOnCard2).setText("Alice Smith")
                    waitFor { true }
                }
                shadowOf(form).clickMenuItem(R.id.action_next)
                waitFor { true }
            }
        }
        form.findViewById<View>(R.id.onlineNotaryButton).performClick()
        waitFor { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.let { shadowOf(it).title } == form.getString(R.string.usps_form_1583) }
        // Generating the notarization leaves consent_form_status at 2 on the backend.
        assertEquals(2, user.get("consent_form_status").asInt)
    }
}
