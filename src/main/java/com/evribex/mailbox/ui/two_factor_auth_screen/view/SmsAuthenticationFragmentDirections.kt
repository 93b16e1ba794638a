/*
 * Builds the navigation action from the SMS authentication screen to the confirmation-code screen.
 * It puts enablingOption into the argument Bundle under the "enablingOption" key that
 * ConfirmationCodeFragmentArgs.fromBundle reads.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SmsAuthenticationFragmentDirections private constructor() {
  private data class ActionSmsAuthenticationFragmentToConfirmationCodeFragment(
    val enablingOption: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_smsAuthenticationFragment_to_confirmationCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("enablingOption", this.enablingOption)
        return result
      }
  }

  companion object {
    fun actionSmsAuthenticationFragmentToConfirmationCodeFragment(enablingOption: String):
        NavDirections =
        ActionSmsAuthenticationFragmentToConfirmationCodeFragment(enablingOption)
  }
}
