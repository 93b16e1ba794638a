/*
 * Walks the two-factor setup activity in both modes and checks the backend user's
 * enabled_2fa_types string; in these tests its first character follows SMS and its second the
 * authenticator app. openTwoFactor goes from the security screen's button to TwoFactorAuthActivity
 * built from the started intent. openAppSetup waits for the QR key text and moves on to the code
 * step, and sendSmsCode types a number and waits for the code-sent toast. confirm types a code and
 * presses the confirm button, and each test then reads the outcome from toasts, field errors and
 * backend rows.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.two_factor_auth_screen.view.TwoFactorAuthActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.Tokens

/**
 * J38: two-factor setup by SMS (number typed in the app, code sent through the phone sign-in) or
 * with an authenticator app (QR key, confirmation code checked by the backend), then disabling it.
 */
@RunWith(RobolectricTestRunner::class)
class J38TwoFactorSetupTest : SettingsScreenTest() {

    /** From the security screen's two-factor row to the 2FA activity, showing the key of a new QR code. */
    private fun openTwoFactor(): TwoFactorAuthActivity {
        openHome("alice", "Alice#2024")
        val security = openSettings(SettingsSideMenuEnum.UserSettings, R.string.security)
        security.requireView().findViewById<View>(R.id.two_factor_authentication_button).performClick()
        // nextStarted gives the intent the security screen started for TwoFactorAuthActivity, and
        // the activity is then built from it.
        val intent = nextStarted(TwoFactorAuthActivity::class.java)
        val twoFa = Robolectric.buildActivity(TwoFactorAuthActivity::class.java, intent).setup().get()
        await { true }
        return twoFa
    }

    private fun openAppSetup(): Pair<TwoFactorAuthActivity, String> {
        val twoFa = openTwoFactor()
        twoFa.findViewById<View>(R.id.authenticate_app_layout).performClick()
        // The key text is filled in after the QR data arrives; ?. covers the view not being there
        // yet.
        await { twoFa.findViewById<android.widget.TextView>(R.id.qr_code_key)?.text?.isNotEmpty() == true }
        val keyField = twoFa.findViewById<android.widget.TextView>(R.id.qr_code_key)
        twoFa.findViewById<View>(R.id.auth_app_next_button).performClick()
        await { true }
        // The key field was looked up before Next, so its text is still read after the step
        // changes.
        return twoFa to keyField.text.toString()
    }

    private fun confirm(twoFa: TwoFactorAuthActivity, code: String) {
        twoFa.findViewById<EditText>(R.id.confirm_code_edit_text).setText(code)
        twoFa.findViewById<View>(R.id.confirm_code_button).performClick()
    }

