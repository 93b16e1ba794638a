/*
 * Phone record whose fields are all nullable with null defaults; isActive is an Int, not a
 * Boolean.
 */
package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName

data class PhoneNumberDataModel(
    val id: Int? = null,
    @SerializedName("is_active")
    val isActive: Int? = null,
    @SerializedName("phone")
    val phoneNumber: String? = null,
    @SerializedName("user_id")
    val userId: Long? = null
)
