/*
 * Marks notifications as read by passing a list of Int values unchanged to
 * NotificationsRepository.markNotificationsAsRead.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.response.MarkNotificationsResponse
import javax.inject.Inject

class MarkNotificationsAsReadUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<List<Int>, MarkNotificationsResponse>(errorHandler) {

    /**
     * The list is not checked, deduplicated or filtered here, so an empty or repeated list reaches
     * the repository as given.
     */
    override suspend fun executeRequest(parameters: List<Int>) =
        notificationsRepository.markNotificationsAsRead(parameters)
}
