/*
 * Thin suspend wrappers over a ShipmentApi obtained lazily from NetworkManager, for listing,
 * deleting and cancelling shipments. Each returns the raw Retrofit Response without looking at its
 * status or body.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.ShipmentApi
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import javax.inject.Inject
import retrofit2.Response

class ShipmentRepository @Inject constructor() {

    private val shipmentEndPoint: ShipmentApi by lazy {
        NetworkManager.getInstance().provideShipmentApi()
    }

    suspend fun getShipmentDestinations(userId: Int): Response<ShipmentDestinationsResponse> {
        return shipmentEndPoint.getShipmentDestinations(userId)
    }

    /**
     * Unlike getShipmentDestinations, the ids arrive here as strings and are forwarded unchanged,
     * user first and then shipment.
     */
    suspend fun deleteShipmentDestinations(userId: String, shipmentId: String): Response<BaseResponse> {
        return shipmentEndPoint.deleteShipmentDestination(userId,shipmentId)
    }
    /**
     * page is nullable and passed straight through; ShipmentApi decides what a null page means.
     */
    suspend fun getPendingShipments(page: Int?): Response<ShipmentItemsResponse> {
        return shipmentEndPoint.getPendingShipments(page)
    }

    suspend fun getCompletedShipments(page: Int?): Response<ShipmentItemsResponse> {
        return shipmentEndPoint.getCompletedShipments(page)
    }

    suspend fun cancelShipments(shipmentId: Int): Response<BaseResponse> {
        return shipmentEndPoint.cancelShipments(shipmentId)
    }

}
