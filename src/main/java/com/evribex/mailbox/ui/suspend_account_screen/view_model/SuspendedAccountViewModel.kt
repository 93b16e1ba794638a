/*
 * Backs the suspended-account screen with two server requests. getBrandExtraSettings fetches the
 * brand's extra settings for the user's store, saves selected values to shared preferences and
 * then signals the view to start the beacon. retryChargeCreditCard asks the server to retry
 * charging the account's card and, on success, shows a message and signals a move to the home
 * screen. Both requests drive the same loading flag inherited from the base view model. Results
 * reach the view only through one-shot events and showMessage.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.account_usecases.GetSuspendedRetryCreditCardUseCase
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase
import javax.inject.Inject

class SuspendedAccountViewModel @Inject constructor(
    private val getBrandExtraSettingsUseCase: GetBrandExtraSettingsUseCase,
    private val getSuspendedRetryCreditCardUseCase: GetSuspendedRetryCreditCardUseCase
) : BaseViewModel() {

    /**
     * Fires true only after the settings have been stored, so the view reads the beacon preference
     * once it has been written.
     */
    val initHelpScoutBeaconLiveData: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val startHomeActivityLiveData: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * Read from the base class's user when the view model is built, so a null name makes
     * construction throw.
     */
    var fullName: String = user.fullName!!
        set(value) {
            value.let {
                field = it
            }
        }

    var mailboxNumber: String = user.customMailboxNumber!!

    fun getBrandExtraSettings() {
        val instoreId = user.store!!.brand_instore_id
        getBrandExtraSettingsUseCase.sendRequest(instoreId) {
            onComplete {
                it.settings.forEach {
                    // Settings with any other ID are ignored, and a repeated ID overwrites the
                    // value stored earlier in the loop.
                    when (it.appSettingsId) {
                        22 ->// Doorbell app ID
                            SharedPreferencesManager.instance
                                .setPreferenceString("SETTING_DOORBELL_APP_ID", it.settingValue)
                        23 ->// Api Key
                            SharedPreferencesManager.instance
                                .setPreferenceString("SETTING_DOORBELL_API_KEY", it.settingValue)
                        29 ->
                            SharedPreferencesManager.instance
                                .setPreferenceString("SETTING_BEACON", it.settingValue)
                    }
                }
                // Set once after the loop, even when no setting matched.
                initHelpScoutBeaconLiveData.value = true
            }
            onError {
                // Tagging the error with this action tells the shared error flow which request
                // failed.
                it.action = GET_BRAND_EXTRA_SETTINGS
                handleErrorFLow(it)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    fun retryChargeCreditCard() {
        // The user's account must be non-null, or this throws before any request is sent.
        val account = user.account!!
        getSuspendedRetryCreditCardUseCase.sendRequest(
            account.id
        ) {
            onComplete {
                // Displaying success message and then starting Home Screen.
                val errorWrapper = ErrorWrapper()
                errorWrapper.messageId = R.string.success_credit_card_update
                showMessage.value = errorWrapper

                startHomeActivityLiveData.value = true
            }
            onError {
                // The message is replaced with a fixed string, so every failure shows the same
                // card-issue text.
                it.messageId = R.string.issue_in_current_credit_card
                showMessage.value = it
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    companion object {
        private const val GET_BRAND_EXTRA_SETTINGS = "get_brand_extra_settings"
        private const val GET_SUSPENDED_RETRY_CREDIT_CARD_ACTION = "get_suspended_retry_credit_card_action"
    }
}
