/*
 * Wraps a single DeviceModel under "data", despite the plural class name, on top of the
 * BaseResponse fields.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.DeviceModel;

import java.io.Serializable;

public class DevicesResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    DeviceModel device;

    public DeviceModel getDevice() {
        return device;
    }
}
