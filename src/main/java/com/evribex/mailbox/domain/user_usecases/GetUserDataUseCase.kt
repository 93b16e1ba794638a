/*
 * Loads user data through the repository's getUser call, which takes no arguments, so the use case
 * is typed on Unit and returns the Retrofit user response as received.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.UserResponse
import javax.inject.Inject
import retrofit2.Response

class GetUserDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, UserResponse>(errorHandler) {


    /**
     * Unit is accepted only to fit the base class signature and is not used.
     */
    override suspend fun executeRequest(parameters: Unit): Response<UserResponse> {
       return userRepository.getUser()

    }


}
