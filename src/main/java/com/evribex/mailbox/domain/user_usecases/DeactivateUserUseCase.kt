/*
 * Passes an Int to the repository's deactivateUser call and returns the Retrofit response carrying
 * a base response body.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class DeactivateUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BaseResponse>(errorHandler) {
    /**
     * The Int is not range-checked here, so zero or negative values reach the repository as given.
     */
    override suspend fun executeRequest(parameters: Int): Response<BaseResponse> {
        return userRepository.deactivateUser(parameters)
    }
}
