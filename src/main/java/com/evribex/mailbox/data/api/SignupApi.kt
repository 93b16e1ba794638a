/*
 * Declares the Retrofit calls for signing up: store details, countries and their states, a store's
 * plans, registering a lead and creating an active account. The two POSTs take the store id in the
 * path. The lead call sends the user details as form fields, and the account call sends them as a
 * request body.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.CountriesResponse
import com.evribex.mailbox.model.response.SignUpResponse
import com.evribex.mailbox.model.response.StatesResponse
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.model.response.StoreResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SignupApi {

    /**
     * Same endpoint as getStoreData below. This variant adds with_business_days, while
     * getStoreData sends no query parameters at all.
     */
    @GET("stores/{store_id}")
    suspend fun getStore(
        @Path("store_id") storeId: Int,
        @Query("with_business_days") withBusinessDays: Int
    ): Response<StoreResponse>

    @GET("countries")
    suspend fun getCountries(
    ): Response<CountriesResponse>

    /**
     * A null countryCode makes Retrofit throw, since path values can't be null. A null
     * brandStoreId just drops that parameter.
     */
    @GET("countries/{country_code}/states")
    suspend fun getStates(
        @Path("country_code") countryCode: String?,
        @Query("brand_store_id") brandStoreId: Int?
    ): Response<StatesResponse>

    @GET("stores/{store_id}")
    suspend fun getStoreData(
        @Path("store_id") storeId: Int
    ): Response<StoreResponse>

    /**
     * The fixed with_extra_data=1 and sort_by=name in the path are kept, and the dynamic
     * parameters are appended after them. For example, withInvisible 1 and planCounts [2, 5] add
     * with_invisible=1 plus two plan_counts[] entries, while null values add nothing.
     */
    @GET("stores/{store_id}/plans?with_extra_data=1&sort_by=name")
    suspend fun getStorePlans(
        @Path("store_id") storeId: Int,
        @Query("with_invisible") withInvisible: Int?,
        @Query("plan_counts[]") planCounts: ArrayList<Int>?
    ): Response<StorePlansResponse>

    /**
     * Sent as a form-encoded body. Null strings are left out, the three Int ids are always sent,
     * and the Boolean terms flag goes as true or false.
     */
    @FormUrlEncoded
    @POST("stores/{store_id}/crm/leads")
    suspend fun registerAccountLead(
        @Path("store_id") storeId: Int,
        @Field("account_type") accountType: Int,
        @Field("address_id") addressId: Int,
        @Field("plan_id") planId: Int,
        @Field("email") email: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("confirm_password") confirmPassword: String?,
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("business_name") businessName: String?,
        @Field("phone") phone: String?,
        @Field("terms_and_conditions") terms_and_condition: Boolean
    ): Response<BaseResponse>

    /**
     * Unlike the lead call, the account data goes as a request body written by the Retrofit
     * converter in use.
     */
    @POST("stores/{store_id}/accounts/actions/create-active-account")
    suspend fun createActiveAccount(
        @Path("store_id") storeId: Int,
        @Body signUpAccount: SignUpAccountModel?
    ): Response<SignUpResponse>

}
