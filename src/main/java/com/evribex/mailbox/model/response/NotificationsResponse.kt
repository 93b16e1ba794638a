/*
 * Wraps one NotificationItemResponse read from the JSON "data" key and inherits BaseResponse's
 * members.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationsResponse(
    @SerializedName("data")
    val data: NotificationItemResponse
): BaseResponse(), Serializable
