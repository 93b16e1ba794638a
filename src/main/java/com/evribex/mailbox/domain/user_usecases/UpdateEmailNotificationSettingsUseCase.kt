/*
 * Sends caller-supplied email notification settings for the user saved in shared preferences,
 * reading that user's code number afresh on every call.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.body.EmailNotificationSettingRequest
import com.evribex.mailbox.model.response.UserResponse
import javax.inject.Inject
import retrofit2.Response

class UpdateEmailNotificationSettingsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<EmailNotificationSettingRequest, UserResponse>(errorHandler) {

    /**
     * The lookup uses the "USER_OBJECT" key and casts to UserModel; if nothing is stored the cast
     * throws, and a null userCodeNum throws at the non-null assertion, both before any request is
     * made.
     */
    override suspend fun executeRequest(parameters: EmailNotificationSettingRequest): Response<UserResponse> {
        return userRepository.updateUserEmailNotification(
            (SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT", UserModel::class.java
            ) as UserModel).userCodeNum!!, parameters
        )
    }
}
