/*
 * Drives the login screen. It authenticates a user by email and password, or by a Google, Facebook
 * or Apple access token, and stores the returned session data in shared preferences. Each outcome
 * reaches the screen through one-shot SingleLiveEvent fields. The screen fills email, userPassword
 * and loginRecaptchaToken before calling authUser, and the social paths read the same email field.
 * All four login paths handle success the same way: they write TOKEN, then USER_CODE_NUM when
 * present, then LAST_USER_NAME, and route by is_verified. Server error codes go through
 * handleLoginErrors.
 */
package com.evribex.mailbox.ui.login_screen.view_model

import android.content.Context
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserWIthSocialAccountsUseCase
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.FirebaseLogging
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.SocialAuthUtils
import com.squareup.okhttp.Callback
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.RequestBody
import com.squareup.okhttp.Response
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds form input and login progress between calls. Each of the three use cases sends one request
 * and reports back through its onComplete, onError and isLoading blocks.
 */
class LoginViewModel @Inject constructor(
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val authenticateUserWIthSocialAccountsUseCase: AuthenticateUserWIthSocialAccountsUseCase,
    private val getBrandExtraSettingsUseCase: GetBrandExtraSettingsUseCase
) : BaseViewModel() {

    /**
     * Used as the username in every AuthenticateBody built here and saved as LAST_USER_NAME on
     * success. The screen sets it, or exchangeAuthCodeToAccessToked does when Google supplies a
     * non-null email.
     */
    var email: String = ""
    var userPassword: String = ""
    /**
     * Overwritten by each successful login with the server's is_verified flag; false sends the
     * user to the two-factor screen instead of home.
     */
    var isUserVerified: Boolean = false
    /**
     * Sent only with the password login; the social requests never assign it.
     */
    var loginRecaptchaToken: String? = null
    /**
     * Incremented before the request is sent, so failed attempts count too; nothing in this class
     * resets it.
     */
    var numberOfLoginAttempts: Int = 0

    var biometricAuthFailCount: Int = 0

    /**
     * Replaced by the user's enabledTwoFATypes after each successful login and passed unchanged to
     * moveToTwoFAScreen.
     */
    var enabledTwoFATypes: String = "00"
    var openRecaptcha = false

    // Public Livedata
    val signOutFromGoogleLiveData by lazy { SingleLiveEvent<Unit>() }
    /**
     * Receives -1 from handleLoginErrors for codes 1, 3, 7 and 9.
     */
    val handleAccountStateLiveData by lazy { SingleLiveEvent<Int>() }
    val handleNoActiveUserLiveData by lazy { SingleLiveEvent<UserModel>() }
    val showLoginErrorDialogLiveData by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Carries a string resource id for the two recaptcha error codes, for the screen to display.
     */
    val authRequestApiErrorLiveData by lazy { SingleLiveEvent<Int>() }
    val moveToHomeScreen by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Carries the enabled two-factor types string when the server reports the user as not
     * verified.
     */
    val moveToTwoFAScreen by lazy { SingleLiveEvent<String>() }
    /**
     * True when the brand setting with appSettingsId 90 has the value "1".
     */
    val byPassValue by lazy { SingleLiveEvent<Boolean>() }


    /**
     * Loads brand settings for one of two fixed stores and publishes the bypass flag both to
     * byPassValue and to the by_pass_value preference. For example, isPackageGo true picks
     * STORE_ID_298 and false picks STORE_ID_6.
     */
    fun getBrandExtraSettings(isPackageGo: Boolean) {
        val storeId = if (isPackageGo) Constants.STORE_ID_298 else Constants.STORE_ID_6
        // The stored token is cleared before the request, so an earlier session token is gone even
        // if this request fails.
        SharedPreferencesManager.instance.clear("TOKEN")
        getBrandExtraSettingsUseCase.sendRequest(storeId) {
            onComplete {
                // find returns the first setting with that id, or null if there is none.
                val selectedBrandExtraSetting =
                    it.settings.find { brandExtraSetting -> brandExtraSetting.appSettingsId == 90 }

                // Comparing the nullable value to "1" makes a missing setting count as false: "1"
                // gives true, while "0" or no setting gives false.
                byPassValue.value = selectedBrandExtraSetting?.settingValue == "1"
                SharedPreferencesManager.instance.setPreferenceBoolean("by_pass_value", selectedBrandExtraSetting?.settingValue == "1")

            }
            onError {
                handleErrorFLow(it)
            }

            // Forwards the use case's loading state to the shared progress bar.
            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * Sends the email and password login with the stored two-factor cookie and the current
     * recaptcha token. context is used only to check connectivity when the request fails.
     */
    fun authUser(storeId: String?, context: Context) {
        numberOfLoginAttempts += 1

        // Null when no cookie string is stored.
        val cookieHashMap =
            SharedPreferencesManager.instance.getPreferenceString("TWO_FA_COOKIE_HASHMAP", null)
        val authenticateUserRequest = AuthenticateBody(email).apply {
            this.password = userPassword
            this.storeId = storeId
            this.rememberTwoFaCookie = cookieHashMap
            this.recaptchaToken = loginRecaptchaToken
            // The password login sends NOT_REMEMBER_ME, while all three social logins send
            // REMEMBER_ME.
            this.rememberMe = SocialAuthUtils.NOT_REMEMBER_ME
        }

        authenticateUserUseCase.sendRequest(authenticateUserRequest) {
            onComplete {
                // The token is written to preferences before any navigation event fires.
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", it.newLoginResponse.token)
                // userCodeNum may be null; in that case the previous USER_CODE_NUM value stays in
                // preferences.
                it.newLoginResponse.user.userCodeNum?.let { userCodeNum ->
                    SharedPreferencesManager.instance.setPreferenceInt("USER_CODE_NUM", userCodeNum)
                }
                SharedPreferencesManager.instance.setPreferenceString("LAST_USER_NAME", email)

                this@LoginViewModel.isUserVerified = it.newLoginResponse.is_verified
                this@LoginViewModel.enabledTwoFATypes = it.newLoginResponse.user.enabledTwoFATypes
                if (isUserVerified)
                    moveToHomeScreen.value = true
                else
                    moveToTwoFAScreen.value = enabledTwoFATypes
            }

            onError {
                // Only the first server error code is handled; for example, code 314 produces the
                // invalid-recaptcha message.
                if (it.errors?.isNotEmpty() == true)
                    handleLoginErrors(it.errors!![0].code)
                else if (NetworkUtils.isNetworkConnected(context)) {
                    handleErrorFLow(it)
                } else
                    showMessage.value = ErrorWrapper().apply { messageId = R.string.error_no_internet_connection }
            }

            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * Trades a Google server auth code for an access token by posting the authorization_code
     * grant, then logs in with that token. The call is asynchronous, and OkHttp runs its callbacks
     * off the main thread, which is why the callbacks here use postValue.
     */
    fun exchangeAuthCodeToAccessToked(authCode: String?, idToken: String?, email: String?, serverClientId: String, serverClientSecret: String, storeId: String?) {
        val client = OkHttpClient()
        val formBody: RequestBody = FormEncodingBuilder()
            .add("grant_type", "authorization_code")
            .add("client_id", serverClientId)
            .add("client_secret", serverClientSecret)
            .add("redirect_uri", "")
            .add("code", authCode)
            .add("id_token", idToken)
            .build()
        // The system property mailbox.google_token_url, when set, points the exchange at another token endpoint (e.g. the stub server).
        val request: Request = Request.Builder().url(System.getProperty("mailbox.google_token_url") ?: "https://www.googleapis.com/oauth2/v4/token").post(formBody).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(response: Response) {
                try {
                    // A non-JSON body, or one without access_token, throws JSONException and lands
                    // in the catch below.
                    val jsonObject = JSONObject(response.body().string())
                    val accessToken = jsonObject.getString("access_token")
                    // email must be set before loginWithGoogle runs, because that method builds
                    // its request from the email field.
                    if (email != null) this@LoginViewModel.email = email
                    loginWithGoogle(accessToken, storeId)
                    // The Google sign-out event is posted after success, after a parse failure and
                    // after a transport failure alike.
                    signOutFromGoogleLiveData.postValue(Unit)
                } catch (jsonException: JSONException) {
                    showLoginErrorDialogLiveData.postValue(true)
                    signOutFromGoogleLiveData.postValue(Unit)
                }
            }

            // A transport failure only posts the sign-out event.
            override fun onFailure(request: Request, iOException: IOException) {
                signOutFromGoogleLiveData.postValue(Unit)
            }
        })
    }

    /**
     * Shares request fields and success handling with the Facebook and Apple paths; only loginType
     * differs. Unlike authUser, it shows the progress bar itself and routes errors without a
     * connectivity check.
     */
    fun loginWithGoogle(accessToken: String, storeId: String?) {

        val cookieHashMap =
            SharedPreferencesManager.instance.getPreferenceString("TWO_FA_COOKIE_HASHMAP", null)
        val authenticateUserWithSocialAccountRequest = AuthenticateBody(email)
        authenticateUserWithSocialAccountRequest.accessToken = accessToken
        authenticateUserWithSocialAccountRequest.storeId = storeId
        authenticateUserWithSocialAccountRequest.rememberTwoFaCookie = cookieHashMap
        authenticateUserWithSocialAccountRequest.rememberMe = SocialAuthUtils.REMEMBER_ME
        authenticateUserWithSocialAccountRequest.loginType = SocialAuthUtils.GOOGLE_LOGIN

        // postValue is used because this method can run on the OkHttp callback thread when reached
        // from exchangeAuthCodeToAccessToked.
        showLoadingProgressBar.postValue(true)
        authenticateUserWIthSocialAccountsUseCase.sendRequest(authenticateUserWithSocialAccountRequest) {
            onComplete {
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", it.newLoginResponse.token)
                it.newLoginResponse.user.userCodeNum?.let { userCodeNum ->
                    SharedPreferencesManager.instance.setPreferenceInt("USER_CODE_NUM", userCodeNum)
                }
                SharedPreferencesManager.instance.setPreferenceString("LAST_USER_NAME", email)

                this@LoginViewModel.isUserVerified = it.newLoginResponse.is_verified
                this@LoginViewModel.enabledTwoFATypes = it.newLoginResponse.user.enabledTwoFATypes
                if (isUserVerified)
                    moveToHomeScreen.value = true
                else
                    moveToTwoFAScreen.value = enabledTwoFATypes
            }

            onError {
                // Hides the progress bar shown before the request, then routes the error.
                showLoadingProgressBar.postValue(false)
                if (it.errors?.isNotEmpty() == true)
                    handleLoginErrors(it.errors!![0].code)
                else {
                    handleErrorFLow(it)
                }
            }
        }
    }

    /**
     * Follows the same flow as loginWithGoogle, with loginType FACEBOOK_LOGIN.
     */
    fun loginWithFacebook(accessToken: String, storeId: String?) {
        val cookieHashMap =
            SharedPreferencesManager.instance.getPreferenceString("TWO_FA_COOKIE_HASHMAP", null)
        val authenticateUserWithSocialAccountRequest = AuthenticateBody(email)
        authenticateUserWithSocialAccountRequest.accessToken = accessToken
        authenticateUserWithSocialAccountRequest.storeId = storeId
        authenticateUserWithSocialAccountRequest.rememberTwoFaCookie = cookieHashMap
        authenticateUserWithSocialAccountRequest.rememberMe = SocialAuthUtils.REMEMBER_ME
        authenticateUserWithSocialAccountRequest.loginType = SocialAuthUtils.FACEBOOK_LOGIN

        showLoadingProgressBar.postValue(true)
        authenticateUserWIthSocialAccountsUseCase.sendRequest(authenticateUserWithSocialAccountRequest) {
            onComplete {
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", it.newLoginResponse.token)
                it.newLoginResponse.user.userCodeNum?.let { userCodeNum ->
                    SharedPreferencesManager.instance.setPreferenceInt("USER_CODE_NUM", userCodeNum)
                }
                SharedPreferencesManager.instance.setPreferenceString("LAST_USER_NAME", email)

                this@LoginViewModel.isUserVerified = it.newLoginResponse.is_verified
                this@LoginViewModel.enabledTwoFATypes = it.newLoginResponse.user.enabledTwoFATypes
                if (isUserVerified)
                    moveToHomeScreen.value = true
                else
                    moveToTwoFAScreen.value = enabledTwoFATypes
            }

            onError {
                showLoadingProgressBar.postValue(false)
                if (it.errors?.isNotEmpty() == true)
                    handleLoginErrors(it.errors!![0].code)
                else {
                    handleErrorFLow(it)
                }
            }
        }
    }

    /**
     * Follows the same flow as loginWithGoogle, with loginType APPLE_LOGIN and a Firebase log
     * entry before the request.
     */
    fun loginWithApple(accessToken: String, storeId: String?) {
        val cookieHashMap =
            SharedPreferencesManager.instance.getPreferenceString("TWO_FA_COOKIE_HASHMAP", null)
        val authenticateUserWithSocialAccountRequest = AuthenticateBody(email)
        authenticateUserWithSocialAccountRequest.accessToken = accessToken
        authenticateUserWithSocialAccountRequest.storeId = storeId
        authenticateUserWithSocialAccountRequest.rememberTwoFaCookie = cookieHashMap
        authenticateUserWithSocialAccountRequest.rememberMe = SocialAuthUtils.REMEMBER_ME
        authenticateUserWithSocialAccountRequest.loginType = SocialAuthUtils.APPLE_LOGIN
        FirebaseLogging.logAppleLoginToFirebase("Apple_Login", "Sending request", "User Send request", "")

        showLoadingProgressBar.postValue(true)
        authenticateUserWIthSocialAccountsUseCase.sendRequest(authenticateUserWithSocialAccountRequest) {
            onComplete {
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", it.newLoginResponse.token)
                it.newLoginResponse.user.userCodeNum?.let { userCodeNum ->
                    SharedPreferencesManager.instance.setPreferenceInt("USER_CODE_NUM", userCodeNum)
                }
                SharedPreferencesManager.instance.setPreferenceString("LAST_USER_NAME", email)

                this@LoginViewModel.isUserVerified = it.newLoginResponse.is_verified
                this@LoginViewModel.enabledTwoFATypes = it.newLoginResponse.user.enabledTwoFATypes
                if (isUserVerified)
                    moveToHomeScreen.value = true
                else
                    moveToTwoFAScreen.value = enabledTwoFATypes
            }

            onError {
                showLoadingProgressBar.postValue(false)
                if (it.errors?.isNotEmpty() == true)
                    handleLoginErrors(it.errors!![0].code)
                else {
                    handleErrorFLow(it)
                }
            }
        }
    }

    /**
     * Maps a server error code to one screen event using postValue, so it may be called from any
     * thread. For example, 9 posts -1 to handleAccountStateLiveData, 315 posts the recaptcha-down
     * string and 500 opens the generic error dialog.
     */
    fun handleLoginErrors(code: Int) {
        when (code) {
            1, 3, 7, 9 -> {
                handleAccountStateLiveData.postValue(-1)
            }
            314 -> {
                authRequestApiErrorLiveData.postValue(R.string.invalid_recaptcha_token)
            }
            315 -> {
                authRequestApiErrorLiveData.postValue(R.string.google_recaptcha_is_down)
            }
            else -> {
                showLoginErrorDialogLiveData.postValue(true)
            }
        }
    }

    /**
     * Removes the stored email and password preferences; TOKEN and the other login keys are left
     * as they are.
     */
    fun clearLocalData() {
        SharedPreferencesManager.instance.clear("AUTH_USER_EMAIL")
        SharedPreferencesManager.instance.clear("AUTH_USER_PASSWORD")
    }
}
