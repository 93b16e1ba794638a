/*
 * Declares Retrofit calls for shipments: listing a user's saved destinations, paging completed or
 * pending shipments, cancelling one shipment and deleting a destination. The two DELETE calls
 * return only a BaseResponse.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse
import com.evribex.mailbox.model.response.ShipmentItemsResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShipmentApi {

    @GET("users/{userId}/shipment-destinations")
    suspend fun getShipmentDestinations(
        @Path("userId") userId: Int
    ): Response<ShipmentDestinationsResponse>

    /**
     * A null page leaves the page parameter off the URL, and the same holds for the pending list.
     */
    @GET("shipments/actions/completed")
    suspend fun getCompletedShipments(
        @Query("page") page : Int?
    ) : Response<ShipmentItemsResponse>

    @GET("shipments/actions/pending")
    suspend fun getPendingShipments(
        @Query("page") page : Int?
    ) : Response<ShipmentItemsResponse>

    @DELETE("shipments/{shipment_id}")
    suspend fun cancelShipments(
        @Path("shipment_id") shipmentId : Int
    ) : Response<BaseResponse>

    /**
     * Both ids are nullable Strings here, but Retrofit throws IllegalArgumentException if either
     * path value is null at call time.
     */
    @DELETE("users/{user_id}/shipment-destinations/{shipment_id}")
    suspend fun deleteShipmentDestination(
        @Path("user_id") userId: String?,
        @Path("shipment_id") shipmentId: String?
    ): Response<BaseResponse>

}
