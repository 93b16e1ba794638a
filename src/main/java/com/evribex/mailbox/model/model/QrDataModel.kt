/*
 * Gson maps the qr_image and qr_key JSON fields onto two nullable strings.
 */
package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName

data class QrDataModel(
    @SerializedName("qr_image")
    var qrImage: String? = null,
    @SerializedName("qr_key")
    var qrKey: String? = null
)
