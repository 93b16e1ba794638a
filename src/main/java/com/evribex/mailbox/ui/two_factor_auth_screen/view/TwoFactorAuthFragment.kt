/*
 * Shows a screen where the user turns text-message and authenticator-app two-factor sign-in on or
 * off. When the view is created, it registers LiveData observers on the activity-scoped view
 * model, requests the user record, clears the QR code fields held in that model and attaches tap
 * handlers. Tapping a row opens a setup screen for an option that is off. For an option that is
 * on, it shows a confirmation dialog that asks the view model to disable it. The view-model flag
 * oneOfTwoFactorAuthOptionsIsSelected is set before either path and is reset only by the dialog
 * buttons. When a disable result arrives and both switches read off, the current user's entry is
 * removed from a JSON map kept in shared preferences.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.common.reflect.TypeToken
import com.helpscout.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentTwoFactorAuthBinding
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import java.lang.reflect.Type

class TwoFactorAuthFragment : BaseFragment() {

    /**
     * Obtained from the activity, so its flags and QR fields are shared with any other fragment of
     * the same activity that asks for this view model.
     */
    private val viewModel: TwoFactorAuthViewModel by activityViewModels()
    private lateinit var binding: FragmentTwoFactorAuthBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the observers and listeners below, because their
        // callbacks write to its switches and text views.
        binding = FragmentTwoFactorAuthBinding.inflate(layoutInflater, container, false)
        setUpObservers()
        getUserData()
        // Runs on every view creation, so the QR image, key and key LiveData in the shared model
        // start empty each time this screen is shown.
        clearQrCodeData()
        setUpClickListeners()
        return binding.root
    }

    private fun setUpObservers() = viewModel.apply {

        currentUserLiveData.observe(viewLifecycleOwner) {
            // The user record's enabled-types string is the source of truth for both switch
            // states.
            handleTwoFactorsOptions(it.enabledTwoFATypes)
        }

        handleNoActiveUserLiveData.observe(viewLifecycleOwner) {
            AccountStatusUtils.handleNotActiveUser(requireContext(), it)
        }
        handleAccountStateLiveData.observe(viewLifecycleOwner) {
            AccountStatusUtils.handleNotActiveAccount(requireContext(), it)
        }
        // The pair carries the updated enabled-types string first and the id of the type that was
        // just disabled second.
        twoFactorAuthDisabledLiveData.observe(viewLifecycleOwner) {

            handleTwoFactorsOptions(it.first)

            // Any id other than the app id, including the SMS id, gets the SMS message.
            if (it.second == TwoFactorAuthViewModel.APP_AUTHENTICATION_TYPE_ID)
                UiUtils.showToast(
                    requireContext(),
                    getString(R.string.authentication_app_disabled_successfully)
                )
            else
                UiUtils.showToast(requireContext(), getString(R.string.sms_disabled_successfully))

            // clear the current user's cookie once no 2FA option is left enabled
            if (binding.authenticationAppSwitch.isChecked) return@observe
            if (binding.textMessageSwitch.isChecked) return@observe

            // The stored map is removed from preferences immediately and written back below only
            // if entries for other users remain.
            val hashmapString =
                SharedPreferencesManager.instance
                    .getPreferenceString("TWO_FA_COOKIE_HASHMAP", null)
            SharedPreferencesManager.instance.clear("TWO_FA_COOKIE_HASHMAP")
            if (hashmapString != null) {
                val gson = Gson()
                // The Guava TypeToken carries the generic map type to Gson so the JSON parses as a
                // HashMap of strings.
                val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                val hashMap: HashMap<String, String> =
                    gson.fromJson(hashmapString, type)
                // Keys are user numbers as strings; for example, user 42's entry is removed under
                // the key "42".
                val returnVal = hashMap.remove(userCodeNum.toString())
                if (returnVal.isNotNullOrEmpty() || hashMap.isNotEmpty()) {
                    // The map is written back whenever other entries remain; otherwise the key
                    // stays cleared.
                    if (hashMap.isNotEmpty())
                        SharedPreferencesManager.instance
                            .setPreferenceString("TWO_FA_COOKIE_HASHMAP", gson.toJson(hashMap))
                }

            }
        }
    }

    /**
     * The switches themselves ignore taps; a tap on the whole row reads the switch's current state
     * to decide between enabling and disabling.
     */
    private fun setUpClickListeners() = binding.apply {
        authenticationAppSwitch.apply { isClickable = false }
        authenticateAppLayout.setOnClickListener {
            handleAppAuthenticationSwitch(authenticationAppSwitch.isChecked)
        }
        textMessageSwitch.apply { isClickable = false }
        activeTextMessageLayout.setOnClickListener {
            handleSmsSwitch(textMessageSwitch.isChecked)
        }

        // This opens the same destination as enabling SMS, and only the string argument differs.
        changePhoneNumberLayout.setOnClickListener { handleChangeNumber() }

    }

    private fun handleChangeNumber() {
        findNavController().navigate(
            TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToSmsAuthenticationFragment(
                "change_number"
            )
        )

    }

    private fun handleAppAuthenticationSwitch(isChecked: Boolean) {
        // The flag stops a second tap from opening another dialog or navigation while one is
        // pending.
        if (viewModel.oneOfTwoFactorAuthOptionsIsSelected)
            return
        viewModel.oneOfTwoFactorAuthOptionsIsSelected = true
        // Checked means the option is enabled now, so a tap asks to disable it; unchecked opens
        // the app setup screen.
        if (isChecked) {
            showWarningDialog(getString(R.string.disable_app_authentication_warning), true)
        } else {
            findNavController().navigate(
                TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToAuthenticationAppFragment()
            )

        }

    }

    private fun handleSmsSwitch(isChecked: Boolean) {
        if (viewModel.oneOfTwoFactorAuthOptionsIsSelected)
            return
        viewModel.oneOfTwoFactorAuthOptionsIsSelected = true
        // This follows the same pattern as the app switch, but disabling passes false so the
        // dialog targets SMS.
        if (isChecked) {
            showWarningDialog(getString(R.string.disable_sms_warning), false)
        } else {
            findNavController().navigate(
                TwoFactorAuthFragmentDirections.actionTwoFactorAuthFragmentToSmsAuthenticationFragment(
                    "sms_authentication"
                )
            )

        }

    }


    /**
     * When disableAppAuth is true, the dialog disables the app type; when false, it disables SMS.
     * It cannot be cancelled, so one of the two buttons always runs and resets the selection flag.
     */
    private fun showWarningDialog(message: String, disableAppAuth: Boolean) {
        MaterialDialog.Builder(requireContext())
            .content(message)
            .positiveText(getString(R.string.deactivate))
            .onPositive { _, _ ->
                viewModel.oneOfTwoFactorAuthOptionsIsSelected = false
                if (disableAppAuth) {
                    disableAppAuthentication()
                } else {
                    disableSmsAuthentication()
                }
            }
            .negativeText(getString(R.string.cancel))
            .onNegative { _, _ ->
                viewModel.oneOfTwoFactorAuthOptionsIsSelected = false
            }
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.title_blue_color2))
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.redText))
            .cancelable(false)
            .contentColor(ContextCompat.getColor(requireContext(), R.color.black))
            .show()
    }

    /**
     * A null or empty string leaves the views unchanged. Otherwise the first character drives the
     * SMS switch and the last drives the app switch; a one-character string sets both from that
     * same character.
     */
    private fun handleTwoFactorsOptions(enabledTwoFaTypes: String?) {
        enabledTwoFaTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            val firstOptionValue = types.first()
            val secondOptionValue = types.last()
            binding.textMessageSwitch.isChecked =
                firstOptionValue == Constants.OPTION_TWO_FA_ENABLED
            binding.authenticationAppSwitch.isChecked =
                secondOptionValue == Constants.OPTION_TWO_FA_ENABLED
            if (binding.textMessageSwitch.isChecked) {
                handleSmsEnabledView()
            } else {
                handleSmsDisabledView()
            }
            if (binding.authenticationAppSwitch.isChecked) {
                binding.authenticationAppText2.text = getString(R.string.you_receive_app_code)
            } else {
                binding.authenticationAppText2.text =
                    getString(R.string.we_recommend_app_to_download)

            }
        }


    }

    /**
     * The change-phone-number row and its separator are visible only while SMS is enabled.
     */
    private fun handleSmsEnabledView() = binding.apply {
        textMessageText2.text = getString(R.string.you_receive_login_code)
        lineSeparator1.visibility = View.VISIBLE
        changePhoneNumberLayout.visibility = View.VISIBLE
    }

    private fun handleSmsDisabledView() = binding.apply {
        textMessageText2.text = getString(R.string.use_text_message_sms)
        lineSeparator1.visibility = View.GONE
        changePhoneNumberLayout.visibility = View.GONE
    }


    private fun clearQrCodeData() {
        viewModel.apply {
            qrCodeImage = null
            qrCodeKeyLiveData.value = null
            qrCodeKey = ""
        }
    }

    private fun getUserData() {
        // When offline, a no-connection error is posted to showMessage and no request is made.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            viewModel.showMessage.value =
                ErrorWrapper().apply { messageId = R.string.error_no_internet_connection }
            return
        }
        viewModel.getUserData()

    }

    private fun disableAppAuthentication() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            viewModel.showMessage.value =
                ErrorWrapper().apply { messageId = R.string.error_no_internet_connection }
            return
        }
        // The result is expected on twoFactorAuthDisabledLiveData, whose observer updates the
        // switches and the stored cookie map.
        viewModel.disableTwoFaAuthentication(TwoFactorAuthViewModel.APP_AUTHENTICATION_TYPE_ID)

    }


    private fun disableSmsAuthentication() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            viewModel.showMessage.value =
                ErrorWrapper().apply { messageId = R.string.error_no_internet_connection }
            return
        }
        viewModel.disableTwoFaAuthentication(TwoFactorAuthViewModel.SMS_AUTHENTICATION_TYPE_ID)

    }


    /**
     * These overrides give BaseFragment access to this screen's view model and root view.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root


}
