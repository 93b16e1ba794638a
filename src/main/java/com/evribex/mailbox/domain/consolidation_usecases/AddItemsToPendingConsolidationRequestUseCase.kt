/*
 * Asks the server to add items to a pending consolidation request through the consolidation
 * repository, and returns the raw Retrofit response.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.response.ConsolidateResponse
import javax.inject.Inject
import retrofit2.Response

class AddItemsToPendingConsolidationRequestUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, ConsolidateResponse>(errorHandler) {
    /**
     * The Int goes to the repository unchanged. The response status and body are not read here, so
     * any success check happens outside this method.
     */
    override suspend fun executeRequest(parameters: Int): Response<ConsolidateResponse> {
        return consolidationRepository.addItemsToConsolidationRequest(parameters)
    }
}
