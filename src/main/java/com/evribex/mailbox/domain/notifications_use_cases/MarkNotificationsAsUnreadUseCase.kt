/*
 * Mirrors the mark-as-read use case, with the same List of Int input and MarkNotificationsResponse
 * result, but forwards the list to markNotificationAsUnread.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.response.MarkNotificationsResponse
import javax.inject.Inject

class MarkNotificationsAsUnreadUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<List<Int>, MarkNotificationsResponse>(errorHandler) {

    /**
     * The repository method has a singular name yet receives the whole list, so every value is
     * sent in one call.
     */
    override suspend fun executeRequest(parameters: List<Int>) =
        notificationsRepository.markNotificationAsUnread(parameters)
}
