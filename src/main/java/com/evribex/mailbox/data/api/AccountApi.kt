/*
 * Declares the Retrofit calls for one account, each a suspend function returning the raw Response,
 * so a non-2xx reply comes back as a value to inspect rather than as an exception.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.AccountResponse
import com.evribex.mailbox.model.response.AddressesResponse
import com.evribex.mailbox.model.response.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {
    @GET(APIUrls.ACCOUNT)
    suspend fun getAccount(
        @Path("account_id") accountId: Int,
        @Query("with_payment_profile") withPaymentProfile: Int
    ): Response<AccountResponse>

    @GET(APIUrls.ADDRESSES)
    suspend fun getAddresses(
        @Path("account_id") accountId: Int,
        @Query("page") page: Int
    ): Response<AddressesResponse>

    /**
     * POST with no body; the account id in the path is the only input.
     */
    @POST(APIUrls.SUSPENDED_RETRY_CREDIT_CARD)
    suspend fun suspendedRetryCreditCard(@Path("account_id") accountId: Int): Response<BaseResponse>
}
