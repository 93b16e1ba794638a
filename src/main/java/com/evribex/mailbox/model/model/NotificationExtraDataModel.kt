/*
 * Models notification extra data as a sealed hierarchy of three data classes, each exposing an Int
 * type, so a when over the subclasses can be exhaustive. Gson's @SerializedName maps the
 * snake_case JSON keys onto the camelCase properties.
 */
package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName

sealed class NotificationExtraDataModel {
    /**
     * Declared on the base so type can be read from any subtype.
     */
    abstract val type:Int
    data class PickUpExtraDataModel(
        override val type: Int,
        @SerializedName("pickup_id")
        val pickupId: Int,
        @SerializedName("pickup_by")
        val pickupBy: String
    ) : NotificationExtraDataModel()

    data class ShipmentExtraDataModel(
        override val type:Int,
        @SerializedName("shipment_id")
        val shipmentId:String
    ) : NotificationExtraDataModel()

    data class ExtraDataModel(
        override val type: Int,
        @SerializedName("item_ids")
        val itemIds: String,
        @SerializedName("item_barcodes")
        val itemBarcodes: String,
        @SerializedName("item_type")
        val itemType: String,
        @SerializedName("item_sender_name")
        val itemSenderName: String
    ) : NotificationExtraDataModel()
}
