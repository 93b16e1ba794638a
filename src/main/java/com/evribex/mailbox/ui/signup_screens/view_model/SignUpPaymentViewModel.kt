/*
 * Runs the payment step of sign-up. It fetches brand settings, the store, and country and state
 * lists, then creates the account, loads the new user's data and decides where the screen goes
 * next. Each request goes through a use case's sendRequest with onComplete, onError and isLoading
 * callbacks, and results reach the view only through SingleLiveEvent fields. Before most requests
 * a network check posts noInternetConnectionToast and returns without calling the use case.
 * Account creation leads into getUserData, and the loading bar it turns on stays visible until
 * that fetch ends or an error occurs.
 */
package com.evribex.mailbox.ui.signup_screens.view_model

import android.content.Context
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.signup_usecases.CreateActiveAccountUseCase
import com.evribex.mailbox.domain.signup_usecases.GetCountriesUseCase
import com.evribex.mailbox.domain.signup_usecases.GetStatesUseCase
import com.evribex.mailbox.domain.signup_usecases.GetStoreUseCase
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.model.model.CountryModel
import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.model.StateModel
import com.evribex.mailbox.model.model.StoreModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.wrapper.CreateActiveAccountWrapper
import com.evribex.mailbox.model.model.wrapper.StatesWrapper
import com.evribex.mailbox.model.model.wrapper.StoreWrapper
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.NetworkUtils
import javax.inject.Inject

/**
 * The constructor takes six use cases, and each one is used by a single method of this class.
 */
