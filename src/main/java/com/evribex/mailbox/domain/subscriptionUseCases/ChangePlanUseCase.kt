/*
 * Adapts the subscription repository's changePlan call to BaseRemoteUseCase, taking a
 * ChangePlanWrapper and yielding a Retrofit Response of BaseResponse. The error handler is not
 * stored here and is only forwarded to the base constructor.
 */
package com.evribex.mailbox.domain.subscriptionUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SubscriptionRepository
import com.evribex.mailbox.model.model.ChangePlanWrapper
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class ChangePlanUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<ChangePlanWrapper, BaseResponse>(errorHandler) {
    /**
     * The wrapper goes to the repository without being read or checked by this class.
     */
    override suspend fun executeRequest(parameters: ChangePlanWrapper): Response<BaseResponse> {
        return subscriptionRepository.changePlan(parameters)
    }
}
