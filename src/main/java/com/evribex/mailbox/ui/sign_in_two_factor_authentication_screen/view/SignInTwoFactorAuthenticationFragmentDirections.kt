/*
 * Builds NavDirections objects for the two actions leaving this screen, the SMS and authenticator
 * routes, each carrying only an action id.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class SignInTwoFactorAuthenticationFragmentDirections private constructor() {
  companion object {
    fun actionTwoFactorAuthenticationFragmentToSmsAuthenticationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_twoFactorAuthenticationFragment_to_smsAuthenticationFragment)

    fun actionTwoFactorAuthenticationFragmentToAppAuthenticatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_twoFactorAuthenticationFragment_to_appAuthenticatorFragment)
  }
}
