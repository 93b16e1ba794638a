/*
 * Fetches the country list from SignupRepository as a CountriesResponse. It needs no input, so its
 * parameter type is Unit.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.response.CountriesResponse
import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, CountriesResponse>(errorHandler) {

    /**
     * The Unit argument is ignored; callers pass Unit only to fit the BaseRemoteUseCase signature.
     */
    override suspend fun executeRequest(parameters: Unit) = signupRepository.getCountries()

}
