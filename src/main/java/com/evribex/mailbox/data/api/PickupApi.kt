/*
 * Declares Retrofit calls around pickups: requesting a pickup, paging through pickup records
 * filtered by status and type, and loading a store or a single mail item. The store and item calls
 * take non-null Int ids that fill the URL path.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.model.body.PickupRequestBody
import com.evribex.mailbox.model.response.ActionsResponse
import com.evribex.mailbox.model.response.MailItemResponse
import com.evribex.mailbox.model.response.PickedUpItemsResponse
import com.evribex.mailbox.model.response.StoreResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PickupApi {

    /**
     * The request body is written by the Retrofit converter in use.
     */
    @POST("items/actions/pickup")
    suspend fun pickupItem(
        @Body pickupRequestBody: PickupRequestBody?
    ): Response<ActionsResponse>

    /**
     * page is always sent. Null status or type lists and a null sort order are left out of the
     * URL.
     */
    @GET("pickups")
    suspend fun getPickupItems(
        @Query("page") page : Int,
        @Query("mail_operation_statuses[]") mailOperationStatuses: List<Int>?,
        @Query("types[]") types : List<Int>?,
        @Query("sort_order") sortOrder : String?
    ) : Response<PickedUpItemsResponse>

    /**
     * Both with_ values are non-null Ints, so every call sends them and the caller must choose
     * each one.
     */
    @GET("stores/{store_id}")
    suspend fun getStoreData(
        @Path("store_id") storeId: Int,
        @Query("with_business_days") withBusinessDays: Int,
        @Query("with_main_address") withMainAddress: Int
    ): Response<StoreResponse>

    @GET("items/{mail_id}")
    suspend fun getMailItem(
        @Path("mail_id") mailId: Int
    ): Response<MailItemResponse>

}
