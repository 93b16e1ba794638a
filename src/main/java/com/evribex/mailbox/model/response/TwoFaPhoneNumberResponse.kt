package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON "user_id" fills is_active and "userId" fills userId; missing keys keep their defaults.
 */
data class TwoFaPhoneNumberResponse (
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("user_id")
        var is_active: Int = 0,
        @SerializedName("last_used")
        var lastUsed: String =  "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("userId")
        var userId: Int = 0,
        @SerializedName("verification_id")
        var verificationId: String = ""
): BaseResponse(), Serializable
