package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

// ✅ Mark Notifications Response
data class MarkNotificationsResponse(
    @SerializedName("data") val data: List<NotificationItem>
)
