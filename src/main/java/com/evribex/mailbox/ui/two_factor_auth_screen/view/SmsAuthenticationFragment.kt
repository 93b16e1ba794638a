/*
 * Lets the user keep a stored phone number or enter a new one for SMS two-factor authentication,
 * then stores the chosen number in the shared view model and navigates to the confirmation code
 * screen. On view creation it requests the stored number unless offline, and the observer picks
 * either the "previous number" layout or the "add number" layout, setting addPhoneNumFirstTime or
 * phoneNumberNotActive along the way. A text watcher on the number field and the radio group
 * listener both enable or disable the Next button and recolor its label. The watcher's rules
 * depend on those two flags and on the enabling option argument.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.databinding.FragmentSmsAuthenticationBinding
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils

class SmsAuthenticationFragment : BaseFragment() {
    private lateinit var binding: FragmentSmsAuthenticationBinding
    /**
     * Activity-scoped, so the same instance, including the phoneNumber written here, is shared
     * with other fragments of the same activity.
     */
    private val viewModel: TwoFactorAuthViewModel by activityViewModels()
    /**
     * Set to true only by the observer when no phone number model arrives, and no shown code
     * resets it. It makes the text watcher and the Next click treat the screen as adding a first
     * number.
     */
    private var addPhoneNumFirstTime: Boolean = false
    /**
     * Set to true only when the stored number has isActive == 0, so the entered number is used as
     * a replacement.
     */
    private var phoneNumberNotActive: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSmsAuthenticationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compares the navigation argument with "change_number". The cast assumes the host
        // activity is an AppCompatActivity.
        if (getFragmentsArgs() == CHANGE_NUMBER) {
            val activity = activity as AppCompatActivity
            activity.supportActionBar?.title = (getString(R.string.change_phone_number))
        }
        // Runs after the watcher's dependencies exist in the binding. The observer registered
        // below still receives a value posted earlier, because LiveData delivers its latest value
        // to new observers.
        getTwoFactorAuthPhoneNumber()
        viewModel.oneOfTwoFactorAuthOptionsIsSelected = false
        setUpObservers()
        setUpClickListeners()
        setPhoneNumberFieldHandler()
    }

    private fun getTwoFactorAuthPhoneNumber() {
        // When offline, no request is made, so the layout switches below happen only if the
        // LiveData already holds a value. Next stays disabled and dimmed.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            viewModel.showMessage.value = ErrorWrapper().apply {
                messageId = R.string.error_no_internet_connection
            }
            binding.enableSmsNextButton.isEnabled = false
            changeNextButtonColor(R.color.dimmed_blue)
        } else {
            viewModel.getTwoFactorAuthPhoneNumber()
        }
    }

    private fun setUpObservers() {
        // Null model means no number is stored yet. Active with a number shows the stored number,
        // unless in change-number mode. Inactive with a number switches to entry mode. Any other
        // combination, such as a null phoneNumber on a non-null model, changes nothing.
        viewModel.phoneNumberDataModelLiveData.observe(viewLifecycleOwner) { model ->
            model?.let { data ->
                if (data.isActive == 1 && data.phoneNumber != null) {
                    if (getFragmentsArgs() == CHANGE_NUMBER) {
                        haveNoPreviousPhoneNumberView()
                    } else {
                        havePreviousPhoneNumberView(phoneNumber = data.phoneNumber)
                    }
                } else if (data.isActive == 0 && data.phoneNumber != null) {
                    phoneNumberNotActive = true
                    haveNoPreviousPhoneNumberView()
                }
            } ?: run {
                addPhoneNumFirstTime = true
                haveNoPreviousPhoneNumberView()
            }
        }
    }

    private fun setPhoneNumberFieldHandler() {
        binding.previousNumberOption.isChecked = true
        binding.addPhoneNumberIncludedLayout.countryCodePicker.apply {
            registerCarrierNumberEditText(
                binding.addPhoneNumberIncludedLayout.phoneNumberEditText
            )
            // resetToDefaultCountry applies the US default immediately instead of waiting for a
            // later reset.
            setDefaultCountryUsingNameCode("US")
            resetToDefaultCountry()
        }
        binding.addPhoneNumberIncludedLayout.phoneNumberEditText.addTextChangedListener(object :
            CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                // EMPTY_STRING is 0, so these comparisons are plain length checks.
                val length = text.length
                binding.addPhoneNumberIncludedLayout.phoneNumberTextView.isVisible =
                    length > EMPTY_STRING
                binding.addPhoneNumberIncludedLayout.secondSpacer.isVisible =
                    length > EMPTY_STRING
                // Each of the following blocks enables and brightens Next on non-empty text and
                // disables and dims it on empty text, so they never conflict. They differ only in
                // which mode triggers them. With the previous number selected in normal mode and
                // an active number, none applies and the button keeps its state.
                if (binding.editPhoneNumberOption.isChecked) {
                    binding.enableSmsNextButton.isEnabled = length > EMPTY_STRING
                }
                when {
                    length == EMPTY_STRING && binding.editPhoneNumberOption.isChecked -> {
                        changeNextButtonColor(R.color.dimmed_blue)
                    }
                    length > EMPTY_STRING && binding.editPhoneNumberOption.isChecked -> {
                        changeNextButtonColor(R.color.next_button_color)
                    }
                }
                when {
                    (getFragmentsArgs() == CHANGE_NUMBER && length > EMPTY_STRING) -> {
                        binding.enableSmsNextButton.isEnabled = true
                        changeNextButtonColor(R.color.next_button_color)
                    }
                    (getFragmentsArgs() == CHANGE_NUMBER && length == EMPTY_STRING) -> {
                        binding.enableSmsNextButton.isEnabled = false
                        changeNextButtonColor(R.color.dimmed_blue)
                    }
                }
                when {
                    (length > EMPTY_STRING && addPhoneNumFirstTime) -> {
                        binding.enableSmsNextButton.isEnabled = true
                        changeNextButtonColor(R.color.next_button_color)
                    }
                    (length == EMPTY_STRING && addPhoneNumFirstTime) -> {
                        binding.enableSmsNextButton.isEnabled = false
                        changeNextButtonColor(R.color.dimmed_blue)
                    }
                }
                when {
                    (length > EMPTY_STRING && phoneNumberNotActive) -> {
                        binding.enableSmsNextButton.isEnabled = true
                        changeNextButtonColor(R.color.next_button_color)
                    }
                    (length == EMPTY_STRING && phoneNumberNotActive) -> {
                        binding.enableSmsNextButton.isEnabled = false
                        changeNextButtonColor(R.color.dimmed_blue)
                    }
                }
            }
        })
    }

    private fun setUpClickListeners() {
        binding.fragmentLayout.setOnTouchListener { _, event ->
            when (event.action) {
                // Hides the keyboard on any touch-down in the layout. Returning false lets the
                // touch continue to child views.
                MotionEvent.ACTION_DOWN -> UiUtils.hideKeyboard(requireContext(), binding.root)
                else -> Unit
            }
            return@setOnTouchListener false
        }

        binding.enableSmsNextButton.setOnClickListener {
            // A typed number is copied into the view model only in these branches. If the previous
            // number option is selected in normal mode, no branch runs and viewModel.phoneNumber
            // keeps its earlier value. Navigation happens in every case.
            if (binding.editPhoneNumberOption.isChecked || phoneNumberNotActive) {
                extractPhoneNumWithCode()
            } else if (addPhoneNumFirstTime) {
                extractPhoneNumWithCode()
                // createPhoneNumber is called only on the first-time path, after the number has
                // been written to the view model.
                viewModel.createPhoneNumber()
            } else if (getFragmentsArgs() == CHANGE_NUMBER) {
                extractPhoneNumWithCode()
            }
            findNavController().navigate(
                SmsAuthenticationFragmentDirections.actionSmsAuthenticationFragmentToConfirmationCodeFragment(
                    SMS_AUTHENTICATION
                )
            )
        }
        // setOnCheckedChangeListener replaces any earlier listener, so the later call from
        // havePreviousPhoneNumberView does not stack a second one.
        setRadioGroupSelection()
    }

    private fun extractPhoneNumWithCode() {
        val phoneNumber =
            binding.addPhoneNumberIncludedLayout.phoneNumberEditText.text.toString()
        val countryCode =
            binding.addPhoneNumberIncludedLayout.countryCodePicker.selectedCountryCodeWithPlus
        // Concatenates the picker's code with the raw field text. For example, "+1" and
        // "5551234567" give "+15551234567". This method does no trimming or checks.
        viewModel.phoneNumber = countryCode + phoneNumber
    }

    private fun setRadioGroupSelection() {
        binding.phoneNumberRadioGroup.setOnCheckedChangeListener { _, optionId ->
            when (optionId) {
                R.id.edit_phone_number_option -> {
                    // Uses isNullOrBlank, so whitespace-only text also disables Next. Non-blank
                    // text leaves the button state as the watcher last set it.
                    if (binding.addPhoneNumberIncludedLayout.phoneNumberEditText.text.isNullOrBlank()) {
                        binding.enableSmsNextButton.isEnabled = false
                        changeNextButtonColor(R.color.dimmed_blue)
                    }
                    binding.addPhoneNumberIncludedLayout.phoneNumberCardView.isVisible = true
                    binding.addPhoneNumberIncludedLayout.smsCardTitle.text =
                        getString(R.string.enter_your_phone_number)
                }
                R.id.previous_number_option -> {
                    // Selecting the stored number always enables Next, whatever the field
                    // contains.
                    binding.enableSmsNextButton.isEnabled = true
                    changeNextButtonColor(R.color.next_button_color)
                    UiUtils.hideKeyboard(requireContext(), binding.enablingSmsConstraintLayout)
                    binding.addPhoneNumberIncludedLayout.phoneNumberCardView.isVisible = false
                }
            }
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    private fun havePreviousPhoneNumberView(phoneNumber: String?) {
        binding.previousNumberOption.isChecked = true
        binding.enableSmsNextButton.isEnabled = true
        // Same effect as changeNextButtonColor(R.color.next_button_color).
        binding.nextBtn.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.next_button_color
            )
        )
        binding.enableSmsTitle1.text = getString(R.string.select_or_edit_phone_number)
        binding.addPhoneNumberIncludedLayout.phoneNumberCardView.isVisible = false
        binding.editPhoneNumberCardView.isVisible = true
        binding.previousNumberOption.text = phoneNumber
        // Clearing the field fires the text watcher with length 0. In normal mode with an active
        // number, none of the watcher's blocks applies, so Next stays enabled from the line above.
        binding.addPhoneNumberIncludedLayout.phoneNumberEditText.setText("")
        setRadioGroupSelection()
    }

    private fun haveNoPreviousPhoneNumberView() {
        binding.enableSmsTitle1.text = getString(R.string.add_phone_number)
        binding.addPhoneNumberIncludedLayout.phoneNumberCardView.isVisible = true
        binding.editPhoneNumberCardView.isVisible = false
        // Uses isNullOrEmpty, unlike the radio listener, so a field containing only spaces does
        // not dim Next here.
        if (binding.addPhoneNumberIncludedLayout.phoneNumberEditText.text.isNullOrEmpty()) {
            binding.enableSmsNextButton.isEnabled = false
            changeNextButtonColor(R.color.dimmed_blue)
        }
        if (getFragmentsArgs() == CHANGE_NUMBER) {
            binding.enableSmsTitle1.text = getString(R.string.change_phone_number)
            binding.enableSmsSubtitle1.isVisible = false
            binding.addPhoneNumberIncludedLayout.smsCardTitle.text =
                getString(R.string.enter_your_phone_number)
            binding.addPhoneNumberIncludedLayout.phoneNumberEditText.setText("")
        }
        // Runs in every mode, so in change-number mode the field is cleared twice. Each clear
        // fires the watcher with empty text, which dims Next under change-number or either flag.
        binding.addPhoneNumberIncludedLayout.phoneNumberEditText.setText("")
    }

    /**
     * color is a color resource id, resolved against the current context.
     */
    private fun changeNextButtonColor(color: Int) {
        binding.nextBtn.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    // The enabling option is read through the confirmation code fragment's argument class
    private fun getFragmentsArgs(): String {
        // A new navArgs delegate is created on each call. It fails if the fragment has no
        // arguments bundle.
        val args: ConfirmationCodeFragmentArgs by navArgs()
        return args.enablingOption
    }

    companion object {
        /**
         * Holds 0 and is compared with text lengths, not strings.
         */
        const val EMPTY_STRING = 0
        const val CHANGE_NUMBER = "change_number"
        /**
         * Passed to the confirmation code fragment as its enabling option on every Next click.
         */
        const val SMS_AUTHENTICATION = "sms_authentication"
    }
}
