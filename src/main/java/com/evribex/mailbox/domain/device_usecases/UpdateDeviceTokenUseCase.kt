/*
 * Updates a stored device token: it unpacks a DeviceTokenWrapper into an id and a token for the
 * device repository and returns the resulting DevicesResponse.
 */
package com.evribex.mailbox.domain.device_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.DeviceRepository
import com.evribex.mailbox.model.model.wrapper.DeviceTokenWrapper
import com.evribex.mailbox.model.response.DevicesResponse
import javax.inject.Inject
import retrofit2.Response

class UpdateDeviceTokenUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<DeviceTokenWrapper, DevicesResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: DeviceTokenWrapper): Response<DevicesResponse> {
        // deviceType is not read here. The same wrapper type serves CreateDeviceTokenUseCase,
        // which uses deviceType and ignores deviceId.
        return deviceRepository.updateDevice(parameters.deviceId, parameters.deviceToken)
    }

}
