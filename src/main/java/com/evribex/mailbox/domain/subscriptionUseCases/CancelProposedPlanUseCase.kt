/*
 * Turns the subscription repository's cancel-proposed-plan call into a BaseRemoteUseCase with an
 * Int parameter and a BaseResponse result, handing the error handler on to the base class.
 */
package com.evribex.mailbox.domain.subscriptionUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SubscriptionRepository
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class CancelProposedPlanUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BaseResponse>(errorHandler) {
    /**
     * Passes the Int through unchanged and returns the repository's Response as is, with no checks
     * on this side.
     */
    override suspend fun executeRequest(parameters: Int): Response<BaseResponse> {
        return subscriptionRepository.cancelProposedPlan(parameters)
    }

}
