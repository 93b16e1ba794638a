/*
 * Shared base for view models that turns server error wrappers into one-shot UI events and runs
 * the token refresh and logout requests. Subclasses pass errors to handleErrorFLow. It either
 * starts a token refresh, whose outcome comes back through onRefreshTokenFinished with the
 * original action string, or posts to one of the SingleLiveEvent fields that the screen observes.
 * The isRefreshTokenRequestSent flag ties the refresh and error paths together.
 */
package com.evribex.mailbox.bases

import androidx.lifecycle.ViewModel
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase
import com.evribex.mailbox.model.model.DeviceModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.utils.UpdateUtils
import javax.inject.Inject

open class BaseViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var logOutUseCase: LogOutUseCase
    @Inject
    lateinit var refreshTokenUseCase: RefreshTokenUseCase

    val showLoadingProgressBar: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    val showMessage : SingleLiveEvent<ErrorWrapper> by lazy { SingleLiveEvent<ErrorWrapper>() }
    val showServerDownViewLivedata: SingleLiveEvent<String> by lazy {SingleLiveEvent<String>()}
    val showForceUpdateViewLivedata: SingleLiveEvent<Unit> by lazy {SingleLiveEvent<Unit>()}
    val moveToLoginActivity: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val moveToIntroActivity: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * True only while a refresh request is outstanding; while it is set, handleErrorFLow skips all
     * classification and hands the action straight to onRefreshTokenFinished.
     */
    var isRefreshTokenRequestSent = false

    /**
     * Loaded from preferences once, on first access; later preference writes are not seen by this
     * instance.
     */
    val user: UserModel by lazy { SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java)  as UserModel}

    /**
     * Falls back to 0 when no code is stored.
     */
    val userCodeNum: Int by lazy { SharedPreferencesManager.instance.getPreferenceInt("USER_CODE_NUM", 0) }

    fun handleErrorFLow(errorWrapper: ErrorWrapper) {
            if (isRefreshTokenRequestSent) {
                onRefreshTokenFinished(errorWrapper.action)
                return
            }

            // Status 0 with error code 11 refreshes the token, with code 12 goes back to login
            if (errorWrapper.status == 0 && errorWrapper.errors != null &&
                errorWrapper.errors!!.size > 0 && errorWrapper.errors!![0].code == 11) {
                handleRefreshToken(errorWrapper.action)
            }
            else if(errorWrapper.status == 0 && errorWrapper.errors != null && errorWrapper.errors!!.size > 0 && errorWrapper.errors!![0].code == 12 )
            {
                moveToLoginActivity.value = true
            }
            else if (errorWrapper.status == 2)
            {
                // The global flag stops any view model from opening the force-update screen a
                // second time; nothing here clears it.
                if (UpdateUtils.isForceUpdateActivityOpened)
                    return
                UpdateUtils.isForceUpdateActivityOpened = true
                showForceUpdateViewLivedata.value = Unit
            }
            else if (errorWrapper.status == 3)
            {
                if (UpdateUtils.isUnderMaintenanceActivityOpened)
                    return
                UpdateUtils.isUnderMaintenanceActivityOpened = true
                // Same once-per-process guard as the force-update branch, applied to the
                // maintenance screen.
                showServerDownViewLivedata.value = errorWrapper.message
            }
            else
            {
                if (errorWrapper.errors != null && errorWrapper.errors!!.size > 0) {
                    val code = errorWrapper.errors!![0].code

                    when (code) {
                        // Code 12 only reaches this branch when status is not 0, since status 0
                        // with code 12 was already sent to login above.
                        2, 6, 12, 32 -> moveToIntroActivity.value = true
                        123 -> {errorWrapper.messageId = R.string.consent_required
                            showMessage.value = errorWrapper}
                        14 -> {
                            errorWrapper.messageId = R.string.error_item_not_found
                            showMessage.value = errorWrapper
                        }
                        15 -> {
                            errorWrapper.messageId = R.string.error_unauthorized_access
                            showMessage.value = errorWrapper
                        }
                        else -> {
                            errorWrapper.messageId = R.string.general_error
                            showMessage.value = errorWrapper
                        }
                    }
                } else {
                    errorWrapper.messageId = R.string.general_error
                    showMessage.value = errorWrapper
                }
        }
    }



    protected fun handleRefreshToken(action: String) {
        isRefreshTokenRequestSent = true
        refreshTokenUseCase.sendRequest(Unit) {
            onCompleteWithResponse {
                isRefreshTokenRequestSent = false
                val token = it.headers().get("Authorization")
                // Drops everything up to the first space, so "Bearer abc" gives "abc"; with no
                // space, indexOf returns -1 and the whole header value is kept.
                val authorization = token!!.substring(token.indexOf(" ") + 1)
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", authorization)
                onRefreshTokenFinished(action)
            }
            onError {
                // The flag is cleared first so handleErrorFLow classifies this error normally
                // instead of passing it back to onRefreshTokenFinished.
                isRefreshTokenRequestSent = false
                handleErrorFLow(it)
            }
        }
    }

    /**
     * Subclasses override this to retry the request named by action; the base class reacts only to
     * the logout action.
     */
    open fun onRefreshTokenFinished(action: String) {
        if (action == LOG_OUT_ACTION) logout()
    }

    fun logout() {
        // The device id is null when no device was stored; the logout request is sent either way.
        val deviceModel = SharedPreferencesManager.instance.getPreferenceObject("USER_DEVICE", DeviceModel::class.java)  as DeviceModel?
        val deviceId = deviceModel?.id
        logOutUseCase.sendRequest(deviceId) {
            onComplete {
                showLoadingProgressBar.value = false
                moveToIntroActivity.setValue(true)
            }
            onError {
                handleErrorFLow(it)
            }
        }
    }

    companion object {
        private const val LOG_OUT_ACTION = "logout_action"
        private const val GET_USER_ACTION = "get_user_action"
    }
}
