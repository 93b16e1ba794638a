/*
 * Has the same status-plus-data shape as PhoneNumberResponse, but "data" parses into a
 * QrDataModel.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import com.evribex.mailbox.model.model.QrDataModel

data class QrCodeResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("data")
    val data: QrDataModel? = null,
)
