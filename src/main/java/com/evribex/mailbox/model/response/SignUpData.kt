/*
 * Sign-up result that holds the JSON "success" flag alongside the "token" string.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

data class SignUpData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("token")
    val token: String
)
