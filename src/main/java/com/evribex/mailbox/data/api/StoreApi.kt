/*
 * Declares Retrofit calls that read a store's plans and a brand's extra settings, each keyed by an
 * Int id in the path.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.BrandExtraSettingsResponse
import com.evribex.mailbox.model.response.StorePlansResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreApi {

    /**
     * Unlike the signup plan call, no sort_by is fixed in the path. withInvisible is a non-null
     * Int, so with_invisible is always sent.
     */
    @GET("stores/{store_id}/plans?with_extra_data=1")
    suspend fun getStorePlans(
        @Path("store_id") storeId: Int,
        @Query("with_invisible") withInvisible: Int,
        @Query("plan_counts[]") planCounts: ArrayList<Int>?
    ): Response<StorePlansResponse>

    @GET("brands/{brand_id}/extra-settings")
    suspend fun getBrandExtraSettings(
        @Path("brand_id") brandId: Int
    ): Response<BrandExtraSettingsResponse>

}
