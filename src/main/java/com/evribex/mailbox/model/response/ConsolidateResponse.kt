/*
 * Gson maps the JSON "data" array to addedItemsIds beside status.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

data class ConsolidateResponse(
    val status: Int,

    @SerializedName("data")
    val addedItemsIds: List<Int>
)
