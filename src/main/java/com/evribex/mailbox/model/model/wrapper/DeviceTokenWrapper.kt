/*
 * Device token request body; the device id and type live in the class body, default to 0, and are
 * therefore left out of data-class equality and copy.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceTokenWrapper(@Expose
                              @SerializedName("device_token")
                              var deviceToken: String) {
    @Expose
    @SerializedName("device_id")
    var deviceId: Int = 0

    @Expose
    @SerializedName("device_type")
    var deviceType: Int = 0

}
