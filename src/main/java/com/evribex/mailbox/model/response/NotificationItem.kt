/*
 * Describes one notification as Gson parses it. Every field but id is nullable with a null
 * default, and unannotated fields such as title and body match JSON keys of the same name.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationItem(
    val id: Int,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("device_type") var deviceType: Int? = null,
    var title: String? = null,
    var body: String? = null,
    @SerializedName("image_path") var imagePath: String? = null,
    @SerializedName("is_read") var isRead: Int? = null,
    @SerializedName("is_seen") var isSeen: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("extra_data") var extraData: String? = null
) : Serializable
