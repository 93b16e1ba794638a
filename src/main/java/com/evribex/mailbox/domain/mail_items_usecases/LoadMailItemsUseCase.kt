/*
 * Loads mail items remotely by handing the whole MailItemWrapper to
 * MailItemsRepository.loadMailItems, with the injected error handler given to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.mail_items_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.MailItemsRepository
import com.evribex.mailbox.model.model.wrapper.MailItemWrapper
import com.evribex.mailbox.model.response.MailItemsFromStateResponse
import javax.inject.Inject

class LoadMailItemsUseCase @Inject constructor(
    private val mailItemsRepository: MailItemsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<MailItemWrapper, MailItemsFromStateResponse>(errorHandler) {
    /**
     * No field is unpacked here, so choosing which wrapper fields reach the request is left to the
     * repository.
     */
    override suspend fun executeRequest(parameters: MailItemWrapper) =
        mailItemsRepository.loadMailItems(parameters)
}
