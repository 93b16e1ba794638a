/*
 * Adapts a verification call to BaseRemoteUseCase, from VerifyAppAuthenticatorBody to a Retrofit
 * Response of RememberCookieResponse. Unlike the other classes in this package, it calls
 * UserRepository rather than TwoFactorAuthRepository.
 */
package com.evribex.mailbox.domain.two_factor_auth_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.body.VerifyAppAuthenticatorBody
import com.evribex.mailbox.model.response.RememberCookieResponse
import javax.inject.Inject
import retrofit2.Response

class VerifyAppAuthenticatorUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<VerifyAppAuthenticatorBody, RememberCookieResponse>(errorHandler) {

    /**
     * The body is forwarded without checks, and the repository's Response is returned unchanged.
     */
    override suspend fun executeRequest(parameters: VerifyAppAuthenticatorBody): Response<RememberCookieResponse> {
        return userRepository.verifyAppAuthenticatorUser(parameters)
    }
}
