/*
 * Takes the same authentication body and response type as AuthenticateUserUseCase, but routes the
 * body to the repository's socialLogin call instead of login and returns its Retrofit response
 * unchanged.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.model.response.LoginResponse
import javax.inject.Inject
import retrofit2.Response

class AuthenticateUserWIthSocialAccountsUseCase @Inject constructor(
    private val userRepository: UserRepository, errorHandler: BaseNetworkErrorHandler
):BaseRemoteUseCase<AuthenticateBody, LoginResponse>(errorHandler)  {
    /**
     * The body is forwarded as is, with no field read or changed in this class.
     */
    override suspend fun executeRequest(parameters: AuthenticateBody): Response<LoginResponse> {
        return userRepository.socialLogin(parameters)

    }


}
