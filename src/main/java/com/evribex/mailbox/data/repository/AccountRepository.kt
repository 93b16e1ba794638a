/*
 * Thin account layer that forwards each call to AccountApi and returns the raw Retrofit Response.
 * Callers check the status code and body themselves, since nothing here inspects or wraps errors.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.AccountApi
import com.evribex.mailbox.model.response.AccountResponse
import com.evribex.mailbox.model.response.AddressesResponse
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class AccountRepository @Inject constructor() {
    /**
     * The API is fetched from the NetworkManager singleton on first use, not when the repository
     * is injected, and that same instance is reused afterwards.
     */
    private val accountEndPoint: AccountApi by lazy { NetworkManager.getInstance().provideAccountApi() }

    suspend fun getAddresses(accountId :Int, page: Int): Response<AddressesResponse> {
        return accountEndPoint.getAddresses(accountId, page)
    }

    suspend fun getAccount(accountId :Int, withPaymentProfile: Int): Response<AccountResponse> {
        return accountEndPoint.getAccount(accountId,withPaymentProfile)
    }

    suspend fun suspendedRetryCreditCard(accountId :Int): Response<BaseResponse> {
        return accountEndPoint.suspendedRetryCreditCard(accountId)
    }



}
