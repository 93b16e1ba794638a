/*
 * Fetches completed shipments from ShipmentRepository for an Int parameter and returns the
 * Retrofit Response of ShipmentItemsResponse, with the error handler passed up to
 * BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.shipment_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ShipmentRepository
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import retrofit2.Response
import javax.inject.Inject

class GetCompletedShipmentsUseCase @Inject constructor(
    private val shipmentRepository: ShipmentRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, ShipmentItemsResponse>(errorHandler) {
    /**
     * Input and result types match GetPendingShipmentsUseCase, and only the repository method
     * differs.
     */
    override suspend fun executeRequest(parameters: Int): Response<ShipmentItemsResponse> {
        return shipmentRepository.getCompletedShipments(parameters)
    }
}
