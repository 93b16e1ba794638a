/*
 * Declares Retrofit calls for two-factor authentication: reading a user's 2FA phone number,
 * generating a QR code, and updating the user's auth type setting.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.PhoneNumberResponse
import com.evribex.mailbox.model.response.QrCodeResponse
import com.evribex.mailbox.model.response.UserResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TwoFactorAuthApi {
    @GET("users/{user_id}/2fa-phone-number")
    suspend fun getTwoFaPhoneNumber(
        @Path("user_id") userId : String?
    ) : Response<PhoneNumberResponse>

    /**
     * All values go as query parameters on a PUT with no form body. A null loginCode is omitted,
     * while a null userId makes Retrofit throw.
     */
    @PUT("users/{user_id}")
    suspend fun enableOrDisableTwoFactorAuth(
        @Path("user_id") userId : String?,
        @Query("auth_type_id") authTypeId : Int,
        @Query("auth_type_value") authTypeValue : Int,
        @Query("login_code") loginCode : String?
    ) : Response<UserResponse>

    @GET("users/actions/2fa/generate-qr-code")
    suspend fun generateQrCode() : Response<QrCodeResponse>
}
