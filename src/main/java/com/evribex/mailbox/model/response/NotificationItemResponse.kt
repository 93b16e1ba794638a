package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// ✅ Paginated Notification Response
data class NotificationItemResponse(
    @SerializedName("data") val notifications: List<NotificationItem>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    val total: Int
) : Serializable
