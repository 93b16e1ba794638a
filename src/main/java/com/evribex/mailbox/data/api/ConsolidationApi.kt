/*
 * Declares the Retrofit calls for item consolidation: listing marked items, creating, extending
 * and cancelling consolidation requests, listing pending ones and unmarking items. All suspend and
 * return Response, so HTTP failures come back as values.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.model.body.DeleteConsolidationItemBody
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ConsolidateResponse
import com.evribex.mailbox.model.response.ConsolidationResponse
import com.evribex.mailbox.model.response.MailItemsFromStateResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsolidationApi {

    @POST(APIUrls.CONSOLIDATE_REQUEST)
    suspend fun consolidate(): Response<ConsolidateResponse>

    /**
     * With the defaults, getConsolidationMailItems(2) requests
     * items?page=2&is_marked_for_consolidation=1&sort_by=39&sort_order=desc.
     */
    @GET(APIUrls.GET_ITEMS)
    suspend fun getConsolidationMailItems(
        @Query("page") page: Int,
        @Query("is_marked_for_consolidation") inConsolidation: Int = 1,
        @Query("sort_by") sortBy: Int = 39,
        @Query("sort_order") sortType: String = "desc"
    ): Response<MailItemsFromStateResponse>

    @GET("consolidations/actions/pending")
    suspend fun getPendingConsolidationRequests(
        @Query("page") page: Int,
        @Query("with_frozen") withFrozen: Int?,
        @Query("with_filter_by_max_weight") withFilterByMaxWeight: Int?
    ): Response<ConsolidationResponse>

    @DELETE("consolidations/{consolidationId}")
    suspend fun cancelConsolidation(@Path("consolidationId") consolidationId: Int): Response<BaseResponse>

    /**
     * Removing an item from consolidation is a PATCH to the unmark action carrying the body object
     * as JSON, not a DELETE.
     */
    @PATCH(APIUrls.UN_MARK_FROM_CONSOLIDATION)
    suspend fun deleteConsolidationItem(@Body deleteConsolidationItemBody: DeleteConsolidationItemBody): Response<BaseResponse>

    @POST(APIUrls.ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST)
    suspend fun addItemsToConsolidationRequest(@Path("requestId") requestId: Int): Response<ConsolidateResponse>
}
