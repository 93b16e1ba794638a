/*
 * Requests picked-up items from PickupRepository with a PickupRequestWrapper and returns its
 * Retrofit Response, and the error handler only goes to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.pickupUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.PickupRepository
import com.evribex.mailbox.model.model.wrapper.PickupRequestWrapper
import com.evribex.mailbox.model.response.PickedUpItemsResponse
import retrofit2.Response
import javax.inject.Inject

class GetPickupItemsUseCase @Inject constructor(
    private val pickupRepository: PickupRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<PickupRequestWrapper, PickedUpItemsResponse>(errorHandler) {

    /**
     * The wrapper goes to the repository as it is, and this class neither builds nor checks any of
     * its fields.
     */
    override suspend fun executeRequest(parameters: PickupRequestWrapper): Response<PickedUpItemsResponse> {
        return pickupRepository.getPickupItems(parameters)
    }
}
