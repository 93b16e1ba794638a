/*
 * Wraps the two-factor repository's QR code generation as a BaseRemoteUseCase with no real input,
 * returning a Retrofit Response of QrCodeResponse. The error handler is only forwarded to the base
 * class.
 */
package com.evribex.mailbox.domain.two_factor_auth_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.TwoFactorAuthRepository
import com.evribex.mailbox.model.response.QrCodeResponse
import javax.inject.Inject
import retrofit2.Response

class GenerateQrCodeUseCase @Inject constructor(
    private val twoFactorAuthRepository: TwoFactorAuthRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, QrCodeResponse>(errorHandler) {
    /**
     * The Unit parameter is ignored because the repository call takes no arguments; Unit exists
     * only to fit the base class's type parameter.
     */
    override suspend fun executeRequest(parameters: Unit): Response<QrCodeResponse> {
        return twoFactorAuthRepository.generateQrCode()
    }

}
