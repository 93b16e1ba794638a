/*
 * Passes an authentication body to the repository's login call and returns the Retrofit response
 * typed as a login response; the injected error handler goes only to the base class.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.model.response.LoginResponse
import javax.inject.Inject
import retrofit2.Response

class AuthenticateUserUseCase  @Inject constructor(
    private val userRepository: UserRepository, errorHandler: BaseNetworkErrorHandler
): BaseRemoteUseCase<AuthenticateBody,LoginResponse>(errorHandler) {
    /**
     * Neither the body nor the response is checked here.
     */
    override suspend fun executeRequest(parameters: AuthenticateBody): Response<LoginResponse> {
       return userRepository.login(parameters)
    }



}
