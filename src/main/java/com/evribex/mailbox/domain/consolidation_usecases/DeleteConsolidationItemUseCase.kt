/*
 * Deletes one item from a consolidation by forwarding a DeleteConsolidationItemBody to the
 * consolidation repository and returning the raw Retrofit response.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.model.body.DeleteConsolidationItemBody
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class DeleteConsolidationItemUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<DeleteConsolidationItemBody, BaseResponse>(errorHandler) {
    /**
     * Unlike the Int-based consolidation use cases, this passes the whole body object as is, so
     * its fields reach the repository without being checked or changed here.
     */
    override suspend fun executeRequest(parameters: DeleteConsolidationItemBody): Response<BaseResponse> {
        return consolidationRepository.deleteConsolidationItem(parameters)
    }
}
