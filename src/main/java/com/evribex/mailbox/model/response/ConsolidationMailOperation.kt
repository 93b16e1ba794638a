/*
 * Gson model of one consolidation entry with its fee, item id and creation time kept as a raw
 * string.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * When mail_operation_consolidations is absent, dataList is null, so readers must check it.
 */
data class ConsolidationMailOperation(
    @SerializedName("id")
    var id: Int,

    @SerializedName("consolidation_fees")
    var consolidationFees: Double,

    @SerializedName("item_id")
    var itemId: Int,

    @SerializedName("created_at")
    var createdAt: String,

    @SerializedName("mail_operation_consolidations")
    val dataList: List<ConsolidationItem>? = null
) : Serializable
