/*
 * Loads store data from PickupRepository for a given StoreWrapper and returns the raw Retrofit
 * Response, passing the error handler to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.pickupUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.PickupRepository
import com.evribex.mailbox.model.model.StoreWrapper
import com.evribex.mailbox.model.response.StoreResponse
import retrofit2.Response
import javax.inject.Inject

class GetStoreDataUseCase @Inject constructor(
    private val pickupRepository: PickupRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<StoreWrapper, StoreResponse>(errorHandler) {

    /**
     * The StoreWrapper is forwarded unchanged, so any check on its contents is left to the caller
     * or the repository.
     */
    override suspend fun executeRequest(parameters: StoreWrapper): Response<StoreResponse> {
        return pickupRepository.getStoreData(parameters)
    }
}
