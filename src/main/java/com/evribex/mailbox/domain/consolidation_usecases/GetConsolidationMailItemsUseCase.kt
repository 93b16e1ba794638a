/*
 * Fetches the mail items of a consolidation by handing an Int to the consolidation repository and
 * returning its MailItemsFromStateResponse.
 */
package com.evribex.mailbox.domain.consolidation_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.ConsolidationRepository
import com.evribex.mailbox.model.response.MailItemsFromStateResponse
import javax.inject.Inject
import retrofit2.Response

class GetConsolidationMailItemsUseCase @Inject constructor(
    private val consolidationRepository: ConsolidationRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, MailItemsFromStateResponse>(errorHandler) {
    /**
     * The Int is forwarded unchanged, and the Response is returned without checking isSuccessful
     * or reading the body.
     */
    override suspend fun executeRequest(parameters: Int): Response<MailItemsFromStateResponse> =
        consolidationRepository.getConsolidationMailItems(parameters)
}
