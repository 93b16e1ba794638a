/*
 * Declares Retrofit calls for an account's plan: listing a store's plans, reading the fees for
 * switching to a plan, changing the plan, cancelling a proposed plan and reading the account's
 * subscriptions. Every call except getPlans is keyed by the account id in the path.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse
import com.evribex.mailbox.model.response.StorePlansResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {

    @GET("stores/{store_id}/plans?with_extra_data=1&sort_by=name")
    suspend fun getPlans(
        @Path("store_id") storeId: Int,
        @Query("with_invisible") withInvisible: Int,
        @Query("plan_counts[]") planCounts: ArrayList<Int>?
    ): Response<StorePlansResponse>

    /**
     * Sends plan_id as a form field. getPlanUpgradeFees below takes the same plan id as a query
     * parameter instead.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/actions/change-plan")
    suspend fun changePlan(
        @Path("account_id") accountId: Int,
        @Field("plan_id") planId: Int
    ): Response<BaseResponse>

    /**
     * No fields or body are sent, so the account id in the path is the only input.
     */
    @POST("accounts/{account_id}/actions/cancel-proposed-plan")
    suspend fun cancelProposedPlan(
        @Path("account_id") accountId: Int
    ): Response<BaseResponse>

    @GET("accounts/{account_id}/plan-subscriptions")
    suspend fun getPlanSubscriptions(
        @Path("account_id") accountId: Int
    ): Response<PlanSubscriptionsResponse>


    /**
     * Both ids are non-null Ints, so plan_id is always present in the query.
     */
    @GET("accounts/{account_id}/actions/change-plan-fees")
    suspend fun getPlanUpgradeFees(
        @Path("account_id") accountId: Int,
        @Query("plan_id") planId : Int
    ): Response<PlanUpgradeFeesResponse>
}
