/*
 * Forgot-password reply; Gson reads the boolean data field into isSuccess.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("data")
    var isSuccess: Boolean = false
    ):BaseResponse()
