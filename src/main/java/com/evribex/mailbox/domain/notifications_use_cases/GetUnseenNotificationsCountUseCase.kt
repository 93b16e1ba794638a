/*
 * Queries the unseen notifications count, passing the caller's single Int straight to
 * NotificationsRepository.getUnseenNotificationsCount.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.response.UnseenNotificationsNumberResponse
import javax.inject.Inject

class GetUnseenNotificationsCountUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, UnseenNotificationsNumberResponse>(errorHandler) {

    /**
     * Shares UnseenNotificationsNumberResponse with the reset use case, so both requests produce
     * results of the same type.
     */
    override suspend fun executeRequest(parameters: Int) =
        notificationsRepository.getUnseenNotificationsCount(parameters)
}
