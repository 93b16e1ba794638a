/*
 * Adapts the subscription repository's getPlans call to BaseRemoteUseCase, mapping a PlansWrapper
 * to a Retrofit Response of StorePlansResponse. The error handler is only handed to the base
 * constructor and not stored here.
 */
package com.evribex.mailbox.domain.subscriptionUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SubscriptionRepository
import com.evribex.mailbox.model.model.wrapper.PlansWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import javax.inject.Inject
import retrofit2.Response

class GetPlansUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<PlansWrapper, StorePlansResponse>(errorHandler) {
    /**
     * The wrapper is forwarded as given, and the repository's Response comes back unchanged.
     */
    override suspend fun executeRequest(parameters: PlansWrapper): Response<StorePlansResponse> {
        return subscriptionRepository.getPlans(parameters)
    }

}
