/*
 * Runs the account-security screen: changing the password, requesting a password reset, checking
 * the current password before biometric login is turned on, and reading a bypass flag from brand
 * settings. Each request goes to a use case through onComplete, onError and isLoading callbacks,
 * and the results reach the screen through one-shot LiveData events. Errors not handled on the
 * spot are tagged with an action string and passed to handleErrorFLow. When onRefreshTokenFinished
 * later reports that action, the matching request is sent again. The public fields are read when a
 * request is sent, so the screen must set them first.
 */
package com.evribex.mailbox.ui.security_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase
import com.evribex.mailbox.domain.user_usecases.UpdateUserFieldMapUseCase
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.SocialAuthUtils
import javax.inject.Inject

class SecurityViewModel @Inject constructor(
    private val updateUserUseCase: UpdateUserFieldMapUseCase,
    private val forgetPasswordUseCase: ForgetPasswordUseCase,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val getBrandExtraSettingsUseCase: GetBrandExtraSettingsUseCase,
) : BaseViewModel() {

    val setOldPasswordErrorLiveData by lazy { SingleLiveEvent<Int>() }
    val showSuccessDialogLiveData by lazy { SingleLiveEvent<Int>() }
    val showUserFoundDialogLiveData by lazy { SingleLiveEvent<Boolean>() }
    val showUserNotFoundDialogLiveData by lazy { SingleLiveEvent<Boolean>() }
    val showInputDialogLiveData by lazy { SingleLiveEvent<Boolean>() }
    val byPassValue by lazy { SingleLiveEvent<Boolean>() }
    val authRequestApiErrorLiveData by lazy { SingleLiveEvent<Int>() }

    val enableAndDisableBiometricSwitchLiveData by lazy { SingleLiveEvent<Boolean>() }

    var oldPassword = ""
    var newPassword = ""
    var confirmPassword = ""
    var isChangePasswordMood = false
    var userPassword: String = ""
    var loginRecaptchaToken: String? = null
    var canAuthenticate = 0
    /**
     * Picks which success message verifyPassword shows: fingerprint when true, face ID otherwise.
     */
    var isFingerPrint: Boolean = false
    private var userStoreId: String? = null
    /**
     * Goes up once for each verifyPassword call, including a call repeated after a token refresh.
     */
    var numberOfLoginAttempts = 0

    /**
     * Sends the three password fields as a string map. On success it saves the returned user under
     * USER_OBJECT and shows the password-changed dialog.
     */
    fun sendUpdatePasswordRequest() {
        val params = hashMapOf<String, String>()
        params["old_password"] = oldPassword
        params["new_password"] = newPassword
        params["confirm_password"] = confirmPassword

        updateUserUseCase.sendRequest(params) {
            onComplete {
                SharedPreferencesManager.instance.setPreferenceObject(
                    "USER_OBJECT",
                    it.user
                )
                showSuccessDialogLiveData.value = R.string.password_changed
            }
            onError {
                // Only the first error's code is checked. Code 51 marks the old-password field and
                // returns, so the generic error flow does not also run. Any other code falls
                // through to it.
                if (it.errors != null && it.errors.isNullOrEmpty().not()) {
                    when (it.errors?.get(0)?.code) {
                        // Old password is incorrect
                        51 -> {
                            setOldPasswordErrorLiveData.value = R.string.incorrect_old_password
                            return@onError
                        }
                    }
                }
                // The tag lets onRefreshTokenFinished send this request again.
                it.action = UPDATE_USER_ACTION
                handleErrorFLow(it)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    fun sendForgotPasswordRequest() {
        // user.email must be non-null here, or the !! throws before any request is sent.
        forgetPasswordUseCase.sendRequest(user.email!!) {
            onComplete {
                // A completed call that reports no success still shows a generic forgot-password
                // error message.
                if (it.isSuccess) {
                    showUserFoundDialogLiveData.value = true
                } else {
                    showMessage.value = ErrorWrapper().apply { messageId = R.string.forgot_password_error }
                }
            }
            onError {
                // Code 5 shows the user-not-found dialog. Every other error runs the generic flow
                // under FORGET_PASSWORD_ACTION.
                if (!it.errors.isNullOrEmpty() && it.errors!![0].code == 5) {
                    showUserNotFoundDialogLiveData.value = true
                } else {
                    it.action = FORGET_PASSWORD_ACTION
                    handleErrorFLow(it)
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * On success the email and the password just checked are saved as encrypted preferences and
     * the biometric switch is turned on. These saved values let a later biometric login send the
     * same credentials.
     */
    fun verifyPassword() {
        numberOfLoginAttempts++

        val authUserBody = AuthenticateBody(user.email!!).apply {
            password = userPassword
            storeId = userStoreId
            recaptchaToken = loginRecaptchaToken
            rememberMe = SocialAuthUtils.NOT_REMEMBER_ME
        }
        authenticateUserUseCase.sendRequest(authUserBody) {
            onComplete {
                showMessage.value = ErrorWrapper().apply {
                    messageId = if (isFingerPrint) R.string.biometric_data_saved_fingerprint else R.string.biometric_data_saved_face_id
                }
                enableAndDisableBiometricSwitchLiveData.value = true
                SharedPreferencesManager.instance.setPreferenceEncryptedString(
                    "AUTH_USER_EMAIL",
                    user.email
                )
                SharedPreferencesManager.instance.setPreferenceEncryptedString(
                    "AUTH_USER_PASSWORD",
                    authUserBody.password
                )
            }
            onError {
                // When errors are present, only the first code goes to handleLoginErrors, and the
                // switch is not reset. With no errors, the switch is turned off and the generic
                // flow runs under AUTH_USER_ACTION.
                if (it.errors.isNullOrEmpty().not()) {
                    handleLoginErrors(it.errors?.get(0)?.code!!)
                } else {
                    enableAndDisableBiometricSwitchLiveData.value = false
                    it.action = AUTH_USER_ACTION
                    handleErrorFLow(it)
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * The store id depends on isPackageGo. The result sets byPassValue.
     */
    fun getBrandExtraSettings(isPackageGo: Boolean) {
        val storeId = if (isPackageGo) {
            Constants.STORE_ID_298
        } else {
            Constants.STORE_ID_6
        }

        getBrandExtraSettingsUseCase.sendRequest(storeId) {
            onComplete {
                val settings = it.settings
                // App setting 90 holds the bypass flag
                val enableBypass = settings.firstOrNull { it.appSettingsId == 90 }?.settingValue
                // For example, setting 90 with value "1" gives true. A missing setting or any
                // other value gives false.
                byPassValue.value = enableBypass == "1"
            }
            onError {
                // No action is set here, so onRefreshTokenFinished has no branch that repeats this
                // request.
                handleErrorFLow(it)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * Code 5 opens the password input dialog, and 314 and 315 post reCAPTCHA messages. Any other
     * code does nothing. postValue sends the value to the main thread later, rather than setting
     * it at once.
     */
    private fun handleLoginErrors(code: Int) {
        when (code) {
            5 -> showInputDialogLiveData.value = true
            314 -> authRequestApiErrorLiveData.postValue(
                R.string.invalid_recaptcha_token
            )
            315 -> authRequestApiErrorLiveData.postValue(
                R.string.google_recaptcha_is_down
            )
        }
    }

    /**
     * The base handling runs first. Then the request whose action string matches is sent again,
     * reading the fields' current values.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        when (action) {
            UPDATE_USER_ACTION -> sendUpdatePasswordRequest()
            FORGET_PASSWORD_ACTION -> sendForgotPasswordRequest()
            AUTH_USER_ACTION -> verifyPassword()
        }
    }

    companion object {
        private const val AUTH_USER_ACTION = "auth_user_action"
        private const val FORGET_PASSWORD_ACTION = "forget_password_action"
        private const val UPDATE_USER_ACTION = "update_user_action"
    }
}
