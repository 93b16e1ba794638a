/*
 * Declares the Retrofit calls for user sessions and profiles. These cover password and social
 * sign-in, 2FA phone numbers and verification, logout and token refresh, adding, updating and
 * deactivating users, time zones and the current user. Most writes are form-encoded, so each
 * nullable field is dropped when null. A few send a request body written by the converter instead.
 * Every call returns a Response, so callers check its status and body rather than relying on an
 * exception.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.model.body.EmailNotificationSettingRequest
import com.evribex.mailbox.model.model.body.VerifyAppAuthenticatorBody
import com.evribex.mailbox.model.model.body.VerifyBody
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.ForgotPasswordResponse
import com.evribex.mailbox.model.response.LoginResponse
import com.evribex.mailbox.model.response.RefreshTokenResponse
import com.evribex.mailbox.model.response.RememberCookieResponse
import com.evribex.mailbox.model.response.TimezonesResponse
import com.evribex.mailbox.model.response.TwoFaPhoneNumberResponseData
import com.evribex.mailbox.model.response.UserResponse

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /**
     * rememberMe is a Boolean here and goes as true or false. The social sign-in calls below send
     * it as an Int.
     */
    @FormUrlEncoded
    @POST("users/actions/auth")
    suspend fun auth(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("store_id") storeId: String?,
        @Field("remember_2fa_cookie") rememberTwoFaCookie : String?,
        @Field("recaptcha_token") recaptchaToken: String?, //if enecessary
        @Field("rememberMe") rememberMe: Boolean // if should remeber me
    ) : Response<LoginResponse>


    /**
     * The single value is sent under usernameOrEmail. If it is null, the form carries no fields.
     */
    @FormUrlEncoded
    @POST("users/actions/forgot-password")
    suspend fun forgotPassword(
        @Field("usernameOrEmail") username: String?
    ) : Response<ForgotPasswordResponse>

    /**
     * Same path and fields as createTwoFactorAuthPhoneNum below, but sent as PUT instead of POST.
     * A null userCodeNum makes Retrofit throw, since path values can't be null.
     */
    @FormUrlEncoded
    @PUT("users/{user_code_num}/2fa-phone-number")
    suspend fun sendTwoFAVerificationId (
        @Path("user_code_num") userCodeNum: Int?,
        @Field("last_used") lastUsed : String?,
        @Field("verification_id") verificationId : String?,
        @Field("phone") phone : String?,
        @Field("token_id") tokenId : String?
    ) : Response<TwoFaPhoneNumberResponseData>

    @FormUrlEncoded
    @POST("users/{user_code_num}/2fa-phone-number")
    suspend fun createTwoFactorAuthPhoneNum(
        @Path("user_code_num") userCodeNum: Int?,
        @Field("last_used") lastUsed : String?,
        @Field("verification_id") verificationId : String?,
        @Field("phone") phone : String?,
        @Field("token_id") tokenId : String?
    ) : Response<TwoFaPhoneNumberResponseData>

    /**
     * A null deviceId is left out of the form.
     */
    @FormUrlEncoded
    @POST("users/actions/logout")
    suspend fun logout(
        @Field("device_id") deviceId: Int?
    ) : Response<BaseResponse>

    /**
     * Not form-encoded and takes no arguments, so this POST goes with an empty body.
     */
    @POST ("users/actions/refresh")
    suspend fun refreshToken(
    ) : Response<RefreshTokenResponse>

    /**
     * Int fields such as is_admin go as their decimal text, for example 1. Any null field is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/users")
    suspend fun addUser(
        @Path("account_id") accountId: Int?,
        @Field("user_type_id") userTypeId: Int?,
        @Field("title_id") titleId: Int?,
        @Field("email") email: String?,
        @Field("first_name") firstName: String?,
        @Field("middle_name") middleName: String?,
        @Field("last_name") lastName: String?,
        @Field("phone") phone: String?,
        @Field("alternate_phone") alternatePhone: String?,
        @Field("timezone_id") timezoneId: Int?,
        @Field("is_admin") isAdmin : Int?
    ) : Response<BaseResponse>

    /**
     * Each map entry becomes one form field, so the entry phone to 5550100 sends phone=5550100.
     * Retrofit throws if the map itself is null.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    suspend fun updateUser(
        @Path("user_id") userId: Int,
        @FieldMap updatedFields: HashMap<String, String>?
    ) : Response<UserResponse>

    /**
     * Overload of the map version above, chosen when the full argument list is passed. The title
     * id goes under the key title, while addUser uses title_id.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    suspend fun updateUser(
        @Path("user_id") userId: Int?,
        @Field("title") titleId: Int?,
        @Field("email") email: String?,
        @Field("first_name") firstName: String?,
        @Field("middle_name") middleName: String?,
        @Field("last_name") lastName: String?,
        @Field("phone") phone: String?,
        @Field("alternate_phone") alternatePhone: String?,
        @Field("timezone_id") timezoneId: Int?,
        @Field("is_admin") isAdmin : Int?
    ) : Response<UserResponse>

    @GET("time-zones")
    suspend fun getTimezones() : Response<TimezonesResponse>

    @DELETE("users/{user_id}/actions/delete")
    suspend fun deactivateUser(
        @Path("user_id") userId: Int
    ) : Response<BaseResponse>

    /**
     * Same PUT users/{user_id} endpoint as updateUser, but the settings go as a request body
     * written by the converter rather than as form fields.
     */
    @PUT("users/{user_id}")
    suspend fun updateEmailNotificationSettings(
        @Path("user_id") userId: Int,
        @Body request : EmailNotificationSettingRequest?
    ) : Response<UserResponse>

    /**
     * The three social sign-in calls share one shape: a provider token, rememberMe as an Int, the
     * storeId value sent under brand_id, and the remembered 2FA cookie. Only the Google call names
     * its token field google_token.
     */
    @FormUrlEncoded
    @POST("users/actions/apple-auth")
    suspend fun authWithApple(
        @Field("token") accessToken : String?,
        @Field("rememberMe") rememberMe : Int,
        @Field("brand_id") storeId : String?,
        @Field("remember_2fa_cookie") rememberTwoFaCookie : String?,
    ) : Response<LoginResponse>

    @FormUrlEncoded
    @POST("users/actions/google-auth")
    suspend fun authWithGoogle(
        @Field("google_token") accessToken : String?,
        @Field("rememberMe") rememberMe : Int,
        @Field("brand_id") storeId : String?,
        @Field("remember_2fa_cookie") rememberTwoFaCookie : String?,
    ) : Response<LoginResponse>

    @FormUrlEncoded
    @POST("users/actions/facebook-auth")
    suspend fun authWithFacebook(
        @Field("token") accessToken : String?,
        @Field("rememberMe") rememberMe : Int,
        @Field("brand_id") storeId : String?,
        @Field("remember_2fa_cookie") rememberTwoFaCookie : String?,
    ) : Response<LoginResponse>

    /**
     * The fixed with_extra_data=1 is always part of this URL.
     */
    @GET("users/actions/me?with_extra_data=1")
    suspend fun getUser(): Response<UserResponse>


    /**
     * Both verify calls post to the same endpoint and differ only in body type. The payload is
     * whatever the converter writes for the body class passed.
     */
    @POST("users/actions/2fa/verify")
    suspend fun verifyUser(
        @Body verify : VerifyBody?
    ) : Response<RememberCookieResponse>

    @POST("users/actions/2fa/verify")
    suspend fun verifyAppAuthenticatorUser(
        @Body verify : VerifyAppAuthenticatorBody?
    ) : Response<RememberCookieResponse>

    /**
     * Unlike the two phone-number writes above, userCodeNum is a non-null Int here, so the path
     * value can't be null at the call site.
     */
    @GET("users/{user_code_num}/2fa-phone-number")
    suspend fun getTwoPhoneNumberData(
        @Path("user_code_num") userCodeNum: Int
    ) : Response<TwoFaPhoneNumberResponseData>


}
