/*
 * Holds one operation on a mail as Gson reads it from JSON. Each property is bound to its
 * snake_case key by @SerializedName, and the nested "item" object is parsed into a MailItemModel.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName
import com.evribex.mailbox.model.model.MailItemModel
import java.io.Serializable

/**
 * Flags such as isFlagged and isMainOperation arrive as Int, not Boolean. lastStatusId and item
 * are var, so a parsed record can be updated in place.
 */
data class MailOperation(
    @SerializedName("id") val id: Int,
    @SerializedName("mail_id") val mailId: Int,
    @SerializedName("operation_id") val operationId: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("created_by") val createdBy: Int,
    @SerializedName("last_status_id") var lastStatusId: Int,
    @SerializedName("account_id") val accountId: Int,
    @SerializedName("completed_by") val completedBy: String,
    @SerializedName("completed_at") val completedAt: String,
    @SerializedName("is_flagged") val isFlagged: Int,
    @SerializedName("mail_operation_lock_id") val mailOperationLockId: String,
    @SerializedName("is_main_operation") val isMainOperation: Int,
    @SerializedName("service_site_id") val serviceSiteId: Int,
    @SerializedName("mail_operation_cancellation_id") val mailOperationCancellationId: String,
    @SerializedName("item") var item: MailItemModel
) : Serializable
