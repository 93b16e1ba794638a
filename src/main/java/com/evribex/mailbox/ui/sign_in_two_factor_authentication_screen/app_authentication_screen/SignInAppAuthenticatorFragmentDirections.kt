/*
 * Supplies the navigation action from the app authenticator screen to the two-factor
 * authentication screen as NavDirections. The private constructor means it is used only through
 * its companion function.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.app_authentication_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

class SignInAppAuthenticatorFragmentDirections private constructor() {
    companion object {
        fun actionAppAuthenticatorFragmentToTwoFactorAuthenticationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appAuthenticatorFragment_to_twoFactorAuthenticationFragment)
    }
}
