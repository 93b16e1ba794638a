/*
 * Wraps the two-factor endpoints of a TwoFactorAuthApi created on first use: QR code generation,
 * enabling or disabling two-factor auth, and reading the phone number. Each call returns the raw
 * Retrofit Response.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.TwoFactorAuthApi
import com.evribex.mailbox.model.model.wrapper.AppAuthWrapper
import com.evribex.mailbox.model.response.PhoneNumberResponse
import com.evribex.mailbox.model.response.QrCodeResponse
import com.evribex.mailbox.model.response.UserResponse
import javax.inject.Inject
import retrofit2.Response

class TwoFactorAuthRepository @Inject constructor() {

    private val twoFactorAuthEndPoint: TwoFactorAuthApi by lazy {
        NetworkManager.getInstance().provideTwoFactorAuthApi()
    }

    suspend fun generateQrCode(): Response<QrCodeResponse> {
        return twoFactorAuthEndPoint.generateQrCode()
    }

    /**
     * All four wrapper fields must be non-null; a null one throws a NullPointerException at its !!
     * before the request is sent.
     */
    suspend fun enableOrDisableTwoFactorAuth(appAuthWrapper: AppAuthWrapper): Response<UserResponse> {
        return twoFactorAuthEndPoint.enableOrDisableTwoFactorAuth(
            appAuthWrapper.userId!!,
            appAuthWrapper.authTypeId!!,
            appAuthWrapper.authTypeValue!!,
            appAuthWrapper.loginCode!!
        )
    }

    suspend fun getTwoFaPhoneNumber(userId: String): Response<PhoneNumberResponse> {
        return twoFactorAuthEndPoint.getTwoFaPhoneNumber(userId)
    }

}
