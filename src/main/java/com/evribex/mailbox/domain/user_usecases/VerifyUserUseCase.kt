/*
 * Submits a verify body through the repository's verifyUser call and returns the Retrofit response
 * typed as a remember cookie response, with the error handler passed to the base class.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.body.VerifyBody
import com.evribex.mailbox.model.response.RememberCookieResponse
import javax.inject.Inject
import retrofit2.Response

class VerifyUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<VerifyBody, RememberCookieResponse>(errorHandler) {

    /**
     * The body is forwarded unchanged and the response is not inspected here.
     */
    override suspend fun executeRequest(parameters: VerifyBody): Response<RememberCookieResponse> {
        return userRepository.verifyUser(parameters)
    }
}
