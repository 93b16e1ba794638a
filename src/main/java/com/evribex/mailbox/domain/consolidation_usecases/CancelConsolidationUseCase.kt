/*
 * Cancels a consolidation by passing an Int to the consolidation repository and returning its
 * Retrofit response, typed as the shared BaseResponse.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

/**
 * The error handler is not kept as a field; it is only passed up to BaseRemoteUseCase.
 */
class CancelConsolidationUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BaseResponse>(errorHandler) {
    override suspend fun executeRequest(parameters: Int): Response<BaseResponse> {
        return consolidationRepository.cancelConsolidation(parameters)
    }
}
