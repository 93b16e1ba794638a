/*
 * Turns a CreateActiveAccountWrapper into a createActiveAccount call on SignupRepository and
 * returns a SignUpResponse. The network error handler is only passed on to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.model.wrapper.CreateActiveAccountWrapper
import com.evribex.mailbox.model.response.SignUpResponse
import javax.inject.Inject

class CreateActiveAccountUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<CreateActiveAccountWrapper, SignUpResponse>(errorHandler) {

    /**
     * Takes storeId and signUpAccount out of the wrapper and passes them by name, so the order of
     * the repository's parameters does not matter here.
     */
    override suspend fun executeRequest(parameters: CreateActiveAccountWrapper) = signupRepository.createActiveAccount(
        storeId = parameters.storeId,
        signUpAccount = parameters.signUpAccount
    )

}
