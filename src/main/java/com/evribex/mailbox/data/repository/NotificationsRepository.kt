/*
 * Notification layer over NotificationsApi, covering counts, paged listing, read and unread
 * marking, and the unseen counter. Each method passes its arguments straight through and returns
 * the raw Retrofit Response. resetUnseenNotificationsNumber() and getUnseenNotificationsCount()
 * share a response type, so callers can read the counter the same way after either call.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.NotificationsApi
import com.evribex.mailbox.model.model.wrapper.PushNotificationWrapper
import com.evribex.mailbox.model.response.MarkNotificationsResponse
import com.evribex.mailbox.model.response.NotificationsCountResponse
import com.evribex.mailbox.model.response.NotificationsResponse
import com.evribex.mailbox.model.response.UnseenNotificationsNumberResponse
import javax.inject.Inject
import retrofit2.Response

class NotificationsRepository @Inject constructor() {
    private val notificationsEndPoint: NotificationsApi by lazy { NetworkManager.getInstance().provideNotificationsApi() }

    suspend fun getNotificationsCount(): Response<NotificationsCountResponse> {
        return notificationsEndPoint.getNotificationsCount()
    }

    /**
     * Flattens seven wrapper fields into positional arguments: user id, date range, sort order,
     * sort field, page size and page number. Swapping two same-typed values would compile but send
     * the wrong query.
     */
    suspend fun getNotifications(parameters: PushNotificationWrapper): Response<NotificationsResponse> {
        return notificationsEndPoint.getNotifications(
            parameters.userId, parameters.fromDate,
            parameters.toDate, parameters.sortOrder, parameters.sortBy,
            parameters.perPage, parameters.page
        )
    }

    /**
     * The id list is forwarded as is, including an empty list, and nothing here removes
     * duplicates.
     */
    suspend fun markNotificationsAsRead(ids: List<Int>): Response<MarkNotificationsResponse> {
        return notificationsEndPoint.markNotificationsAsRead(ids)
    }

    suspend fun markNotificationAsUnread(ids: List<Int>): Response<MarkNotificationsResponse> {
        return notificationsEndPoint.markNotificationAsUnread(ids)
    }

    /**
     * Unlike getNotificationsCount(), the unseen-counter calls are tied to one user id.
     */
    suspend fun resetUnseenNotificationsNumber(userId: Int): Response<UnseenNotificationsNumberResponse> {
        return notificationsEndPoint.resetUnseenNotificationsNumber(userId)
    }

    suspend fun getUnseenNotificationsCount(userId: Int): Response<UnseenNotificationsNumberResponse> {
        return notificationsEndPoint.getUnseenNotificationsCount(userId)
    }
}
