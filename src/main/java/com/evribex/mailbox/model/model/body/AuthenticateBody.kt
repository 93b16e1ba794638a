/*
 * Authentication payload whose email is fixed at construction, while the other mutable fields
 * start at defaults.
 */
package com.evribex.mailbox.model.model.body

data class AuthenticateBody(val email: String) {
    var recaptchaToken: String? = null
    var password: String =""
    var loginType: Int = 0
    var storeId: String? = null
    var accessToken: String =""
    var rememberMe: Int = 0
    var rememberTwoFaCookie: String? = null
}
