/*
 * Asks SignupRepository for the states of a country and returns a StatesResponse. It takes the
 * country code and the brand store id bundled in a StatesWrapper.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.model.wrapper.StatesWrapper
import com.evribex.mailbox.model.response.StatesResponse
import javax.inject.Inject

class GetStatesUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<StatesWrapper, StatesResponse>(errorHandler) {

    /**
     * Both wrapper fields are passed by name, and the wrapper itself is not, so only these two
     * values reach the repository.
     */
    override suspend fun executeRequest(parameters: StatesWrapper) = signupRepository.getStates(
        countryCode = parameters.countryCode,
        brandStoreId = parameters.brandStoreId
    )

}
