/*
 * Wraps the subscription repository's upgrade-fee lookup as a BaseRemoteUseCase from
 * UpgradeAnnualPlanFeesWrapper to PlanUpgradeFeesResponse. The constructor's error handler is not
 * kept in this class and is only forwarded to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.subscriptionUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SubscriptionRepository
import com.evribex.mailbox.model.model.UpgradeAnnualPlanFeesWrapper
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse
import javax.inject.Inject
import retrofit2.Response

class GetPlanUpgradeFees @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<UpgradeAnnualPlanFeesWrapper, PlanUpgradeFeesResponse>(errorHandler) {

    /**
     * Returns whatever Response the repository produces, unread, so any handling of status or body
     * rests outside this class.
     */
    override suspend fun executeRequest(parameters: UpgradeAnnualPlanFeesWrapper): Response<PlanUpgradeFeesResponse> {
        return subscriptionRepository.getPlanUpgradeFees(parameters)
    }
}
