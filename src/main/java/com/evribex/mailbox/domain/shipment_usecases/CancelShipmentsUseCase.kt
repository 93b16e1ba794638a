/*
 * Calls ShipmentRepository.cancelShipments with an Int and returns the Retrofit Response of
 * BaseResponse, and the error handler only goes to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.shipment_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ShipmentRepository
import com.evribex.mailbox.model.response.BaseResponse
import retrofit2.Response
import javax.inject.Inject

class CancelShipmentsUseCase @Inject constructor(
    private val shipmentRepository: ShipmentRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BaseResponse>(errorHandler) {
    /**
     * The single Int is forwarded unchanged, so one call passes one value, and nothing here checks
     * it.
     */
    override suspend fun executeRequest(parameters: Int): Response<BaseResponse> {
        return shipmentRepository.cancelShipments(parameters)
    }
}
