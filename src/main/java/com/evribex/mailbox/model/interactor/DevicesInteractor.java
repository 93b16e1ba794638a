/*
 * Declares device registration and device token updates, each reporting asynchronously through an
 * OnResponse listener with a DevicesResponse.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.DevicesResponse;

public abstract class DevicesInteractor {
    public abstract void createDevice(Context context, String deviceId, int type, OnResponse<DevicesResponse> listener);

    public abstract void updateDevice(Context context, int deviceId, String deviceToken, OnResponse<DevicesResponse> listener);
}
