/*
 * Sends a whole user wrapper to the repository's updateUser call and returns a user response,
 * unlike AddUserUseCase, which takes the same wrapper type but gets back a base response.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.wrapper.UserWrapper
import com.evribex.mailbox.model.response.UserResponse
import javax.inject.Inject
import retrofit2.Response

class UpdateUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
        errorHandler: BaseNetworkErrorHandler
): BaseRemoteUseCase<UserWrapper, UserResponse>(errorHandler){
    /**
     * No stored user code number is read here, unlike UpdateUserFieldMapUseCase; only the wrapper
     * is sent.
     */
    override suspend fun executeRequest(parameters: UserWrapper): Response<UserResponse> {
        return userRepository.updateUser(parameters)

    }


}
