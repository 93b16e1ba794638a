/*
 * Carries an auth type id and login code, plus an optional token id that defaults to null.
 */
package com.evribex.mailbox.model.model.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyBody (
    @SerializedName("auth_type_id")
    val authTypeId: Int,
    @SerializedName("login_code")
    val loginCode: String,
    @SerializedName("token_id")
    val tokenId: String? = null,

    ): Serializable
