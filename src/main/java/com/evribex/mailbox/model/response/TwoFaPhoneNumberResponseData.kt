/*
 * Unwraps a TwoFaPhoneNumberResponse found under the JSON "data" key and is Java-serializable.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TwoFaPhoneNumberResponseData(
    @SerializedName("data")
    val data: TwoFaPhoneNumberResponse
): Serializable
