/*
 * Builds the navigation actions that lead out of `twoFactorAuthFragment`. The private constructor
 * means callers can reach them only through the companion factories. The SMS action carries an
 * `enablingOption` string; the authenticator-app action carries no arguments.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

class TwoFactorAuthFragmentDirections private constructor() {
  private data class ActionTwoFactorAuthFragmentToSmsAuthenticationFragment(
    val enablingOption: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_twoFactorAuthFragment_to_smsAuthenticationFragment

    override val arguments: Bundle
      get() {
        // Builds a new Bundle on every read. The "enablingOption" key must match the argument name
        // declared for the destination.
        val result = Bundle()
        result.putString("enablingOption", this.enablingOption)
        return result
      }
  }

  companion object {
    fun actionTwoFactorAuthFragmentToSmsAuthenticationFragment(enablingOption: String): NavDirections =
        ActionTwoFactorAuthFragmentToSmsAuthenticationFragment(enablingOption)

    fun actionTwoFactorAuthFragmentToAuthenticationAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_twoFactorAuthFragment_to_authenticationAppFragment)
  }
}
