/*
 * Fetches notifications by forwarding a PushNotificationWrapper unchanged to
 * NotificationsRepository.getNotifications, with the injected error handler handed to the
 * superclass.
 */
package com.evribex.mailbox.domain.notifications_use_cases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.NotificationsRepository
import com.evribex.mailbox.model.model.wrapper.PushNotificationWrapper
import com.evribex.mailbox.model.response.NotificationsResponse
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<PushNotificationWrapper, NotificationsResponse>(errorHandler) {

    /**
     * With an expression body, the return type is inferred from the repository call and must match
     * the NotificationsResponse type declared on the superclass.
     */
    override suspend fun executeRequest(parameters: PushNotificationWrapper) =
        notificationsRepository.getNotifications(parameters)
}
