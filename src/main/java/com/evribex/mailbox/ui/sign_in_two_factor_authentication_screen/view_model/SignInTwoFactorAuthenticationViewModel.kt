/*
 * Drives the second-factor step of sign-in. getTwoFaData loads the phone number and last-used
 * details, then verifyUser checks an SMS code or verifyUserWithAppAuth checks an authenticator-app
 * code. On a success that carries a remember cookie, it stores the returned token, keeps the
 * cookie only when trustDevice is set, and loads the user so getUserData can route by active flag
 * and account status through the event fields. Each request tags its error with an action string,
 * and onRefreshTokenFinished uses that tag to run the same request again.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model

import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.helpscout.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.two_factor_auth_usecases.VerifyAppAuthenticatorUserUseCase
import com.evribex.mailbox.domain.user_usecases.GetTwoFactorPhoneNumberUserCase
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.domain.user_usecases.VerifyUserUseCase
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.body.VerifyAppAuthenticatorBody
import com.evribex.mailbox.model.model.body.VerifyBody
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.Constants
import javax.inject.Inject

class SignInTwoFactorAuthenticationViewModel @Inject constructor(private val twoFactorPhoneNumberUserCase: GetTwoFactorPhoneNumberUserCase,
                                                                 private val getUserDataUseCase: GetUserDataUseCase,
                                                                 private val verifyUserUseCase: VerifyUserUseCase,
                                                                 private val verifyAppAuthenticatorUserUseCase: VerifyAppAuthenticatorUserUseCase) : BaseViewModel() {

    lateinit var phoneNumber: String

    /**
     * tokenId and typedOTP must both be assigned before verifyUser, because buildSmsVerifyBody
     * reads them and would throw on an unset lateinit.
     */
    lateinit var tokenId: String
    lateinit var typedOTP: String

    //Login Options
    var loginEnabledTwoFaOptions="00"
    /**
     * Rebuilt on every verifyUser call, so a replay after token refresh sends the current typedOTP
     * and tokenId.
     */
    private lateinit var verifyBody: VerifyBody
    /**
     * Set only by buildAppVerifyBody, which verifyUserWithAppAuth does not call itself. Callers
     * must set loginAppAuthCode and build this body first, and a replay reuses the last body
     * built.
     */
    private lateinit var verifyAppAuthenticatorBody: VerifyAppAuthenticatorBody
    var loginAppAuthCode = ""

    var verificationId = ""
    /**
     * Overwritten only when the server returns a non-empty value, so an empty response keeps the
     * previous value, which starts as "".
     */
    var lastUsed = ""
    private var oldVerificationId: String? = null


    /**
     * When false, saveTwoFaCookie stores nothing and the remember cookie from a successful
     * verification is dropped.
     */
    var trustDevice = false

    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    var options: PhoneAuthOptions.Builder? = null

    val phoneNumberLiveData: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }
    val moveToHomeScreen: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }
    val handleNoActiveUserLiveData: SingleLiveEvent<UserModel> by lazy {
        SingleLiveEvent<UserModel>()
    }
    val handleAccountStateLiveData: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }
    val showInvalidCodeErrorLiveData : SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }
    companion object {
        private const val GET_TWO_FACTOR_DATA = "get_two_factor_data"
        private const val VERIFY_TWO_FA = "verify_two_fa"
        private const val VERIFY_USER_WITH_APP_AUTH = "verify_user_with_app_auth"
        private const val GET_USER_DATA = "get_user_data"

        /**
         * Type id sent for authenticator-app verification; SMS verification uses
         * TwoFactorAuthViewModel.SMS_AUTHENTICATION_TYPE_ID instead.
         */
        private const val APP_AUTHENTICATION_ID = 2
    }


    fun buildSmsVerifyBody() {
        verifyBody = VerifyBody(TwoFactorAuthViewModel.SMS_AUTHENTICATION_TYPE_ID, typedOTP, tokenId)
    }

    fun buildAppVerifyBody() {
        verifyAppAuthenticatorBody = VerifyAppAuthenticatorBody(APP_AUTHENTICATION_ID, loginAppAuthCode)
    }

    fun getTwoFaData() {
        twoFactorPhoneNumberUserCase.sendRequest(userCodeNum) {
            onComplete { value ->
                phoneNumberLiveData.value = value.data.phone
                if (value.data.lastUsed.isNotNullOrEmpty())
                {
                    lastUsed=value.data.lastUsed
                    oldVerificationId=value.data.verificationId
                }
            }

            onError { action ->
                action.action = GET_TWO_FACTOR_DATA
                handleErrorFLow(action)
            }

            isLoading { loading ->
                showLoadingProgressBar.value = loading
            }
        }
    }

    fun verifyUser() {
        buildSmsVerifyBody()
        // Success is acted on only when rememberTwoFACookie is non-empty. A response without it
        // triggers no token save, cookie save or user fetch.
        verifyUserUseCase.sendRequest(verifyBody) {
            onComplete { value ->
                if (value.data.rememberTwoFACookie.isNotNullOrEmpty()) {
                    // The token is written before getUserData is called, and the cookie is saved
                    // between the two.
                    SharedPreferencesManager.instance.setPreferenceString("TOKEN", value.data.token)
                    saveTwoFaCookie(value.data.rememberTwoFACookie!!)
                    getUserData()
                }
            }

            onError { action ->
                showLoadingProgressBar.value = false
                action.action = VERIFY_TWO_FA
                // Only the first error's code is checked. Code 331 shows the invalid-token message
                // and sends the user back to login instead of going through handleErrorFLow.
                if (action.errors?.get(0)?.code == 331) {
                    action.messageId = R.string.invalid_firebase_token
                    showMessage.value = action
                    moveToLoginActivity.value = true
                } else {
                    handleErrorFLow(action)
                }
            }
        }
    }

    fun verifyUserWithAppAuth() {
        verifyAppAuthenticatorUserUseCase.sendRequest(verifyAppAuthenticatorBody) {
            onComplete { value ->
                if (value.data.rememberTwoFACookie.isNotNullOrEmpty()) {
                    SharedPreferencesManager.instance.setPreferenceString("TOKEN", value.data.token)
                    saveTwoFaCookie(value.data.rememberTwoFACookie!!)
                    getUserData()
                }
            }

            onError { action ->
                if (action.errors?.get(0)?.code == Constants.INVALID_CODE_ERROR) {
                  showInvalidCodeErrorLiveData.value=true
                } else {
                    action.action = VERIFY_USER_WITH_APP_AUTH
                    handleErrorFLow(action)
                }
            }

            isLoading { loading ->
                showLoadingProgressBar.value = loading
            }
        }
    }

    private fun saveTwoFaCookie(rememberTwoFaCookie: String) {
        if (!trustDevice) return

        // The map holds one entry, keyed by userCodeNum as a string, for example
        // {"<userCodeNum>":"<cookie>"}. Saving it replaces whatever JSON was stored under
        // TWO_FA_COOKIE_HASHMAP before.
        val map = HashMap<String, String>()
        map[userCodeNum.toString()] = rememberTwoFaCookie
        val json = Gson().toJson(map)
        SharedPreferencesManager.instance.setPreferenceString("TWO_FA_COOKIE_HASHMAP", json)
    }

    private fun getUserData() {
        getUserDataUseCase.sendRequest(Unit) {
            onComplete { value ->
                SharedPreferencesManager.instance.setPreferenceObject("USER_OBJECT", value.user)

                val accountStatus = value.user.account?.account_status

                // An inactive user goes to handleNoActiveUserLiveData whatever the account status.
                if (!value.user.isActive()) {
                    handleNoActiveUserLiveData.value = value.user
                } else {
                    // Status 1 and status 3 both reset the intro pager and go home. Only status 3
                    // sets the payment-issue flag and records admin as isAdmin == 1. Any other
                    // status, including null, is posted unchanged; for example, status 2 posts 2
                    // to handleAccountStateLiveData.
                    when (accountStatus) {
                        1 -> {
                            IntroActivity.resetPagerPosition()
                            moveToHomeScreen.value = true
                            AccountStatusUtils.setIsPaymentIssue(false)
                        }
                        3 -> {
                            IntroActivity.resetPagerPosition()
                            moveToHomeScreen.value = true
                            AccountStatusUtils.setIsPaymentIssue(true)
                            AccountStatusUtils.setIsAdmin(value.user.isAdmin == 1)
                        }
                        else -> {
                            handleAccountStateLiveData.value = accountStatus
                        }
                    }

                }

            }

            onError { action ->
                action.action = GET_USER_DATA
                handleErrorFLow(action)
            }

            isLoading { loading ->
                showLoadingProgressBar.value = loading
            }
        }
    }

    /**
     * Replays the request whose tag was set in its onError.
     */
    override fun onRefreshTokenFinished(action: String) {
        // The base handling runs first, then the tag picks which request to repeat. A tag not
        // listed here triggers no replay.
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_TWO_FACTOR_DATA -> getTwoFaData()
            VERIFY_TWO_FA -> verifyUser()
            VERIFY_USER_WITH_APP_AUTH -> verifyUserWithAppAuth()
            GET_USER_DATA -> getUserData()
        }
    }
}
