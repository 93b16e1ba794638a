/*
 * Retries authentication with an empty username and password plus the optional store id, driving
 * the shared loading flag from BaseViewModel.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view_model

import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase
import com.evribex.mailbox.model.model.body.AuthenticateBody
import javax.inject.Inject

class UnderMaintenanceViewModel @Inject constructor(
    private val authenticateUserUseCase: AuthenticateUserUseCase
) : BaseViewModel() {

    fun tryReconnect(storeId: String?) {
        val requestBody = AuthenticateBody("").apply {
            password = ""
            this.storeId = storeId
        }

        // The loader is raised before the request is sent.
        showLoadingProgressBar.value = true
        authenticateUserUseCase.sendRequest(requestBody) {
            onComplete {}

            onError {
                // Status 3 only hides the loader and leaves the user on this screen; any other
                // error status logs out.
                if (it.status != 3) logout()
                else showLoadingProgressBar.value = false
            }
        }
    }
}