class SignUpPaymentViewModel @Inject constructor(
    private val createActiveAccountUseCase: CreateActiveAccountUseCase,
    private val getStatesUseCase: GetStatesUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getStoreUseCase: GetStoreUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getBrandExtraSettingsUseCase: GetBrandExtraSettingsUseCase
) : BaseViewModel() {

    /**
     * Each event object is created on first access, so the view's observer and later setters share
     * that one instance.
     */
    val navigateToPrevTab: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val navigateToNextTab: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val store: SingleLiveEvent<StoreModel> by lazy { SingleLiveEvent() }
    val statesListLiveData: SingleLiveEvent<List<StateModel>> by lazy { SingleLiveEvent() }
    val countryListLiveData: SingleLiveEvent<List<CountryModel>> by lazy { SingleLiveEvent() }
    val handleNoActiveUserLiveData: SingleLiveEvent<UserModel> by lazy { SingleLiveEvent() }
    val handleAccountStateLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val noInternetConnectionToast: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val byPassValue: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val authRequestApiErrorLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * No method of this class fills these country and state code and name collections, so they
     * stay null until set from outside.
     */
    var countryCodes: ArrayList<String>? = null
    var countryNames: ArrayList<String>? = null
    var countries: LinkedHashMap<String, String>? = null
    var stateCodes: ArrayList<String>? = null
    var stateNames: ArrayList<String>? = null
    var states: LinkedHashMap<String, String>? = null
    var storeId: Int = 0
    var storeFreeTrialOption: Boolean = false
    var recaptchaToken : String? = null
    var signUpAccount: SignUpAccountModel? = null
    /**
     * totalNumberOfAttempts is fixed at 2 and is not read by any method here.
     * numberOfCreateAccountAttempts is only ever increased here and never reset.
     */
    val totalNumberOfAttempts = 2
    var numberOfCreateAccountAttempts = 0
    var nextButtonClicked = false


    /**
     * Picks the brand store from isPackageGo, then posts byPassValue. The value is true only when
     * the bypass setting exists with the value "1", so a missing setting or any other value posts
     * false.
     */
    fun getBrandExtraSettings(isPackageGo: Boolean) {

        // This local storeId shadows the storeId field, which stays unchanged.
        val storeId = if (isPackageGo){
            Constants.STORE_ID_298

        }else{
            Constants.STORE_ID_6

        }

        getBrandExtraSettingsUseCase.sendRequest(storeId) {
            onComplete { it ->
                // app setting 90 holds the bypass flag
                val byPass = it.settings.find { it.appSettingsId == 90 }

                byPassValue.value = byPass?.settingValue == "1"

            }
            onError { errorWrapper ->
                handleErrorFLow(errorWrapper)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }


    fun getStore(context: Context, storeId: Int) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }

        // withInvisible is set to 1 on the wrapper before it is sent.
        val storeWrapper = StoreWrapper(storeId)

        storeWrapper.withInvisible = 1
        // Only onComplete is registered here, and a response with a null store posts no event.
        getStoreUseCase.sendRequest(storeWrapper) {
            onComplete { it ->
                val storeModel = it.store
                if (storeModel != null) {
                    store.value = storeModel
                }
            }
        }
    }

    fun getStates(context: Context, countryCode: String?, brandStoreId: Int?) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }
        // The country code and brand store id are passed as given, and both may be null.
        getStatesUseCase.sendRequest(StatesWrapper(countryCode,brandStoreId)) {
            onComplete { it ->
                val statesList = it.states
                // Null entries are dropped before posting. For example, a response of [A, null, B]
                // posts [A, B], while a null list posts nothing.
                if (statesList != null) {
                    val states = ArrayList<StateModel>()
                    for (state in statesList) {
                        state?.let {
                            states.add(state)
                        }
                    }
                    statesListLiveData.value = states
                }
            }
        }
    }

    fun getCountries(context: Context) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }

        getCountriesUseCase.sendRequest(Unit) {

            onComplete { it ->
                val countriesList = it.countries
                if (countriesList != null) {
                    val countries = ArrayList<CountryModel>()
                    for (state in countriesList) {
                        state?.let {
                            countries.add(state)
                        }
                    }
                    countryListLiveData.value = countries
                }
            }
            // Replaces whatever message id the error carried with the general error text before
            // showing it.
            onError {
                it.messageId = R.string.general_error
                showMessage.value = it
            }
        }
    }

    fun createActiveAccount(context: Context, storeId: Int,  signUpAccount: SignUpAccountModel) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }

        // The counter is raised only after the network check passes. A call that returns offline
        // is not counted, but one that later fails on the server is.
        numberOfCreateAccountAttempts++
        val createActiveAccountWrapper = CreateActiveAccountWrapper(storeId,signUpAccount)
        createActiveAccountUseCase.sendRequest(createActiveAccountWrapper) {
            onComplete {
                val email = signUpAccount.email
                if (email != null) {
                    // The token and the signup email are saved before user data is fetched. If the
                    // signup email is null, nothing is saved and only the loading bar is turned off.
                    saveUserToken(it.data.token, email)
                    getUserData(context,email)
                } else {
                    showLoadingProgressBar.value = false
                }
            }

            onError {
                showLoadingProgressBar.value = false
                // Only the first error's code chooses the message. For example, errors with codes
                // 166 then 60 give the incompatible plan text and set navigateToPrevTab. Codes 37
                // and 38 share the email-exists text. Codes 314 and 315 also post
                // authRequestApiErrorLiveData, while codes 60 and 65 only change the text.
                if (it.errors != null && it.errors!!.isNotEmpty()) {
                    val errorCode = it.errors?.get(0)?.code
                    it.messageId = when (errorCode) {
                        38 -> {
                            navigateToPrevTab.value = true
                            R.string.error_sign_up_email_exist
                        }
                        37 -> {
                            navigateToPrevTab.value = true
                            R.string.error_sign_up_email_exist
                        }
                        166 -> {
                            navigateToPrevTab.value = true
                            R.string.error_sign_up_incompatible_plan
                        }

                        // Codes are matched in the order written, and the first matching branch
                        // decides both the text and the event.
                        Constants.STORE_NOT_FOUND -> {
                            navigateToPrevTab.value = true
                            R.string.error_sign_up_address_not_found
                        }
                        60 -> R.string.payment_error
                        65 -> R.string.payment_validation_error
                        314 -> {
                            authRequestApiErrorLiveData.value = true
                            R.string.invalid_recaptcha_token
                        }
                        315 -> {
                            authRequestApiErrorLiveData.value = true
                            R.string.google_recaptcha_is_down
                        }
                        else -> R.string.general_error
                    }
                } else {
                    // When there are no error entries, the general text is set only while
                    // connected. Offline, the wrapper keeps its own messageId, but showMessage is
                    // still posted.
                    if (NetworkUtils.isNetworkConnected(context))
                        it.messageId = R.string.general_error
                }
                showMessage.value = it
            }

            isLoading {
                // This only turns the bar on. It is turned off by onError here, when no user data
                // fetch follows, or by the loading callback in getUserData, so it stays visible
                // from account creation through the user data fetch.
                if (it) {
                    showLoadingProgressBar.value = it
                }
            }
        }
    }
    /**
     * Offline, this method turns the loading bar off itself, because createActiveAccount left it
     * on when it handed over.
     */
    private fun getUserData(context: Context, email: String) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showLoadingProgressBar.value = false
            noInternetConnectionToast.value = true
            return
        }

        getUserDataUseCase.sendRequest(Unit) {
            // The user object is cached before any routing, so it is stored even for an inactive
            // user.
            onComplete { it ->
                SharedPreferencesManager.instance
                    .setPreferenceObject("USER_OBJECT", it.user)
                //store last user name
                if (email.isEmpty() || email != it.user.email) {
                    SharedPreferencesManager.instance.setPreferenceString(
                        "LAST_USER_NAME",
                        it.user.email
                    )
                }
                // A missing account leaves accountStatus null, which then falls through to the
                // last branch.
                val account = it.user.account
                var accountStatus: Int? = null
                if (account != null) {
                    accountStatus = account.account_status
                }
                // An inactive user goes to handleNoActiveUserLiveData whatever the status.
                // Statuses 1 and 3 reset the intro pager and move to the next tab, with 3 also
                // setting the payment-issue flag and the admin flag from isAdmin == 1. Any other
                // value, including null, is posted to handleAccountStateLiveData.
                if (!it.user.isActive()) {
                    handleNoActiveUserLiveData.value = it.user
                } else if (accountStatus != null && accountStatus == 1) {
                    IntroActivity.resetPagerPosition()
                    navigateToNextTab.value = true
                    AccountStatusUtils.setIsPaymentIssue(false)
                } else if (accountStatus != null && accountStatus == 3) {
                    IntroActivity.resetPagerPosition()
                    navigateToNextTab.value = true
                    AccountStatusUtils.setIsPaymentIssue(true)
                    AccountStatusUtils.setIsAdmin(it.user.isAdmin == 1)
                }else{
                    handleAccountStateLiveData.value = accountStatus
                }
            }

            onError {
                // The bar is cleared here as well as in isLoading, so an error hides it even if
                // the loading callback reports nothing.
                showLoadingProgressBar.value = false
                handleErrorFLow(it)
            }

            isLoading {
                // This callback turns the bar both on and off, so it ends the display that began
                // in createActiveAccount.
                showLoadingProgressBar.value = it
            }

        }
    }

    /**
     * The name and token are written in a chain, name first, and either may be null. This runs
     * only from createActiveAccount, before the user data request is sent.
     */
    private fun saveUserToken(token: String?, userName: String?) {
        SharedPreferencesManager.instance
            .setPreferenceString("LAST_USER_NAME", userName)
            .setPreferenceString("TOKEN", token)
    }
}
