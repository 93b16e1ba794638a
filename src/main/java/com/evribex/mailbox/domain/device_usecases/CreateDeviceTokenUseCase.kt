/*
 * Registers a device token with the server: it unpacks a DeviceTokenWrapper into two values for
 * the device repository and returns the resulting DevicesResponse.
 */
package com.evribex.mailbox.domain.device_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.DeviceRepository
import com.evribex.mailbox.model.model.wrapper.DeviceTokenWrapper
import com.evribex.mailbox.model.response.DevicesResponse
import javax.inject.Inject
import retrofit2.Response

class CreateDeviceTokenUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<DeviceTokenWrapper, DevicesResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: DeviceTokenWrapper): Response<DevicesResponse> {
        // Only deviceType and deviceToken are read, and deviceId in the same wrapper is not used
        // here. UpdateDeviceTokenUseCase does the reverse and reads deviceId instead of
        // deviceType.
        return deviceRepository.createDevice(parameters.deviceType, parameters.deviceToken)
    }

}
