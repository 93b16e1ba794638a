/*
 * Covers plan listing, plan changes, upgrade fee quotes, cancelling a proposed plan and listing
 * subscriptions. It unwraps the model wrappers into the separate arguments that SubscriptionApi
 * expects. The API is created on first use, and every call returns the raw Retrofit Response.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.SubscriptionApi
import com.evribex.mailbox.model.model.ChangePlanWrapper
import com.evribex.mailbox.model.model.UpgradeAnnualPlanFeesWrapper
import com.evribex.mailbox.model.model.wrapper.PlansWrapper
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse
import com.evribex.mailbox.model.response.StorePlansResponse
import javax.inject.Inject
import retrofit2.Response

class SubscriptionRepository @Inject constructor() {

    private val plansEndPoint: SubscriptionApi by lazy {
        NetworkManager.getInstance().provideSubscriptionApi()
    }


    /**
     * planCounts must be set before this call, because the !! throws a NullPointerException when
     * it is null, before any request is made.
     */
    suspend fun getPlans(plansWrapper: PlansWrapper): Response<StorePlansResponse> {
        return plansEndPoint.getPlans(
            plansWrapper.storeId,
            plansWrapper.withInvisible,
            plansWrapper.planCounts!!
        )
    }

    /**
     * Only accountId and planId are read from the wrapper, in that order; getPlanUpgradeFees below
     * reads the same two fields from its own wrapper type.
     */
    suspend fun changePlan(changePlanWrapper: ChangePlanWrapper): Response<BaseResponse> {
        return plansEndPoint.changePlan(changePlanWrapper.accountId, changePlanWrapper.planId)
    }

    suspend fun getPlanUpgradeFees(upgradeAnnualPlanFeesWrapper: UpgradeAnnualPlanFeesWrapper): Response<PlanUpgradeFeesResponse> {
        return plansEndPoint.getPlanUpgradeFees(
            upgradeAnnualPlanFeesWrapper.accountId,
            upgradeAnnualPlanFeesWrapper.planId
        )
    }

    suspend fun cancelProposedPlan(accountId: Int): Response<BaseResponse> {
        return plansEndPoint.cancelProposedPlan(accountId)
    }

    suspend fun getPlanSubscriptions(accountId: Int): Response<PlanSubscriptionsResponse> {
        return plansEndPoint.getPlanSubscriptions(accountId)
    }

}
