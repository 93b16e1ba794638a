/*
 * Bundles one page of shipment items with its page number and a total.
 */
package com.evribex.mailbox.model.model

import com.evribex.mailbox.model.response.ShipmentItemsResponse

import java.util.ArrayList

data class ShipmentResponse(
    val shipmentItems: ArrayList<ShipmentItemsResponse.ShipmentItem>,
    val page: Int,
    val total: Int
)
