/*
 * Bundles a mutable list of picked-up items with page and total Ints.
 */
package com.evribex.mailbox.model.model

import com.evribex.mailbox.model.response.PickedUpItemsResponse

data class PickUpResponse(
    val pickedUpItems: ArrayList<PickedUpItemsResponse.PickedUpItem>,
    val page: Int,
    val total: Int,
)
