/*
 * Maps a login reply to a token, a UserModel and the is_verified flag, kept Serializable so it can
 * travel whole.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import com.evribex.mailbox.model.model.UserModel
import java.io.Serializable

data class NewLoginResponse(
    @SerializedName("token") val token: String,
    @SerializedName("user") val user: UserModel,
    @SerializedName("is_verified") val is_verified: Boolean,
): Serializable
