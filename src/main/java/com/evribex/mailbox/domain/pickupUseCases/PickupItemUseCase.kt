/*
 * Sends a PickupRequestBody to PickupRepository.pickupItem and returns the Retrofit Response of
 * ActionsResponse, while the error handler is handed to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.pickupUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.PickupRepository
import com.evribex.mailbox.model.model.body.PickupRequestBody
import com.evribex.mailbox.model.response.ActionsResponse
import retrofit2.Response
import javax.inject.Inject

class PickupItemUseCase @Inject constructor(
    private val pickupRepository: PickupRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<PickupRequestBody, ActionsResponse>(errorHandler) {

    /**
     * Unlike the other pickup use cases, this call carries a request body rather than an id or a
     * wrapper.
     */
    override suspend fun executeRequest(parameters: PickupRequestBody): Response<ActionsResponse> {
        return pickupRepository.pickupItem(parameters)
    }
}
