/*
 * Declares Retrofit calls for push notifications: marking some read or unread, paging through a
 * user's notifications, and reading or resetting the user's unseen count. Each suspend call
 * returns a Response, so a non-2xx status arrives as a value with a null body rather than as an
 * exception.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.MarkNotificationsResponse
import com.evribex.mailbox.model.response.NotificationsCountResponse
import com.evribex.mailbox.model.response.NotificationsResponse
import com.evribex.mailbox.model.response.UnseenNotificationsNumberResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    /**
     * Each id goes as its own ids[] query parameter on the POST. A null list sends the request
     * with no ids at all.
     */
    @POST("push-notifications/actions/mark")
    suspend fun markNotificationsAsRead(
        @Query("ids[]") notificationIds: List<Int>?
    ) : Response<MarkNotificationsResponse>

    @POST("push-notifications/actions/unmark")
    suspend fun markNotificationAsUnread(
        @Query("ids[]") notificationsIds: List<Int>?
    ) : Response<MarkNotificationsResponse> //use the same response for mark response

    suspend fun getNotificationsCount(
    ) : Response<NotificationsCountResponse>

    /**
     * userId must not be null, because Retrofit rejects a null path value. The nullable filters
     * are left out when null, while page is always sent.
     */
    @GET("push-notifications/{userId}")
    suspend fun getNotifications(
        @Path("userId") userId: String?,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
        @Query("sort_order") sortOrder: String?,
        @Query("sort_by") sortBy: Int?,
        @Query("per_page") perPage: Int?,
        @Query("page") page : Int
    ) : Response<NotificationsResponse>

    @GET("push-notifications/{userId}/unseen")
    suspend fun getUnseenNotificationsCount(
        @Path("userId") userId : Int
    ) : Response<UnseenNotificationsNumberResponse>

    /**
     * Shares its response type with getUnseenNotificationsCount, so both results are parsed the
     * same way.
     */
    @POST("push-notifications/{userId}/actions/reset-unseen-count")
    suspend fun resetUnseenNotificationsNumber (
        @Path("userId") userId : Int
    ) : Response<UnseenNotificationsNumberResponse>


}
