/*
 * Gson target that pairs an integer "status" with an optional "data" object; missing keys leave 0
 * and null.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import com.evribex.mailbox.model.model.PhoneNumberDataModel

data class PhoneNumberResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("data")
    val data: PhoneNumberDataModel? = null,
)
