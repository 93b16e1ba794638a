/*
 * Top-level consolidation reply: BaseResponse fields plus the paged list Gson reads from data.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConsolidationResponse(
    @SerializedName("data")
    var consolidationItemResponse: ConsolidationItemResponse

) : BaseResponse(), Serializable{

}
