/*
 * Fetches a single mail item from PickupRepository as a Retrofit Response, with the injected error
 * handler handed up to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.pickupUseCases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.PickupRepository
import com.evribex.mailbox.model.response.MailItemResponse
import retrofit2.Response
import javax.inject.Inject

class GetMailItemUseCase @Inject constructor(
    private val pickupRepository: PickupRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<Int, MailItemResponse>(errorHandler) {

    /**
     * The Int is passed to the repository unchanged, and nothing here checks its range.
     */
    override suspend fun executeRequest(parameters: Int): Response<MailItemResponse> {
        return pickupRepository.getMailItem(parameters)
    }
}
