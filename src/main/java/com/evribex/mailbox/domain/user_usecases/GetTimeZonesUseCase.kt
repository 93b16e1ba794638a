/*
 * Fetches the time zone list through the repository's getTimezones call, which takes no arguments,
 * so the input type is Unit and the Retrofit response is returned as received.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.TimezonesResponse
import javax.inject.Inject
import retrofit2.Response

class GetTimeZonesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, TimezonesResponse>(errorHandler) {

    /**
     * The parameters argument is not used.
     */
    override suspend fun executeRequest(parameters: Unit): Response<TimezonesResponse> {
        return userRepository.getTimezones()
    }
}
