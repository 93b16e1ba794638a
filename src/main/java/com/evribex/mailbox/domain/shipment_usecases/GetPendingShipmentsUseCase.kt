/*
 * Fetches pending shipments from ShipmentRepository for an Int parameter and returns the Retrofit
 * Response of ShipmentItemsResponse, handing the error handler to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.shipment_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ShipmentRepository
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import retrofit2.Response
import javax.inject.Inject

class GetPendingShipmentsUseCase @Inject constructor(
    private val shipmentRepository: ShipmentRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<Int, ShipmentItemsResponse>(errorHandler) {

    /**
     * The Int goes to the repository unchanged, and no check on its value is made here.
     */
    override suspend fun executeRequest(parameters: Int): Response<ShipmentItemsResponse> {
       return shipmentRepository.getPendingShipments(parameters)
    }
}
