/*
 * Pairs an auth type id with the entered login code under snake_case JSON keys.
 */
package com.evribex.mailbox.model.model.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyAppAuthenticatorBody(
    @SerializedName("auth_type_id")
    val authTypeId: Int,
    @SerializedName("login_code")
    val loginCode: String
): Serializable
