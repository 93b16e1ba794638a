/*
 * Builds the navigation action from the authenticator-app screen to the confirmation code screen.
 * The companion factory returns NavDirections that hold the action id and the enablingOption
 * string.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

class AuthenticationAppFragmentDirections private constructor() {
  private data class ActionAuthenticationAppFragmentToConfirmationCodeFragment(
    public val enablingOption: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authenticationAppFragment_to_confirmationCodeFragment

    public override val arguments: Bundle
      get() {
        // Builds a new Bundle on each read, with the option stored under the key "enablingOption".
        val result = Bundle()
        result.putString("enablingOption", this.enablingOption)
        return result
      }
  }

  public companion object {
    public
        fun actionAuthenticationAppFragmentToConfirmationCodeFragment(enablingOption: String):
        NavDirections = ActionAuthenticationAppFragmentToConfirmationCodeFragment(enablingOption)
  }
}
