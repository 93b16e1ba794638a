/*
 * Holds user, auth type and login code fields, each nullable and mapped to snake_case JSON keys
 * through SerializedName.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.SerializedName

data class AppAuthWrapper(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("auth_type_id")
    var authTypeId: Int? = null,
    @SerializedName("auth_type_value")
    var authTypeValue: Int? = null,
    @SerializedName("login_code")
    var loginCode: String? = null
)
