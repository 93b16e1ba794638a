/*
 * Fetches the notification count from NotificationsRepository. The input type is Unit because the
 * request takes no arguments.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.response.NotificationsCountResponse
import javax.inject.Inject

class GetNotificationsCountUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, NotificationsCountResponse>(errorHandler) {

    /**
     * The Unit parameter is ignored; callers pass Unit only to satisfy the generic input type of
     * BaseRemoteUseCase.
     */
    override suspend fun executeRequest(parameters: Unit) =
        notificationsRepository.getNotificationsCount()
}
