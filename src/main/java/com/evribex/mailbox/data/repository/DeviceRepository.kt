/*
 * Registers or refreshes this device's push token through DeviceApi. createDevice() is for a
 * device that has no id yet and identifies it by type, while updateDevice() needs the id of an
 * existing device.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.DeviceApi
import com.evribex.mailbox.model.response.DevicesResponse
import javax.inject.Inject
import retrofit2.Response

class DeviceRepository @Inject constructor() {
    private val deviceEndPoint: DeviceApi by lazy { NetworkManager.getInstance().provideDeviceApi() }

    suspend fun createDevice(deviceType: Int, deviceToken: String): Response<DevicesResponse> {
        return deviceEndPoint.createDevice(deviceType, deviceToken)
    }

    suspend fun updateDevice(deviceId: Int, deviceToken: String): Response<DevicesResponse> {
        return deviceEndPoint.updateDevice(deviceId, deviceToken)
    }
}
