package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to every sign-in: the token, the user and whether a second factor is still needed sit
 * under "data".
 */
data class LoginResponse(
    @SerializedName("data")
    val newLoginResponse: NewLoginResponse
) : BaseResponse()
