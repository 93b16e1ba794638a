/*
 * Consolidation layer that forwards each request to ConsolidationApi and returns the raw Retrofit
 * Response without checking it. consolidate() and addItemsToConsolidationRequest() both return
 * ConsolidateResponse, one taking no arguments and one taking an existing request id. Pending
 * requests are read page by page, and consolidation items are removed through a request body
 * rather than an id.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.ConsolidationApi
import com.evribex.mailbox.model.model.body.DeleteConsolidationItemBody
import com.evribex.mailbox.model.model.wrapper.GetPendingConsolidationRequestsWrapper
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ConsolidateResponse
import com.evribex.mailbox.model.response.ConsolidationResponse
import com.evribex.mailbox.model.response.MailItemsFromStateResponse
import javax.inject.Inject
import retrofit2.Response

class ConsolidationRepository @Inject constructor() {
    private val consolidationApi: ConsolidationApi by lazy { NetworkManager.getInstance().provideConsolidationApi() }

    /**
     * Unpacks the wrapper into three positional arguments in the order page, withFrozen,
     * withFilterByMaxWeight, so that order must match the API method's parameters.
     */
    suspend fun getPendingConsolidation(getPendingConsolidationRequestsWrapper: GetPendingConsolidationRequestsWrapper): Response<ConsolidationResponse> {
        return consolidationApi.getPendingConsolidationRequests(getPendingConsolidationRequestsWrapper.page,getPendingConsolidationRequestsWrapper.withFrozen,getPendingConsolidationRequestsWrapper.withFilterByMaxWeight
        )
    }

    suspend fun cancelConsolidation(consolidationId :Int): Response<BaseResponse> {
        return consolidationApi.cancelConsolidation(consolidationId)
    }



    /**
     * Only a page number is sent, and the result uses the same response type as the general mail
     * item listing.
     */
    suspend fun getConsolidationMailItems(page :Int): Response<MailItemsFromStateResponse> {
        return consolidationApi.getConsolidationMailItems(page)
    }

    suspend fun consolidate(): Response<ConsolidateResponse> {
        return consolidationApi.consolidate()
    }
    suspend fun deleteConsolidationItem(deleteConsolidationItemBody: DeleteConsolidationItemBody): Response<BaseResponse> {
        return consolidationApi.deleteConsolidationItem(deleteConsolidationItemBody)
    }

    suspend fun addItemsToConsolidationRequest(requestId: Int): Response<ConsolidateResponse> {
        return consolidationApi.addItemsToConsolidationRequest(requestId)
    }

}
