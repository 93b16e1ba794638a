/*
 * Pairs the integer "status" with a required SignUpData read from the "data" key.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

data class SignUpResponse (
        @SerializedName("status")
        val status: Int,
        @SerializedName("data")
        val data: SignUpData
)
