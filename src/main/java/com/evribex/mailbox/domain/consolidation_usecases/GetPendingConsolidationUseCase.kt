/*
 * Loads pending consolidation requests by passing a GetPendingConsolidationRequestsWrapper to the
 * consolidation repository and returning its ConsolidationResponse in a Retrofit Response.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.model.wrapper.GetPendingConsolidationRequestsWrapper
import com.evribex.mailbox.model.response.ConsolidationResponse
import javax.inject.Inject
import retrofit2.Response

class GetPendingConsolidationUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<GetPendingConsolidationRequestsWrapper, ConsolidationResponse>(errorHandler) {
    /**
     * The response type is ConsolidationResponse, not the ConsolidateResponse that
     * ConsolidateUseCase and AddItemsToPendingConsolidationRequestUseCase return. The wrapper is
     * passed whole rather than unpacked into fields.
     */
    override suspend fun executeRequest(parameters: GetPendingConsolidationRequestsWrapper): Response<ConsolidationResponse> {
        return consolidationRepository.getPendingConsolidation(parameters)
    }
}
