/*
 * Gson fills an hour count, an abbreviation and a display text from snake_case JSON keys. The
 * class implements Serializable, so Java serialization can write it.
 */
package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeZone(
    @SerializedName("hours_number")
    var hoursNumber: Int,
    @SerializedName("time_zone_abbreviation")
    var timeZoneAbbreviation: String,
    @SerializedName("time_zone_text")
    var timeZoneText: String
) : Serializable
