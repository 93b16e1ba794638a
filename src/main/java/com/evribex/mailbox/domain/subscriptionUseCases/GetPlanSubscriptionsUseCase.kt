/*
 * Exposes the subscription repository's getPlanSubscriptions call as a BaseRemoteUseCase keyed by
 * an Int, producing a Retrofit Response of PlanSubscriptionsResponse. The error handler is only
 * passed on to the base class.
 */
package com.evribex.mailbox.domain.subscriptionUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SubscriptionRepository
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse
import javax.inject.Inject
import retrofit2.Response

class GetPlanSubscriptionsUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, PlanSubscriptionsResponse>(errorHandler) {

    /**
     * No validation happens here, so any Int, zero or negative included, reaches the repository as
     * given.
     */
    override suspend fun executeRequest(parameters: Int): Response<PlanSubscriptionsResponse> {
        return subscriptionRepository.getPlanSubscriptions(parameters)
    }
}
