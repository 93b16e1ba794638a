/*
 * Pickup payload in which only the ids list is required; comment, date and time zone default to
 * null, and both Int flags default to zero.
 */
package com.evribex.mailbox.model.model.body

import com.google.gson.annotations.SerializedName

data class PickupRequestBody(
    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("is_new_pickup_requested_from_view")
    var isNewPickupRequestedFromView: Int = 0,

    @SerializedName("ids")
    var idsList: List<Int>,

    @SerializedName("appointment_date")
    var appointmentDate: String? = null,

    @SerializedName("time_zone")
    var timeZone: String? = null
)
