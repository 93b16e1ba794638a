/*
 * Turns the two-factor repository's phone number lookup into a BaseRemoteUseCase taking a String
 * and returning a Retrofit Response of PhoneNumberResponse. The error handler is only passed to
 * the base constructor.
 */
package com.evribex.mailbox.domain.two_factor_auth_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.TwoFactorAuthRepository
import com.evribex.mailbox.model.response.PhoneNumberResponse
import javax.inject.Inject
import retrofit2.Response

class GetTwoFaPhoneNumberUseCase @Inject constructor(
    private val twoFactorAuthRepository: TwoFactorAuthRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<String, PhoneNumberResponse>(errorHandler) {

    /**
     * The String is forwarded untouched, so an empty or blank value reaches the repository as is.
     */
    override suspend fun executeRequest(parameters: String): Response<PhoneNumberResponse> {
        return twoFactorAuthRepository.getTwoFaPhoneNumber(parameters)
    }
}
