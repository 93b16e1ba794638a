/*
 * Builds the navigation action from the SMS authentication screen to the two-factor authentication
 * screen, as action-only directions that carry no arguments.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.sms_authentication_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evribex.mailbox.R

class SignInSmsAuthenticationFragmentDirections private constructor() {
  companion object {
    public fun actionSmsAuthenticationFragmentToTwoFactorAuthenticationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_smsAuthenticationFragment_to_twoFactorAuthenticationFragment)
  }
}
