/*
 * Serializable Gson model linking a mail operation to a consolidation by both ids.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It also carries the nested MailOperation object read from mail_operation.
 */
data class ConsolidationItem(
    @SerializedName("id")
    var id: Int,

    @SerializedName("mail_operation_id")
    val mailOperationId: Int,

    @SerializedName("consolidation_id")
    val consolidationId: Int,

    @SerializedName("mail_operation")
    val mailOperation: MailOperation

) : Serializable