    @Test
    fun enablesTheAuthenticatorAppWithTheCodeOfTheQrKeyThenDisablesIt() {
        val (twoFa, key) = openAppSetup()
        // The code is computed from the shown key and the backend's clock, the time the backend
        // checks the code against.
        val code = Tokens.totp(key, backend.state().now())
        confirm(twoFa, code)
        await { ShadowToast.getTextOfLatestToast() == twoFa.getString(R.string.authentication_app_enabled_successfully) }
        // 01 means the authenticator app is on and SMS is off.
        assertEquals("01", backend.state().user(1001)["enabled_2fa_types"].asString)

        val appSwitch = twoFa.findViewById<SwitchCompat>(R.id.authentication_app_switch)
        await { appSwitch.isChecked }
        // Tapping the row while the mode is on opens a MaterialDialog; its positive button
        // confirms turning it off.
        twoFa.findViewById<View>(R.id.authenticate_app_layout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await { ShadowToast.getTextOfLatestToast() == twoFa.getString(R.string.authentication_app_disabled_successfully) }
        assertEquals("00", backend.state().user(1001)["enabled_2fa_types"].asString)
        // The switch is read after the toast, by which point the screen has turned it off.
        assertEquals(false, appSwitch.isChecked)
    }

    /** From the SMS row: types a US number into the picker's field, and Next sends a code to it. */
    private fun sendSmsCode(): TwoFactorAuthActivity {
        val twoFa = openTwoFactor()
        twoFa.findViewById<View>(R.id.active_text_message_layout).performClick()
        // isShown is true only when the field and every parent are visible, so this waits for the
        // number step to be displayed.
        await { twoFa.findViewById<View>(R.id.phone_number_edit_text)?.isShown == true }
        val number = twoFa.findViewById<EditText>(R.id.phone_number_edit_text).apply { setText("5555550199") }
        assertEquals("555-555-0199", number.text.toString()) // formatted from the picker's phone-number metadata
        val next = twoFa.findViewById<View>(R.id.enable_sms_next_button)
        // Next becomes enabled only after the typed number is accepted, so the click waits for it.
        await { next.isEnabled }
        next.performClick()
        await { ShadowToast.getTextOfLatestToast() == twoFa.getString(R.string.code_sent_successfully) }
        // Once the code is sent, a phone entry exists but is_active stays 0 until the code is
        // confirmed.
        assertEquals(0, backend.state().user(1001).getAsJsonObject("_phone_2fa")["is_active"].asInt)
        return twoFa
    }

    @Test
    fun enablesSmsWithTheCodeSentToTheTypedNumberThenDisablesIt() {
        val twoFa = sendSmsCode()
        // The code is the one the phone sign-in sent to the number with the +1 country code added.
        confirm(twoFa, PhoneAuthProvider.getSentCode("+15555550199"))
        await { ShadowToast.getTextOfLatestToast() == twoFa.getString(R.string.sms_enabled_successfully) }
        val phone = backend.state().user(1001).getAsJsonObject("_phone_2fa")
        // The stored number is the typed one in +1 form, and it is now active.
        assertEquals("+15555550199" to 1, phone["phone"].asString to phone["is_active"].asInt)
        // 10 means SMS is on and the authenticator app is off.
        assertEquals("10", backend.state().user(1001)["enabled_2fa_types"].asString)

        val smsSwitch = twoFa.findViewById<SwitchCompat>(R.id.text_message_switch)
        await { smsSwitch.isChecked }
        twoFa.findViewById<View>(R.id.active_text_message_layout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await { ShadowToast.getTextOfLatestToast() == twoFa.getString(R.string.sms_disabled_successfully) }
        assertEquals("00", backend.state().user(1001)["enabled_2fa_types"].asString)
    }

    @Test
    fun aWrongSmsCodeIsShownUnderTheFieldAndLeavesTheNumberUnverified() {
        val twoFa = sendSmsCode()
        // Chooses one of two fixed codes that differs from the code actually sent, so the wrong
        // code can never match by chance.
        val wrong = if (PhoneAuthProvider.getSentCode("+15555550199") == "000000") "111111" else "000000"
        confirm(twoFa, wrong)
        val layout = twoFa.findViewById<TextInputLayout>(R.id.confirm_code_input_layout)
        await { layout.error != null }
        // Only the phrase is compared, not the whole message text.
        assertEquals(true, layout.error.toString().contains("verification code"))
        assertEquals(0, backend.state().user(1001).getAsJsonObject("_phone_2fa")["is_active"].asInt)
        // enabled_2fa_types may be missing; both a missing value and one whose first character is
        // not 1 pass.
        assertEquals(false, backend.state().user(1001)["enabled_2fa_types"]?.asString?.startsWith("1") == true)
    }

    @Test
    fun aWrongCodeIsShownAsInvalidAndLeavesTwoFactorOff() {
        val (twoFa, _) = openAppSetup()
        confirm(twoFa, "000000")
        val layout = twoFa.findViewById<TextInputLayout>(R.id.confirm_code_input_layout)
        await { layout.error != null }
        assertEquals(twoFa.getString(R.string.code_provided_is_invalid), layout.error)
        // Passes whether enabled_2fa_types is missing or holds anything other than 01.
        assertEquals(false, backend.state().user(1001)["enabled_2fa_types"]?.asString == "01")
    }
}
