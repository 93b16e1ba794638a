/*
 * Fetches brand extra settings and store plans through a StoreApi obtained lazily from
 * NetworkManager, and returns each Retrofit Response unchanged for the caller to check.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.StoreApi
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse
import com.evribex.mailbox.model.response.StorePlansResponse
import javax.inject.Inject
import retrofit2.Response

class StoreRepository @Inject constructor() {

    private val storeEndPoint: StoreApi by lazy {
        NetworkManager.getInstance().provideStoreApi()
    }

    suspend fun getBrandExtraSettings(brandId: Int): Response<BrandExtraSettingsResponse> {
        return storeEndPoint.getBrandExtraSettings(brandId)
    }

    /**
     * withInvisible is a non-null Int here, so callers must always choose a value;
     * SignupRepository's version of this call accepts null.
     */
    suspend fun getStorePlans(
        storeId: Int,
        withInvisible: Int,
        planCounts: ArrayList<Int>
    ): Response<StorePlansResponse> {
        return storeEndPoint.getStorePlans(storeId, withInvisible, planCounts)
    }

}
