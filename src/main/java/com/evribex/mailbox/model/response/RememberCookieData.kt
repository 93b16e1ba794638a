/*
 * Carries a required token and an optional "remember_2fa_cookie" value; both properties are
 * reassignable vars.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RememberCookieData(
    @SerializedName("remember_2fa_cookie")
    var rememberTwoFACookie: String?=null,
    @SerializedName("token")
    var token: String): Serializable
