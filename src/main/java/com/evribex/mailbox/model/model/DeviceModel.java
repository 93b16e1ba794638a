/*
 * Carries a device record's id, token and type read from JSON by Gson, with getters and no
 * setters.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceModel implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("device_token")
    String deviceToken;
    @SerializedName("device_type")
    String deviceType;

    public int getId() {
        return id;
    }

    public String getDeviceToken() {
        return deviceToken;
    }


}
