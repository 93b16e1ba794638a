/*
 * Reads a user's auto-scan rules and switches a single rule's settings through form fields.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.GetFilterResponse

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FilterApi {

    @FormUrlEncoded
    @PUT(APIUrls.EDIT_FILTER)
    suspend fun editFilter(
        @Path("user_id") userId: Int,
        @Path("user_defined_rule_id") id: Int,
        @FieldMap enabledFliterParams: HashMap<String, Int>): Response<BaseResponse>

    @GET(APIUrls.GET_FILTERS)
    suspend fun getAutoScanFilter(
        @Path("user_id") userId: Int,
        @Query("is_auto_scan") autoScan: Int): Response<GetFilterResponse>

}
