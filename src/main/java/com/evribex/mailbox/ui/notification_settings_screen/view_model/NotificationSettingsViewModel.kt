/*
 * Sends the user's seven email notification toggles to the server and then refreshes the locally
 * stored user. updateNotificationSettings builds the request into a field and calls sendRequest.
 * On success, sendRequest shows a confirmation message and starts getUser, which writes the
 * returned user to shared preferences. Each failure is tagged with an action string before it goes
 * to the base error flow. When the base reports that a token refresh has finished for that action,
 * onRefreshTokenFinished re-runs the matching request.
 */
package com.evribex.mailbox.ui.notification_settings_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.domain.user_usecases.UpdateEmailNotificationSettingsUseCase
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.body.EmailNotificationSettingRequest
import com.evribex.mailbox.model.model.body.EmailNotificationSettingsBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val updateEmailNotificationSettingsUseCase: UpdateEmailNotificationSettingsUseCase,
    private val getUserDataUseCase: GetUserDataUseCase
) : BaseViewModel() {

    companion object {
        /**
         * These tags are attached to errors, and onRefreshTokenFinished reads them back to decide
         * which request to repeat.
         */
        private const val UPDATE_NOTIFICATION_ACTION = "update_notification_action"
        private const val GET_USER_DATA_ACTION = "get_user_data_action"
    }

    lateinit var currentUser: UserModel
    /**
     * The body is kept in a field so that sendRequest can resend the same settings after a token
     * refresh with no arguments. Because it is lateinit, sendRequest must not run before
     * updateNotificationSettings has assigned it.
     */
    private lateinit var body: EmailNotificationSettingRequest

    fun updateNotificationSettings(
        newMail: Boolean,
        newMailExterior: Boolean,
        openScan: Boolean,
        openScanExterior: Boolean,
        openScanPdf: Boolean,
        forward: Boolean,
        billing: Boolean
    ) {
        body = EmailNotificationSettingRequest(
            emailNotificationSetting = EmailNotificationSettingsBody(
                newMail = newMail,
                newMailExterior = newMailExterior,
                openScan = openScan,
                openScanExterior = openScanExterior,
                openScanPdf = openScanPdf,
                forward = forward,
                billing = billing
            )
        )
        sendRequest()
    }

    private fun sendRequest() {
        updateEmailNotificationSettingsUseCase.sendRequest(body)
        {
            onComplete {
                // A success message travels through the same ErrorWrapper type and showMessage
                // channel that errors use, filled with only a string resource id.
                val errorWrapper = ErrorWrapper().apply {
                    this.messageId = R.string.notifications_success_message
                }
                showMessage.value = errorWrapper
                getUser() // to save updated data in shared P
            }

            onError {
                it.action = UPDATE_NOTIFICATION_ACTION
                handleErrorFLow(it)
            }

            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    private fun getUser() {
        getUserDataUseCase.sendRequest(Unit) {
            onComplete {
                // The user is written under the key "USER_OBJECT", overwriting any earlier stored
                // copy.
                SharedPreferencesManager.instance
                    .setPreferenceObject("USER_OBJECT", it.user)
            }

            onError {
                it.action = GET_USER_DATA_ACTION
                handleErrorFLow(it)
            }
        }
    }

    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        // Any action other than these two tags is ignored, so nothing is repeated for it.
        when (action) {
            UPDATE_NOTIFICATION_ACTION -> sendRequest()

            GET_USER_DATA_ACTION -> getUser()
        }
    }

}
