/*
 * Exposes the two-factor repository's single enable-or-disable call as a BaseRemoteUseCase from
 * AppAuthWrapper to a Retrofit Response of UserResponse. The error handler goes only to the base
 * class.
 */
package com.evribex.mailbox.domain.two_factor_auth_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.TwoFactorAuthRepository
import com.evribex.mailbox.model.model.wrapper.AppAuthWrapper
import com.evribex.mailbox.model.response.UserResponse
import javax.inject.Inject
import retrofit2.Response

class EnableOrDisableTwoFactorAuthUseCase @Inject constructor(
    private val twoFactorAuthRepository: TwoFactorAuthRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<AppAuthWrapper, UserResponse>(errorHandler) {
    /**
     * This class never branches: the same call serves both directions, so whatever decides between
     * enabling and disabling travels inside the wrapper.
     */
    override suspend fun executeRequest(parameters: AppAuthWrapper): Response<UserResponse> {
        return twoFactorAuthRepository.enableOrDisableTwoFactorAuth(parameters)
    }

}
