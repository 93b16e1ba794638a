/*
 * One page of consolidation operations as Gson reads it: the data list plus last_page, to and
 * total paging counters.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConsolidationItemResponse(
    @SerializedName("data")
    val dataList: List<ConsolidationMailOperation>,

    @SerializedName("last_page")
    val lastPage: Int,

    @SerializedName("to")
    val to: Int,

    @SerializedName("total")
    val total: Int

) : Serializable
