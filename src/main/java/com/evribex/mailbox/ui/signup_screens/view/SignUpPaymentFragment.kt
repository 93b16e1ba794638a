/*
 * Collects the billing address, card details and citizenship answer for one step of a tabbed
 * sign-up flow, then sends them through the view model's account-creation call. Country and state
 * lists load through SignUpPaymentViewModel and fill spinners when their LiveData emits; the view
 * model also holds the account being built, the store id, the name-to-code maps, a re-tap guard
 * flag and the reCAPTCHA token. Tapping the next menu action runs chained field checks, fetches
 * the brand bypass setting once, opens a SafetyNet reCAPTCHA and submits with the token. API
 * errors lead to a tokenless resend or a new reCAPTCHA while attempts remain, and tab moves go
 * through an OnTabChangedListener that must be set first.
 */
package com.evribex.mailbox.ui.signup_screens.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.Interfaces.OnTabChangedListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.databinding.FragmentSignUpPaymentBinding
import com.evribex.mailbox.model.model.CountryModel
import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.model.StateModel
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.RecaptchaErrorsUtils
import com.evribex.mailbox.utils.SignupValidationUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

@AndroidEntryPoint
class SignUpPaymentFragment : Hilt_SignUpPaymentFragment() {

    /**
     * Assigned in onCreateView; reading it earlier, for example through getActivityBinding, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignUpPaymentBinding
    private var tabListener: OnTabChangedListener? = null
    private var optionsMenu: Menu? = null
    private val viewModel: SignUpPaymentViewModel by viewModels()
    /**
     * Created on first use, so it needs the fragment to be attached because requireContext throws
     * otherwise.
     */
    private val safetyNetClient: SafetyNetClient by lazy {
        SafetyNet.getClient(requireContext())
    }

