package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON "is_active" fills is_active and "user_id" (or "userId") fills userId; missing keys keep their defaults.
 */
data class TwoFaPhoneNumberResponse (
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("is_active")
        var is_active: Int = 0,
        @SerializedName("last_used")
        var lastUsed: String =  "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName(value = "user_id", alternate = ["userId"])
        var userId: Int = 0,
        @SerializedName("verification_id")
        var verificationId: String = ""
): BaseResponse(), Serializable
