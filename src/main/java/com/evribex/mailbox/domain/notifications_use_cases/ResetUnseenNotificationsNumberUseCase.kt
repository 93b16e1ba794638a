/*
 * Resets the unseen notifications number through NotificationsRepository, forwarding the caller's
 * Int unchanged.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.response.UnseenNotificationsNumberResponse
import javax.inject.Inject

class ResetUnseenNotificationsNumberUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, UnseenNotificationsNumberResponse>(errorHandler) {

    /**
     * Takes the same Int input and returns the same UnseenNotificationsNumberResponse type as the
     * count query, so callers can handle both results alike.
     */
    override suspend fun executeRequest(parameters: Int) =
        notificationsRepository.resetUnseenNotificationsNumber(parameters)
}