    override fun getActivityBinding(): View = binding.root

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the init methods below, since each of them attaches
        // listeners or adapters to its views.
        binding = FragmentSignUpPaymentBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Both loads start before the observers are registered; LiveData still hands the latest
        // value to an observer once it becomes active, so no result is lost.
        viewModel.getCountries(requireContext())
        viewModel.getStates(
            requireContext(),
            getString(R.string.us),
            viewModel.storeId
        )
        setupObservers()
        initEditTexts()
        initSpinners()
        initRadioButtons()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen clears the re-tap guard, so the next tap on the menu action
        // validates again.
        viewModel.nextButtonClicked = false
    }

    private fun setupObservers() {
        // Each emission of true moves the tab pager through tabListener; false is ignored.
        viewModel.navigateToNextTab.observe(viewLifecycleOwner, Observer {
            if (it) nextTab()
        })

        viewModel.navigateToPrevTab.observe(viewLifecycleOwner, Observer {
            if (it) prevTab()
        })

        viewModel.store.observe(viewLifecycleOwner, Observer {
            setStoreTrial(it.free_trial_option)
        })

        viewModel.statesListLiveData.observe(viewLifecycleOwner, Observer {
            setStates(it)
        })

        viewModel.countryListLiveData.observe(viewLifecycleOwner, Observer {
            setCountries(it)
        })

        viewModel.handleNoActiveUserLiveData.observe(viewLifecycleOwner, Observer {
            AccountStatusUtils.handleNotActiveUser(requireContext(), it)
        })

        viewModel.handleAccountStateLiveData.observe(viewLifecycleOwner, Observer {
            AccountStatusUtils.handleNotActiveAccount(requireContext(), it)
        })

        viewModel.noInternetConnectionToast.observe(viewLifecycleOwner, Observer {
            // no internet connection
            UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
        })

        // Any value, true or false, opens reCAPTCHA; because LiveData replays its current value to
        // a new observer, a recreated view with a stored value reopens it too.
        viewModel.byPassValue.observe(viewLifecycleOwner, Observer {
            openRecaptcha()
        })

        // With bypass on and attempts left, the token is cleared and the request is resent without
        // reCAPTCHA; with bypass off and attempts left, a new reCAPTCHA is shown; once attempts
        // are used up nothing happens here.
        viewModel.authRequestApiErrorLiveData.observe(viewLifecycleOwner, Observer {
            if (viewModel.byPassValue.value == true &&
                (viewModel.numberOfCreateAccountAttempts < viewModel.totalNumberOfAttempts)
            ) {
                viewModel.recaptchaToken = null
                sendActivateAccountRequest()
            } else if (viewModel.numberOfCreateAccountAttempts < viewModel.totalNumberOfAttempts) {
                openRecaptcha()
            }
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The keys must match those written in onSaveInstanceState; getInt gives 0 when the
            // store id key is absent.
            viewModel.signUpAccount =
                savedInstanceState.getSerializable("SIGNUP_ACCOUNT_DATA") as SignUpAccountModel?
            viewModel.storeId = savedInstanceState.getInt("STORE_ID")
            // Refetching the store lets the store observer set the trial note again after
            // restoration.
            viewModel.getStore(requireContext(), viewModel.storeId)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("SIGNUP_ACCOUNT_DATA", viewModel.signUpAccount)
        outState.putInt("STORE_ID", viewModel.storeId)
        super.onSaveInstanceState(outState)
    }

    fun startPaymentFragment(storeId: Int, signUpAccount: SignUpAccountModel) {
        viewModel.signUpAccount = signUpAccount
        viewModel.storeId = storeId
        // Lists are reloaded only when either map is still null, so a second call with both maps
        // built only swaps the account and store id.
        if (viewModel.countries == null || viewModel.states == null) {
            viewModel.getCountries(requireContext())
            viewModel.getStates(requireContext(), getString(R.string.us), storeId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_sign_up, menu)
        optionsMenu = menu

        // The next action is forced visible and enabled each time the menu is built, whatever the
        // inflated menu declares.
        menu.findItem(R.id.next_action).isVisible = true
        menu.findItem(R.id.next_action).isEnabled = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Throws if no listener was set by setOnTabChangedListener or by an activity
                // implementing OnTabChangedListener.
                tabListener!!.prevTab()
                true
            }
            R.id.next_action -> {
                // Both branches return true, so the menu event is consumed even when validation
                // fails or is skipped by the guard.
                if (validInputs()) {
                    hideKeyboard()
                    getBrandExtraSettings()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getBrandExtraSettings() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
            return
        }
        // The first request fetches the bypass setting and its observer then opens reCAPTCHA;
        // later requests skip the fetch and open reCAPTCHA directly.
        if (!viewModel.byPassValue.isInitialized) {
            viewModel.getBrandExtraSettings(resources.getBoolean(R.bool.is_package_go))
        } else {
            openRecaptcha()
        }
    }

    private fun initEditTexts() {
        addTextWatcher(binding.addressEditText, binding.addressInputLayout)
        addTextWatcher(binding.cityEditText, binding.cityInputLayout)
        addTextWatcher(binding.stateEditText, binding.stateTextInputLayout)
        addTextWatcher(binding.zipCodeEditText, binding.zipCodeInputLayout)
        addTextWatcher(binding.cardNumberEditText, binding.cardNumberInputLayout)
        addTextWatcher(binding.cardCodeEditText, binding.cardCodeInputLayout)
    }

    private fun initRadioButtons() {
        // One listener serves both radio buttons: picking either hides the citizenship error and
        // clears the re-tap guard.
        val radioBtnListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            binding.usCitizenError.visibility = View.GONE
            viewModel.nextButtonClicked = false
        }
        binding.yesIsUsCitizen.setOnCheckedChangeListener(radioBtnListener)
        binding.noIsUsCitizen.setOnCheckedChangeListener(radioBtnListener)
    }

    private fun initSpinners() {
        val monthStringList = java.util.ArrayList<String>()
        // Months are plain numbers 1 to 12 with no padding; sendActivateAccountRequest adds the
        // leading zero.
        for (i in 1..12) {
            monthStringList.add(i.toString())
        }
        val monthAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            monthStringList
        )
        binding.cardMonthSpinner.adapter = monthAdapter

        val yearStringList = java.util.ArrayList<String>()
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Eleven years from the current year up to ten years ahead, oldest first.
        for (i in 0..10) {
            yearStringList.add((currentYear + i).toString())
        }
        val yearAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            yearStringList
        )
        binding.cardYearSpinner.adapter = yearAdapter

        val spinnerListener: AdapterView.OnItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any selection on the month or year spinner hides the card date error.
                    binding.cardDateError.visibility = View.GONE
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }
        binding.cardMonthSpinner.onItemSelectedListener = spinnerListener
        binding.cardYearSpinner.onItemSelectedListener = spinnerListener
    }

    fun setCountries(countriesList: List<CountryModel>) {
        // A LinkedHashMap keeps insertion order, so countryNames and countryCodes built from it
        // line up index by index; a repeated name keeps its first position but takes the last
        // code.
        viewModel.countries = LinkedHashMap()
        for (i in countriesList.indices) {
            viewModel.countries!![countriesList[i].name] = countriesList[i].code
        }
        val countries = viewModel.countries!!
        viewModel.countryCodes = ArrayList(countries.values)
        viewModel.countryNames = ArrayList(countries.keys)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.countryNames!!
        )
        binding.countrySpinner.adapter = adapter
        // Preselects the entry whose code equals the R.string.us value.
        val pos = viewModel.countryCodes!!.indexOf(getString(R.string.us))
        binding.countrySpinner.setSelection(pos)
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Every country change first shows the typed state field, and setStates swaps back
                // to the spinner only when the states come back non-empty and the country spinner
                // shows "United States".
                binding.stateInputLayout.visibility = View.GONE
                binding.stateTextInputLayout.visibility = View.VISIBLE

                // The states request always passes the R.string.us code, not the newly selected
                // country's code.
                viewModel.getStates(
                    requireContext(),
                    getString(R.string.us),
                    viewModel.storeId
                )
                // Changing the country counts as an edit, so the next tap validates again.
                viewModel.nextButtonClicked = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setStates(statesList: List<StateModel>) {
        // An empty list means no spinner, so the state is typed in instead.
        if (statesList.isEmpty()) {
            binding.stateInputLayout.visibility = View.GONE
            binding.stateTextInputLayout.visibility = View.VISIBLE
            return
        }
        // Compares the displayed name with the literal text, so the spinner is used only when that
        // exact name is selected.
        if (binding.countrySpinner.selectedItem == "United States") {
            binding.stateInputLayout.visibility = View.VISIBLE
            binding.stateTextInputLayout.visibility = View.GONE
            // Built like the country map: insertion order keeps stateNames and stateCodes aligned,
            // and sendActivateAccountRequest later maps the selected name back to its code.
            viewModel.states = LinkedHashMap()
            for (i in statesList.indices) {
                val state = statesList[i]
                viewModel.states!![state.name] = state.code
            }
            viewModel.stateCodes = ArrayList(viewModel.states!!.values)
            viewModel.stateNames = ArrayList(viewModel.states!!.keys)
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                viewModel.stateNames!!
            )
            binding.stateSpinner.adapter = adapter
            binding.stateSpinner.setSelection(0)
        } else {
            binding.stateInputLayout.visibility = View.GONE
            binding.stateTextInputLayout.visibility = View.VISIBLE
        }
    }

    private fun prevTab() {
        tabListener!!.prevTab()
    }

    private fun nextTab() {
        tabListener!!.nextTab()
    }

    fun setOnTabChangedListener(listener: OnTabChangedListener) {
        tabListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = activity
        // An activity that implements the interface replaces any listener given earlier through
        // setOnTabChangedListener.
        if (parent is OnTabChangedListener)
            tabListener = parent
    }

    private fun setStoreTrial(isFreeTrialAvailable: Boolean) {
        // Kept in the view model so isStoreFreeTrialOption can read it from outside the fragment.
        viewModel.storeFreeTrialOption = isFreeTrialAvailable
        if (viewModel.storeFreeTrialOption)
            binding.signUpPaymentNote.setText(R.string.sign_up_payment_trial_note)
        else
            binding.signUpPaymentNote.setText(R.string.sign_up_payment_no_trial_note)
    }

    fun isStoreFreeTrialOption(): Boolean = viewModel.storeFreeTrialOption

    private fun validInputs(): Boolean {
        // Guard against repeated taps: once set, further taps return false until a text edit,
        // radio change, country change or onResume clears it.
        if (viewModel.nextButtonClicked) return false
        viewModel.nextButtonClicked = true

        // Each validator below takes the previous check's result as a boolean argument, so the
        // checks form one chain from address down to card code.
        val addressInput = binding.addressEditText
        val cityInput = binding.cityEditText
        val stateInput = binding.stateEditText
        val zipCodeInput = binding.zipCodeEditText
        val cardNumberInput = binding.cardNumberEditText
        val cardCodeInput = binding.cardCodeEditText

        // address
        val isAddressValid = SignupValidationUtils.isAddressValid(
            addressInput, binding.addressInputLayout, requireActivity(), false
        )

        // city
        val isCityValid = SignupValidationUtils.isCityValid(
            cityInput, binding.cityInputLayout, requireContext(), isAddressValid
        )

        // state
        val isStateValid = SignupValidationUtils.isStateValid(
            binding.stateTextInputLayout, stateInput, requireContext(), isCityValid,
            zipCodeInput, binding.zipCodeInputLayout
        )

        // ZipCode
        val isZipCodeValid = SignupValidationUtils.isZipCodeValid(
            zipCodeInput, binding.zipCodeInputLayout, requireContext(), isStateValid
        )

        // CardNumber
        val isCardNumberValid = SignupValidationUtils.isCardNumberValid(
            cardNumberInput, binding.cardNumberInputLayout, requireContext(),
            isZipCodeValid, binding.cityInputLayout
        )

        // is U.S Citizen
        val isCitizen = SignupValidationUtils.isUsCitizen(
            binding.yesIsUsCitizen, binding.noIsUsCitizen,
            binding.usCitizenError, isCardNumberValid
        )

        // Card Date
        val isCardExpirationValid = SignupValidationUtils.isCardDateValid(
            binding.cardYearSpinner, binding.cardMonthSpinner,
            binding.cardDateError, isCitizen
        )

        // Card CVV
        return !SignupValidationUtils.isCardCodeValid(
            cardCodeInput, binding.cardCodeInputLayout, requireContext(),
            isCardExpirationValid
        )
    }

    private fun sendActivateAccountRequest() {
        // Without the country map no code can be resolved, so the list is reloaded and nothing
        // here resends once it arrives; the user has to tap again.
        if (viewModel.countries == null) {
            viewModel.getCountries(requireContext())
            UiUtils.showToast(requireContext(), getString(R.string.loading))
            return
        }
        val address = binding.addressEditText.text.toString()
        // A name missing from the map gives a null code.
        val countryCode = viewModel.countries!![binding.countrySpinner.selectedItem.toString()]
        val city = binding.cityEditText.text.toString()
        val zipCode = binding.zipCodeEditText.text.toString()
        val isUsCitizen = binding.yesIsUsCitizen.isChecked
        val cardNumber = binding.cardNumberEditText.text.toString()
        val cardCode = binding.cardCodeEditText.text.toString()
        // Builds year, dash, two-digit month: a year Y with month "3" gives "Y-03", and month "11"
        // gives "Y-11".
        var cardExpirationDate = "${binding.cardYearSpinner.selectedItem}-"
        cardExpirationDate += if (binding.cardMonthSpinner.selectedItem.toString().length == 1) "0"
        else ""
        cardExpirationDate += binding.cardMonthSpinner.selectedItem

        // state code from the list when the state spinner is shown, otherwise the typed state
        val state = if (binding.stateInputLayout.visibility ==
            View.VISIBLE
        ) viewModel.states!![binding.stateSpinner.selectedItem.toString()]
        else binding.stateEditText.text.toString()

        // Nothing is sent when no account was given through startPaymentFragment or restored from
        // saved state.
        viewModel.signUpAccount?.let {
            it.address1 = address
            it.countryCode = countryCode
            it.city = city
            it.zipCode = zipCode
            it.usCitizen = if (isUsCitizen) 1 else 0
            it.cardNumber = cardNumber
            it.securityCode = cardCode
            it.expirationDate = cardExpirationDate
            it.state = state
            // Null on the bypass retry path, where the token was cleared before resending.
            it.recaptchaToken = viewModel.recaptchaToken

            // Make SignUpPayment Request
            viewModel.createActiveAccount(requireContext(), viewModel.storeId, it)
        }
    }

    private fun openRecaptcha() {
        val task =
            safetyNetClient.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
        task.addOnSuccessListener(
            requireActivity()
        ) { response -> // Indicates communication with reCAPTCHA service was
            // successful.
            val userResponseToken = response.tokenResult
            // A null or empty token leaves the flow stopped without sending anything.
            if (!userResponseToken.isNullOrEmpty()) {
                // Send the token along with the account request.
                viewModel.recaptchaToken = userResponseToken
                sendActivateAccountRequest()
            }
        }.addOnFailureListener(
            requireActivity()
        ) { e ->
            if (e is ApiException) {
                // Failures that are not ApiException are not handled.
                handleRecaptchaInternalError(e)
            }
        }
    }

    private fun handleRecaptchaInternalError(e: ApiException) {
        // When the helper returns false, this method does nothing more.
        if (!RecaptchaErrorsUtils.handleRecaptchaInternalError(requireContext(), safetyNetClient, e)) {
            return
        }
        // With bypass on, the request is sent with whatever token is currently stored; with bypass
        // off, the error message is shown; if the bypass value was never set, nothing happens.
        viewModel.byPassValue.value?.let {
            if (it) sendActivateAccountRequest()
            else UiUtils.showToast(requireContext(), e.message)
        }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Hides the keyboard only when some view in the window has focus, because its window token
        // is needed.
        if (requireActivity().window.currentFocus != null) {
            val view = requireActivity().window.currentFocus!!
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun addTextWatcher(editText: EditText, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(
            object : CustomTextWatcherListener() {
                override fun getTextWhileChange(text: String) {
                    // Any edit clears the field's error and the re-tap guard, so the next tap
                    // validates again.
                    textInputLayout.isErrorEnabled = false
                    viewModel.nextButtonClicked = false
                }
            })
    }

}
