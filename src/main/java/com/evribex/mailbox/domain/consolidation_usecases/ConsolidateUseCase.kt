/*
 * Starts a consolidation with no input: the parameter type is Unit, so callers pass Unit and the
 * repository call takes no arguments.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.response.ConsolidateResponse
import javax.inject.Inject
import retrofit2.Response

class ConsolidateUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, ConsolidateResponse>(errorHandler) {
    /**
     * parameters is ignored; the result is the repository's ConsolidateResponse wrapped in a
     * Retrofit Response.
     */
    override suspend fun executeRequest(parameters: Unit): Response<ConsolidateResponse> {
        return consolidationRepository.consolidate()
    }
}
