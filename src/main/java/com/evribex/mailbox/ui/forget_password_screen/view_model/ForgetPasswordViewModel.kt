/*
 * Sends a password reset request for the current `email` through the use case and turns each
 * outcome into a one-shot UI event: a success dialog, a generic error message, a user-not-found
 * dialog, or the base class's error flow. Set `email` before calling `sendForgetPasswordRequest`.
 * Errors passed to the base flow are tagged with `FORGET_PASSWORD_ACTION`. When the base class
 * later reports `onRefreshTokenFinished` with that tag, the request is sent again.
 */
package com.evribex.mailbox.ui.forget_password_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase
import javax.inject.Inject

class ForgetPasswordViewModel @Inject constructor(private val forgetPasswordUseCase: ForgetPasswordUseCase) :
    BaseViewModel() {

    val showSuccessDialogLiveData: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }

    val showErrorDialogLiveData: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }
    var email: String = ""

    fun sendForgetPasswordRequest() {
        forgetPasswordUseCase.sendRequest(email) {
            onComplete {
                // A call that completes but is not successful shows the generic error message
                // instead of a dialog.
                if (it.isSuccess)
                    showSuccessDialogLiveData.value = R.string.forgot_password_email_sent
                else
                    showMessage.value =
                        ErrorWrapper().apply { messageId = R.string.error_occurred }

            }
            onError {
                // error code 5: no user is registered with this email
                if (!it.errors.isNullOrEmpty() && it.errors!![0].code == 5)
                    showErrorDialogLiveData.value = R.string.user_not_found
                else
                    handleErrorFLow(it.apply { action = FORGET_PASSWORD_ACTION })
            }

            // Forwards the use case's loading flag to the progress bar, so the bar is shown while
            // the request runs.
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        // Resends the request only for its own tag; other actions are handled by the base class
        // alone.
        if (action == FORGET_PASSWORD_ACTION)
            sendForgetPasswordRequest()
    }

    companion object {
        /**
         * This is the tag attached in `onError` and compared in `onRefreshTokenFinished`, so both
         * places must use this one constant.
         */
        private const val FORGET_PASSWORD_ACTION = "get_user_action"
    }

}
