/*
 * Forwards user, login, two-factor and settings calls to a UserApi instance and returns each raw
 * Retrofit Response, leaving success checks and body parsing to callers. Each method makes exactly
 * one endpoint call and keeps no state of its own. The only shared state is the lazily created API
 * instance. Login and social login change their input the most: login turns rememberMe into a
 * boolean, while socialLogin chooses one of three provider endpoints.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.UserApi
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.model.model.body.EmailNotificationSettingRequest
import com.evribex.mailbox.model.model.body.VerifyAppAuthenticatorBody
import com.evribex.mailbox.model.model.body.VerifyBody
import com.evribex.mailbox.model.model.wrapper.TwoFAPhoneNumWrapper
import com.evribex.mailbox.model.model.wrapper.UserWrapper
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ForgotPasswordResponse
import com.evribex.mailbox.model.response.LoginResponse
import com.evribex.mailbox.model.response.RefreshTokenResponse
import com.evribex.mailbox.model.response.RememberCookieResponse
import com.evribex.mailbox.model.response.TimezonesResponse
import com.evribex.mailbox.model.response.TwoFaPhoneNumberResponseData
import com.evribex.mailbox.model.response.UserResponse
import com.evribex.mailbox.utils.SocialAuthUtils

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Response

class UserRepository @Inject constructor() {

    /**
     * The API is fetched from the NetworkManager singleton on first use, not at construction, so
     * injecting this class does not set up networking. After that, every method reuses the same
     * instance.
     */
    private val userEndPoint: UserApi by lazy { NetworkManager.getInstance().provideUserApi() }

    /**
     * Email and password login. rememberMe is sent as true only when it equals
     * SocialAuthUtils.REMEMBER_ME, and any other value, including null, sends false.
     */
    suspend fun login(authenticateBody: AuthenticateBody): Response<LoginResponse> {
        return userEndPoint.auth(
            authenticateBody.email,
            authenticateBody.password,
            authenticateBody.storeId,
            authenticateBody.rememberTwoFaCookie,
            authenticateBody.recaptchaToken,
            authenticateBody.rememberMe == SocialAuthUtils.REMEMBER_ME
        )
    }

    /**
     * Chooses the provider endpoint by loginType and passes the access token, rememberMe
     * (unchanged, unlike in login), storeId and the two-factor cookie.
     */
    suspend fun socialLogin(authenticateBody: AuthenticateBody): Response<LoginResponse> {
        return when (authenticateBody.loginType) {
            SocialAuthUtils.FACEBOOK_LOGIN -> { // Facebook
                userEndPoint.authWithFacebook(
                    authenticateBody.accessToken,
                    authenticateBody.rememberMe,
                    authenticateBody.storeId,
                    authenticateBody.rememberTwoFaCookie
                )
            }
            SocialAuthUtils.GOOGLE_LOGIN -> { // Google
                userEndPoint.authWithGoogle(
                    authenticateBody.accessToken,
                    authenticateBody.rememberMe,
                    authenticateBody.storeId,
                    authenticateBody.rememberTwoFaCookie
                )
            }
            else -> { // Apple
                // Any loginType that matches neither the Facebook nor the Google constant reaches
                // this branch, including unexpected values.
                userEndPoint.authWithApple(
                    authenticateBody.accessToken,
                    authenticateBody.rememberMe,
                    authenticateBody.storeId,
                    authenticateBody.rememberTwoFaCookie
                )
            }
        }
    }

    suspend fun getUser(): Response<UserResponse> {
        return userEndPoint.getUser()
    }

    suspend fun refreshToken(): Response<RefreshTokenResponse> {
        return userEndPoint.refreshToken()
    }

    /**
     * deviceId may be null and is passed to the endpoint as it is.
     */
    suspend fun logout(deviceId: Int?) : Response<BaseResponse> {
        return userEndPoint.logout(deviceId)
    }

    suspend fun forgetPassword(username: String): Response<ForgotPasswordResponse> {
        return userEndPoint.forgotPassword(username)
    }

    /**
     * Partial update: only the given field name to value pairs are sent, whereas updateUser below
     * sends every wrapper field.
     */
    suspend fun updateUserFieldMap(
        userId: Int,
        updatedFields: HashMap<String, String>
    ): Response<UserResponse> {
        return userEndPoint.updateUser(userId, updatedFields)
    }

    suspend fun updateUserEmailNotification(
        userId: Int,
        body: EmailNotificationSettingRequest
    ): Response<UserResponse> {
        return userEndPoint.updateEmailNotificationSettings(userId, body)
    }

    suspend fun getTimezones(): Response<TimezonesResponse> {
        return userEndPoint.getTimezones()
    }

    /**
     * Maps the wrapper to named endpoint parameters. The wrapper's userId is passed as the
     * accountId argument, and userTypeId is sent here but not by updateUser.
     */
    suspend fun addUser(userWrapper: UserWrapper) : Response<BaseResponse> {
        return userEndPoint.addUser(
            accountId = userWrapper.userId,
            userTypeId = userWrapper.userTypeId,
            titleId = userWrapper.titleId,
            email = userWrapper.email,
            firstName = userWrapper.firstName,
            middleName = userWrapper.middleName,
            lastName = userWrapper.lastName,
            phone = userWrapper.phone,
            alternatePhone = userWrapper.alternatePhone,
            timezoneId = userWrapper.timezoneId,
            isAdmin = userWrapper.isAdmin
        )
    }

    /**
     * Sends the full set of editable wrapper fields on every call, so the fields the caller did
     * not change must still hold their current values.
     */
    suspend fun updateUser(userWrapper: UserWrapper) : Response<UserResponse> {
        return userEndPoint.updateUser(
            userId = userWrapper.userId,
            titleId = userWrapper.titleId,
            email = userWrapper.email,
            firstName = userWrapper.firstName,
            middleName = userWrapper.middleName,
            lastName = userWrapper.lastName,
            phone = userWrapper.phone,
            alternatePhone = userWrapper.alternatePhone,
            timezoneId = userWrapper.timezoneId,
            isAdmin = userWrapper.isAdmin
        )
    }

    suspend fun deactivateUser(userId: Int) : Response<BaseResponse> {
        return userEndPoint.deactivateUser(userId)
    }

    /**
     * Reads the two-factor phone data for the given user code number.
     */
    suspend fun getTwoPhoneNumberData(userCodeNum: Int) : Response<TwoFaPhoneNumberResponseData> {
        return userEndPoint.getTwoPhoneNumberData(userCodeNum)
    }

    /**
     * Sends the same five wrapper fields as createTwoFactorAuthPhoneNum and differs from it only
     * in which endpoint is called.
     */
    suspend fun sendTwoFAVerificationId(wrapper: TwoFAPhoneNumWrapper) : Response<TwoFaPhoneNumberResponseData> {
        return userEndPoint.sendTwoFAVerificationId(
            userCodeNum = wrapper.userCodeNum,
                tokenId = wrapper.tokenId,
                lastUsed = wrapper.lastUsed,
                verificationId = wrapper.verificationId,
                phone = wrapper.phone
        )
    }

    suspend fun createTwoFactorAuthPhoneNum(wrapper: TwoFAPhoneNumWrapper) : Response<TwoFaPhoneNumberResponseData> {
        return userEndPoint.createTwoFactorAuthPhoneNum(
            userCodeNum = wrapper.userCodeNum,
            tokenId = wrapper.tokenId,
            lastUsed = wrapper.lastUsed,
            verificationId = wrapper.verificationId,
            phone = wrapper.phone
        )
    }

    /**
     * Verification calls return a RememberCookieResponse, and the body is passed through
     * unchanged.
     */
    suspend fun verifyUser(body: VerifyBody) : Response<RememberCookieResponse> {
        return userEndPoint.verifyUser(body)
    }

    suspend fun verifyAppAuthenticatorUser(body: VerifyAppAuthenticatorBody) : Response<RememberCookieResponse> {
        return userEndPoint.verifyAppAuthenticatorUser(body)
    }
}
