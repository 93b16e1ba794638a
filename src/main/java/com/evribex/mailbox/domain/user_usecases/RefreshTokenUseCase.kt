/*
 * Calls the repository's refreshToken, which takes no arguments, so the input type is Unit and the
 * Retrofit refresh token response is returned unchanged.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.RefreshTokenResponse
import javax.inject.Inject
import retrofit2.Response

class RefreshTokenUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, RefreshTokenResponse>(errorHandler) {

    /**
     * The Unit argument is not used, and nothing in this class stores the returned token.
     */
    override suspend fun executeRequest(parameters: Unit): Response<RefreshTokenResponse> {
        return userRepository.refreshToken()
    }
}
