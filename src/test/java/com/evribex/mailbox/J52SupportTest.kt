/*
 * One home screen drives all three items of the support menu in turn. The Beacon item starts an
 * activity whose form is filled and sent. The feedback item opens a dialog whose text is sent to
 * the feedback API with the app id from preferences. The call item shows a confirmation and then a
 * call intent. Each check reads what the matching library or Robolectric shadow recorded.
 */
package com.evribex.mailbox

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.google.android.material.navigation.NavigationView
import com.helpscout.beacon.Beacon
import com.helpscout.beacon.ui.BeaconActivity
import io.doorbell.android.DoorbellApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J52: the support side menu: the Beacon contact form, the feedback dialog and the call. */
@RunWith(RobolectricTestRunner::class)
class J52SupportTest : AccountAdminTest() {

    @Test
    fun supportMenuOpensBeaconSendsFeedbackAndCalls() {
        val login = newOwner()
        val home = openHome(login)
        // The feedback app id reaches shared preferences after home opens; the feedback sent below
        // must carry the same 12345.
        waitFor { SharedPreferencesManager.instance.getPreferenceString("SETTING_DOORBELL_APP_ID", "") == "12345" }
        val menu = home.findViewById<NavigationView>(R.id.nav_support).menu

        menu.performIdentifierAction(R.id.nav_support, 0)
        val beaconIntent = shadowOf(home).nextStartedActivity
        assertEquals(BeaconActivity::class.java.name, beaconIntent.component!!.className)
        val beacon = Robolectric.buildActivity(BeaconActivity::class.java, beaconIntent).setup().get()
        val fields = (beacon.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout)
        // The fields are the layout's EditText children in order: index 0 holds the name, 1 the
        // e-mail and 3 the message. The layout's last child is the send control clicked next.
        val form = (0 until fields.childCount).map { fields.getChildAt(it) }.filterIsInstance<EditText>()
        // The Beacon is set up once per process, with the first signed-in user's name and e-mail.
        val (name, email) = form[0].text.toString() to form[1].text.toString()
        assertTrue(email.isNotEmpty())
        form[3].setText("Where is my package?")
        (0 until fields.childCount).map { fields.getChildAt(it) }.last().performClick()
        assertEquals(Beacon.SentMessage(name, email, "", "Where is my package?"), Beacon.sentMessages().last())

        menu.performIdentifierAction(R.id.nav_feedback, 0)
        val feedback = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val texts = shadowOf(feedback).view as LinearLayout
        // The feedback dialog prefills its second text field with the signed-in login; the first
        // takes the message.
        assertEquals(login, (texts.getChildAt(1) as EditText).text.toString())
        (texts.getChildAt(0) as EditText).setText("Great app")
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val sent = DoorbellApi.sentFeedback().last()
        assertEquals("Great app", sent.getString("message"))
        assertEquals(12345L, sent.getLong("app_id"))

        // Granting CALL_PHONE beforehand lets the confirmed call go straight to a call intent.
        shadowOf(home.application).grantPermissions(Manifest.permission.CALL_PHONE)
        menu.performIdentifierAction(R.id.nav_call, 0)
        val call = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(home.getString(R.string.call), shadowOf(call).title.toString())
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        // Permission-request intents started ahead of the call are skipped to reach the call
        // intent.
        val dial = generateSequence { shadowOf(home).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:5550100000", dial.dataString)
    }
}
