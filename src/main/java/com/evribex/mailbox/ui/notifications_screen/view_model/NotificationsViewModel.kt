package com.evribex.mailbox.ui.notifications_screen.view_model

import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.notifications_use_cases.GetNotificationsUseCase
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsUnreadUseCase
import com.evribex.mailbox.domain.notifications_use_cases.ResetUnseenNotificationsNumberUseCase
import com.evribex.mailbox.model.model.NotificationExtraDataModel
import com.evribex.mailbox.model.model.wrapper.PushNotificationWrapper
import com.evribex.mailbox.model.response.NotificationItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The signed-in user's notifications, a page at a time, and marking one read or unread. Loading the
 * first page also resets the user's unseen-notifications count.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase,
    private val markNotificationsAsUnreadUseCase: MarkNotificationsAsUnreadUseCase,
    private val resetUnseenNotificationsNumberUseCase: ResetUnseenNotificationsNumberUseCase
) : BaseViewModel() {

    companion object {
        private const val GET_NOTIFICATIONS_ACTION = "get_notifications_action"
        private const val MARK_AS_READ_ACTION = "mark_as_read_action"
        private const val MARK_AS_UNREAD_ACTION = "mark_as_unread_action"
        private const val RESET_UNSEEN_ACTION = "reset_unseen_action"

        // errors[0].code of a notification that no longer exists
        private const val NOTIFICATION_NOT_FOUND_CODE = 14
    }

    /**
     * The page last requested; 0 before the first one. Setting it back to 0 reloads from the first
     * page.
     */
    var currentPage = 0
    var isLastPage = false
    var isLoadingNextPage = false

    var selectedNotification: NotificationItem? = null
    var selectedNotificationPosition = -1

    /** The id of the notification that was marked read or unread last. */
    private var lastMarkedNotificationId = 0

    /** Each page as it arrives; currentPage tells which one it is. */
    val notificationsList: SingleLiveEvent<List<NotificationItem>> by lazy { SingleLiveEvent() }
    val markNotificationsAsReadLiveData: SingleLiveEvent<Int?> by lazy { SingleLiveEvent() }
    val markNotificationAsUnreadLiveData: SingleLiveEvent<Int?> by lazy { SingleLiveEvent() }
    val notificationNotFoundLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val resetUnseenNotificationsLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val showIsLoadingIconLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * Requests the page after currentPage.
     */
    fun getNotificationsList() {
        currentPage++
        if (currentPage == 1) {
            isLastPage = false
        }
        getNotificationsUseCase.sendRequest(
            PushNotificationWrapper(userId = userCodeNum.toString(), page = currentPage)
        ) {
            onComplete { response ->
                val page = response.data
                isLastPage = page.currentPage >= page.lastPage
                notificationsList.value = page.notifications
                if (currentPage == 1) {
                    resetUnseenNotifications()
                }
            }
            onError {
                // The next call increments again, so step back to ask for the failed page again
                currentPage--
                it.action = GET_NOTIFICATIONS_ACTION
                handleErrorFLow(it)
            }
            isLoading {
                isLoadingNextPage = it
                // The refresh indicator is for the first page; later pages load under the list.
                if (currentPage <= 1) {
                    showIsLoadingIconLiveData.value = it
                }
            }
        }
    }

    fun markNotificationAsRead(notificationId: Int) {
        lastMarkedNotificationId = notificationId
        markNotificationsAsReadUseCase.sendRequest(listOf(notificationId)) {
            onComplete { response ->
                // A notification missing from the answer no longer exists.
                val marked = response.data.firstOrNull { it.id == notificationId }
                if (marked != null) markNotificationsAsReadLiveData.value = marked.id
                else notificationNotFoundLiveData.value = true
            }
            onError {
                it.action = MARK_AS_READ_ACTION
                handleMarkError(it)
            }
            isLoading { showLoadingProgressBar.value = it }
        }
    }

    fun markNotificationAsUnread(notificationId: Int) {
        lastMarkedNotificationId = notificationId
        markNotificationsAsUnreadUseCase.sendRequest(listOf(notificationId)) {
            onComplete { response ->
                val marked = response.data.firstOrNull { it.id == notificationId }
                if (marked != null) markNotificationAsUnreadLiveData.value = marked.id
                else notificationNotFoundLiveData.value = true
            }
            onError {
                it.action = MARK_AS_UNREAD_ACTION
                handleMarkError(it)
            }
            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * The user has now seen every notification: the unseen count goes back to 0, and the screen
     * clears the app's notifications from the system tray.
     */
    private fun resetUnseenNotifications() {
        resetUnseenNotificationsNumberUseCase.sendRequest(userCodeNum) {
            onComplete {
                resetUnseenNotificationsLiveData.value = true
            }
            onError {
                it.action = RESET_UNSEEN_ACTION
                handleErrorFLow(it)
            }
        }
    }

    private fun handleMarkError(errorWrapper: com.evribex.mailbox.bases.common.ErrorWrapper) {
        if (errorWrapper.errors?.firstOrNull()?.code == NOTIFICATION_NOT_FOUND_CODE) {
            notificationNotFoundLiveData.value = true
        } else {
            handleErrorFLow(errorWrapper)
        }
    }

    /**
     * The extra data of a notification, a JSON object whose "type" tells what it is about: a mail
     * item (1, 2, 6, 7), a shipment (4) or a pickup (5). Null for other types or unreadable data.
     */
    fun getExtraDataObject(extraDataJsonString: String): NotificationExtraDataModel? {
        return try {
            val gson = Gson()
            val json = gson.fromJson(extraDataJsonString, JsonObject::class.java) ?: return null
            val type = json.get("type")?.asInt ?: return null
            when (type) {
                1, 2, 6, 7 -> gson.fromJson(json, NotificationExtraDataModel.ExtraDataModel::class.java)
                4 -> gson.fromJson(json, NotificationExtraDataModel.ShipmentExtraDataModel::class.java)
                5 -> gson.fromJson(json, NotificationExtraDataModel.PickUpExtraDataModel::class.java)
                else -> null
            }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        } catch (e: NumberFormatException) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_NOTIFICATIONS_ACTION -> {
                // The same page again, now with the new token.
                getNotificationsList()
            }
            MARK_AS_READ_ACTION -> markNotificationAsRead(lastMarkedNotificationId)
            MARK_AS_UNREAD_ACTION -> markNotificationAsUnread(lastMarkedNotificationId)
            RESET_UNSEEN_ACTION -> resetUnseenNotifications()
        }
    }
}
