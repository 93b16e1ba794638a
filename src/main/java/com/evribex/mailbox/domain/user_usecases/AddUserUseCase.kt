/*
 * Sends a user wrapper to the repository's addUser call and returns its Retrofit response with a
 * base response body; the injected error handler is passed only to the base class.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.wrapper.UserWrapper
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class AddUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler) : BaseRemoteUseCase<UserWrapper, BaseResponse>(errorHandler) {

    /**
     * The wrapper goes through unchanged and the response comes back as received.
     */
    override suspend fun executeRequest(parameters: UserWrapper): Response<BaseResponse> {
        return userRepository.addUser(parameters)
    }
}
