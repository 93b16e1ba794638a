package com.evribex.mailbox.ui.two_factor_auth_screen.view_model

import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.two_factor_auth_usecases.EnableOrDisableTwoFactorAuthUseCase
import com.evribex.mailbox.domain.two_factor_auth_usecases.GenerateQrCodeUseCase
import com.evribex.mailbox.domain.two_factor_auth_usecases.GetTwoFaPhoneNumberUseCase
import com.evribex.mailbox.domain.user_usecases.CreateTwoFactorAuthPhoneNumUseCase
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.domain.user_usecases.UpdatePhoneNumberUseCase
import com.evribex.mailbox.model.model.PhoneNumberDataModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.wrapper.AppAuthWrapper
import com.evribex.mailbox.model.model.wrapper.TwoFAPhoneNumWrapper
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.Constants
import javax.inject.Inject

class TwoFactorAuthViewModel @Inject constructor(
    private val createTwoFactorAuthPhoneNumUseCase: CreateTwoFactorAuthPhoneNumUseCase,
    private val enableOrDisableTwoFactorAuthUseCase: EnableOrDisableTwoFactorAuthUseCase,
    private val getTwoFaPhoneNumberUseCase: GetTwoFaPhoneNumberUseCase,
    private val updatePhoneNumberUseCase: UpdatePhoneNumberUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val getUserDataUseCase: GetUserDataUseCase
) : BaseViewModel() {

    lateinit var typedOTP: String
    var phoneNumber = ""
    var verificationId = ""
    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    var options: PhoneAuthOptions.Builder? = null
    var oneOfTwoFactorAuthOptionsIsSelected = false
    var qrCodeKey: String = ""
    var qrCodeImage: String? = null
    var appAuthConfirmationCode = ""
    lateinit var tokenId: String
    lateinit var twoFAPhoneNumWrapper: TwoFAPhoneNumWrapper
    val currentUserLiveData: SingleLiveEvent<UserModel> by lazy { SingleLiveEvent() }
    val qrCodeKeyLiveData: SingleLiveEvent<String?> by lazy { SingleLiveEvent() }
    val phoneNumberDataModelLiveData: SingleLiveEvent<PhoneNumberDataModel?> by lazy { SingleLiveEvent() }
    val handleNoActiveUserLiveData: SingleLiveEvent<UserModel> by lazy { SingleLiveEvent() }
    val handleAccountStateLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val invalidCodeErrorLivedata: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val twoFactorAuthEnabledLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val twoFactorAuthDisabledLiveData: SingleLiveEvent<Pair<String, Int>> by lazy { SingleLiveEvent() }
    val showUserNotFoundDialogLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    companion object{
        const val GET_USER_DATA_ACTION = "get_user_data_action"
        const val ENABLE_APP_AUTHENTICATION = "enable_app_authentication"
        const val GET_TWO_FACTOR_AUTH_PHONE_NUMBER = "get_two_factor_auth_phone_number"
        const val CREATE_PHONE_NUM_ACTION = "create_phone_num_action"
        const val UPDATE_PHONE_NUM_ACTION = "update_phone_num_action"
        const val GENERATE_QR_CODE_ACTION = "generate_qr_code_action"
        const val GENERATE_QR_CODE = "generate_qr_code"
        /**App with QR code is represented by 2 at backend*/
        const val APP_AUTHENTICATION_TYPE_ID = 2

        /**SMS verification is represented by 1 at backend*/
        const val SMS_AUTHENTICATION_TYPE_ID = 1

        /**enable two factor auth typeId is represented by 1*/
        const val TWO_FACTOR_AUTH_ENABLE = 1

        /**disable two factor auth typeId is represented by 0*/
        const val TWO_FACTOR_AUTH_DISABLE = 0
    }

    /**
     * Must run before each create or update request, since it rebuilds twoFAPhoneNumWrapper from
     * the current phoneNumber, which is still "" unless getTwoFactorAuthPhoneNumber or the caller
     * has set it.
     */
    private fun buildSmsTwoFaWrapper(createPhoneNum: Boolean) {
        twoFAPhoneNumWrapper =
            TwoFAPhoneNumWrapper(user.userCodeNum).apply {
                phone = phoneNumber
                // tokenId is lateinit and is read only for updates, so updatePhoneNumber throws
                // UninitializedPropertyAccessException if tokenId was never assigned; creation
                // never touches it.
                if (!createPhoneNum) {
                    tokenId = this@TwoFactorAuthViewModel.tokenId
                }
            }
    }

    /**Request for getting the current user data from server*/
    fun getUserData() {
        getUserDataUseCase.sendRequest(Unit) {
            onComplete {
                currentUserLiveData.value = it.user
                // The user is cached in preferences before the active and status checks, so
                // inactive users are stored too.
                SharedPreferencesManager.instance.setPreferenceObject(
                    "USER_OBJECT",
                    it.user
                )
                val userNonPaymentState = it.user.account?.account_status

                // An inactive user takes precedence, and the account status is not checked at all.
                if (!it.user.isActive()) {
                    handleNoActiveUserLiveData.value = it.user
                } else {
                    // Statuses 1 and 3 only update AccountStatusUtils, with 3 marking a payment
                    // issue. Any other value, including a null account or status, goes to
                    // handleAccountStateLiveData.
                    if (userNonPaymentState == 1 || userNonPaymentState == 3) {
                        AccountStatusUtils.setIsPaymentIssue(
                            userNonPaymentState == 3
                        )
                        AccountStatusUtils.setIsAdmin(it.user.isAdmin == 1)
                    } else
                        handleAccountStateLiveData.value = userNonPaymentState
                }
            }
            onError { errorWrapper ->
                /**set action value to [GET_USER_DATA_ACTION] to be able to submit the request again in case
                 * the access token was expired*/
                errorWrapper.action = GET_USER_DATA_ACTION
                handleErrorFLow(errorWrapper)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * Replays the request whose action was stored on the ErrorWrapper before the token refresh.
     * Error paths that leave the action unset, such as disableTwoFaAuthentication, are never
     * replayed here.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action = action)
        when (action) {
            GET_USER_DATA_ACTION -> getUserData()

            // two factor auth actions
            ENABLE_APP_AUTHENTICATION -> enableTwoFaAuthentication()
            GET_TWO_FACTOR_AUTH_PHONE_NUMBER -> getTwoFactorAuthPhoneNumber()
            // GENERATE_QR_CODE and GENERATE_QR_CODE_ACTION both lead to the same call, and
            // generateQrCode only stores GENERATE_QR_CODE_ACTION.
            GENERATE_QR_CODE -> generateQrCode()

            // two factor auth actions
            GENERATE_QR_CODE_ACTION -> generateQrCode()
            CREATE_PHONE_NUM_ACTION -> createPhoneNumber()
            // The replay always uses SMS_AUTHENTICATION_TYPE_ID, whatever type the first
            // updatePhoneNumber call was given, so success then posts 1 to
            // twoFactorAuthEnabledLiveData.
            UPDATE_PHONE_NUM_ACTION -> updatePhoneNumber(SMS_AUTHENTICATION_TYPE_ID)
        }
    }

    /**Request for generate qr code from the back end*/
    fun generateQrCode() {
        generateQrCodeUseCase.sendRequest(Unit) {
            onComplete {
                it.data?.let {
                    qrCodeKeyLiveData.value = it.qrKey
                    // The image is only overwritten when the response has one, so an earlier
                    // qrCodeImage survives a response without an image.
                    it.qrImage?.let {
                        this@TwoFactorAuthViewModel.qrCodeImage = it
                    }
                }
            }
            onError { errorWrapper ->
                val errorCode = errorWrapper.errors?.get(0)?.code
                when (errorCode) {
                    // token expired or revoked
                    5, Constants.TOKEN_NEEDS_VERIFICATION -> moveToIntroActivity.value =
                        true

                    // Code 10 shows a generic message and is not retried.
                    10 -> {
                        val messageWrapper = ErrorWrapper()
                        messageWrapper.apply {
                            messageId = R.string.unknown_error
                            showMessage.value = this
                        }
                    }
                    else -> {
                        /**set action value to [GENERATE_QR_CODE_ACTION] to be able to submit the request again in case
                         * the access token was expired*/
                        errorWrapper.action = GENERATE_QR_CODE_ACTION
                        handleErrorFLow(errorWrapper)
                    }
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**Request for enabling app authentication from the back end*/
    fun enableTwoFaAuthentication() {
        val twoFaWrapper = AppAuthWrapper(
            userId = user.userCodeNum.toString(),
            authTypeId = APP_AUTHENTICATION_TYPE_ID,
            authTypeValue = TWO_FACTOR_AUTH_ENABLE,
            loginCode = appAuthConfirmationCode
        )

        enableOrDisableTwoFactorAuthUseCase.sendRequest(twoFaWrapper) {
            onComplete {
                // the last entry of the enabled types holds the app authentication state
                if (it.user.enabledTwoFATypes.last() == Constants.OPTION_TWO_FA_ENABLED) {
                    twoFactorAuthEnabledLiveData.value = APP_AUTHENTICATION_TYPE_ID
                } else {
                    val errorWrapper = ErrorWrapper()
                    errorWrapper.apply {
                        messageId = R.string.general_error
                        showMessage.value = this
                    }
                }
            }
            onError { errorWrapper ->
                val errorCode = errorWrapper.errors?.get(0)?.code
                when (errorCode) {
                    // A wrong appAuthConfirmationCode is reported through its own event instead of
                    // the general error flow, so the screen can flag the input.
                    Constants.INVALID_CODE_ERROR -> {
                        invalidCodeErrorLivedata.value = true
                    }
                    // token expired or revoked
                    15 -> moveToIntroActivity.value = true

                    else -> {
                        /**set action value to [ENABLE_APP_AUTHENTICATION] to be able to submit the request again in case
                         * the access token was expired*/
                        errorWrapper.action = ENABLE_APP_AUTHENTICATION
                        handleErrorFLow(errorWrapper)
                    }
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**Request for disabling the two factor authentication the user selected*/
    fun disableTwoFaAuthentication(twoFaTypeId: Int) {
        // Disabling sends an empty codeNum, so no confirmation code is needed, unlike
        // enableTwoFaAuthentication.
        val twoFaWrapper = AppAuthWrapper(
            userId = user.userCodeNum.toString(),
            authTypeId = twoFaTypeId,
            authTypeValue = TWO_FACTOR_AUTH_DISABLE,
            loginCode = ""
        )

        enableOrDisableTwoFactorAuthUseCase.sendRequest(twoFaWrapper) {
            onComplete {
                val enabledTwoFaTypes = it.user.enabledTwoFATypes
                // In the enabled types string, the first character holds the SMS state and the
                // last holds the app state, so each type is checked at its own position.
                if (twoFaTypeId == APP_AUTHENTICATION_TYPE_ID && enabledTwoFaTypes.last() == Constants.OPTION_TWO_FA_DISABLED) {
                    // the backend sends the 2FA types, so first check if the 2FA that user selected to
                    // disable is truly disabled
                    twoFactorAuthDisabledLiveData.value = Pair(enabledTwoFaTypes, twoFaTypeId)
                } else if (twoFaTypeId == SMS_AUTHENTICATION_TYPE_ID
                    && enabledTwoFaTypes.first() == Constants.OPTION_TWO_FA_DISABLED
                ) {
                    twoFactorAuthDisabledLiveData.value = Pair(enabledTwoFaTypes, twoFaTypeId)
                } else {
                    val errorWrapper = ErrorWrapper()
                    errorWrapper.apply {
                        messageId = R.string.general_error
                        showMessage.value = this
                    }
                }
            }
            onError { errorWrapper ->
                when (errorWrapper.errors?.get(0)?.code) {
                    // token expired or revoked
                    15 -> moveToIntroActivity.value = true

                    else -> handleErrorFLow(errorWrapper)
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**Request for getting the user phone number for two factor authentication*/
    fun getTwoFactorAuthPhoneNumber() {
        getTwoFaPhoneNumberUseCase.sendRequest(user.userCodeNum.toString()) {
            onComplete {
                phoneNumberDataModelLiveData.value = it.data
                // Stored so that a later create or update sends this number; a response without
                // data resets it to "".
                phoneNumber = it.data?.phoneNumber ?: ""
            }
            onError { errorWrapper ->
                /**set action value to [GET_TWO_FACTOR_AUTH_PHONE_NUMBER] to be able to submit the request again in case
                 * the access token was expired*/
                errorWrapper.action = GET_TWO_FACTOR_AUTH_PHONE_NUMBER
                handleErrorFLow(errorWrapper)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**Request for updating the user phone number for two factor authentication*/
    fun updatePhoneNumber(twoFaTypeId: Int) {
        buildSmsTwoFaWrapper(createPhoneNum = false)

        updatePhoneNumberUseCase.sendRequest(twoFAPhoneNumWrapper) {
            onComplete {
                // Posts the type that was passed in, not a value read from the response.
                twoFactorAuthEnabledLiveData.value = twoFaTypeId
            }
            // This request has no isLoading block, so the progress bar is hidden by hand on error.
            // A null or empty errors list goes to the general error flow.
            onError { errorWrapper ->
                showLoadingProgressBar.value = false
                if (errorWrapper.errors.isNullOrEmpty()) {
                    errorWrapper.action = UPDATE_PHONE_NUM_ACTION
                    handleErrorFLow(errorWrapper)
                }
                errorWrapper.errors?.let {
                    if (it.size > 0) {
                        when (it[0].code) {
                            318 -> {
                                errorWrapper.apply {
                                    messageId = R.string.user_two_factor_authentication_phone_number_not_found
                                    showMessage.value = this
                                }
                            }

                            // 331 shows the message and also sends the user to the login screen.
                            331 -> {
                                errorWrapper.apply {
                                    messageId = R.string.invalid_firebase_token
                                    showMessage.value = this
                                }
                                moveToLoginActivity.value = true
                            }
                            else -> {
                                /**set action value to [UPDATE_PHONE_NUM_ACTION] to be able to submit the request again in case
                                 * the access token was expired*/
                                errorWrapper.action = UPDATE_PHONE_NUM_ACTION
                                handleErrorFLow(errorWrapper)
                            }

                        }
                    }
                }
            }
        }
    }

    /**Request for creating a new phone number for two factor authentication*/
    fun createPhoneNumber() {
        buildSmsTwoFaWrapper(createPhoneNum = true)

        createTwoFactorAuthPhoneNumUseCase.sendRequest(twoFAPhoneNumWrapper) {
            // As in updatePhoneNumber, the progress bar is hidden here by hand, and only error
            // paths are handled.
            onError { errorWrapper ->
                showLoadingProgressBar.value = false
                if (errorWrapper.errors.isNullOrEmpty()) {
                    errorWrapper.action = CREATE_PHONE_NUM_ACTION
                    handleErrorFLow(errorWrapper)
                }
                errorWrapper.errors?.let {
                    if (it.size > 0) {
                        when (it[0].code) {
                            // 317 only shows the "already exists" message and does not retry.
                            317 -> {
                                errorWrapper.apply {
                                    messageId = R.string.user_two_factor_authentication_phone_number_already_exists
                                    showMessage.value = this
                                }
                            }

                            else -> {
                                /**set action value to [CREATE_PHONE_NUM_ACTION] to be able to submit the request again in case
                                 * the access token was expired*/
                                errorWrapper.action = CREATE_PHONE_NUM_ACTION
                                handleErrorFLow(errorWrapper)
                            }

                        }
                    }
                }
            }
        }
    }

}
