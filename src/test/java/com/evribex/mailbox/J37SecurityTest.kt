/*
 * Tests the security fragment opened from the user settings menu, covering password change and
 * biometric login. changePassword opens the change form with its button, types the current
 * password, puts the same new value in the new and confirmation fields, and saves through
 * onOptionsItemSelected. Results are read from the dialog text or the field error. The backend's
 * checkPassword on user 1001 then shows whether the stored password changed.
 */
package com.evribex.mailbox

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.widget.EditText
import com.google.android.material.switchmaterial.SwitchMaterial
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.security_screen.view.SecurityFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow

/** J37: the security screen changes the password (the backend checks the current one) and turns biometric login on. */
@RunWith(RobolectricTestRunner::class)
class J37SecurityTest : SettingsScreenTest() {

    private fun openSecurity(): SecurityFragment {
        openHome("alice", "Alice#2024")
        return openSettings(SettingsSideMenuEnum.UserSettings, R.string.security) as SecurityFragment
    }

    private fun changePassword(fragment: SecurityFragment, current: String, new: String) {
        val view = fragment.requireView()
        view.findViewById<android.view.View>(R.id.change_password_btn).performClick()
        view.findViewById<EditText>(R.id.current_password).setText(current)
        view.findViewById<EditText>(R.id.new_password).setText(new)
        view.findViewById<EditText>(R.id.confirm_new_password).setText(new)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
    }

    @Test
    fun changesThePasswordWhenTheCurrentOneIsRight() {
        val fragment = openSecurity()
        changePassword(fragment, "Alice#2024", "Alice#2025new")
        await { shownDialogText() == fragment.getString(R.string.password_changed) }
        // The backend must accept the new password, which shows the change was stored and not only
        // reported.
        assertTrue(backend.state().checkPassword(backend.state().user(1001), "Alice#2025new"))
    }

    @Test
    fun wrongCurrentPasswordIsShownOnItsField() {
        val fragment = openSecurity()
        changePassword(fragment, "not-my-password", "Alice#2025new")
        val layout = fragment.requireView().findViewById<TextInputLayout>(R.id.current_password_layout)
        // The error arrives after the backend's reply, so it is awaited before its text is
        // compared.
        await { layout.error != null }
        assertEquals(fragment.getString(R.string.incorrect_old_password), layout.error)
        // The old password still matches, so the refused change left the stored password as it
        // was.
        assertTrue(backend.state().checkPassword(backend.state().user(1001), "Alice#2024"))
    }

    @Test
    fun biometricSwitchSavesTheCredentialsOnceThePasswordIsConfirmed() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The secure keyguard and a biometric manager that reports it can authenticate are set
        // before openSecurity, so they are already in place when the fragment is created.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val fragment = openSecurity()
        val switch = fragment.requireView().findViewById<SwitchMaterial>(R.id.biometric_switch)
        // The switch starts unchecked, so the click below is an attempt to turn biometric login
        // on.
        assertFalse(switch.isChecked)

        switch.performClick()
        // The click shows an AlertDialog asking for the password; its positive button submits the
        // typed value.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.password)!!.setText("Alice#2024")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The switch turns on only after the password is confirmed, and the account email is then
        // readable from the encrypted preference AUTH_USER_EMAIL.
        await { switch.isChecked }
        assertEquals("alice@example.com", SharedPreferencesManager.instance.getPreferenceEncryptedString("AUTH_USER_EMAIL", null))
    }
}
