/*
 * Shows the account step of a sign-up flow. It collects name, company, email, phone and passwords,
 * and shows the chosen subscription plan with its limits and the store address card. On Next it
 * validates the fields, stores a SignUpAccountModel in the view model and registers an account
 * lead; the view model's LiveData then moves the host to the next tab or reports errors. Plan and
 * hub selection are shared through view-model fields and the host activity's intent extras. Those
 * extras are read when the view is built and rewritten when another screen returns a new hub or
 * plan.
 */
package com.evribex.mailbox.ui.signup_screens.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.mapbox.geojson.Feature
import com.evribex.mailbox.Interfaces.OnStorePlansListener
import com.evribex.mailbox.Interfaces.OnTabChangedListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentSignUpAccountBinding
import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.model.wrapper.RegisterAccountLeadWrapper
import com.evribex.mailbox.model.response.StorePlansResponse.StorePlanModel
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import com.evribex.mailbox.utils.AdditionalFeesUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.SignupValidationUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpAccountFragment : Hilt_SignUpAccountFragment() {
    /**
     * Assigned in onCreateView, so every method touching views, including onCreateOptionsMenu and
     * the observers, depends on that having run first.
     */
    private lateinit var binding: FragmentSignUpAccountBinding
    /**
     * Scoped to this fragment, so selectedStorePlan and the IDs outlive view recreation;
     * onCreateView prefers the stored plan over the intent extra.
     */
    private val viewModel: SignUpAccountViewModel by viewModels()

    private var tabListener: OnTabChangedListener? = null
    private var onStorePlansListener: OnStorePlansListener? = null

    /**
     * Kept so the checkbox listeners can toggle Next. While it is null those listeners do nothing,
     * and onCreateOptionsMenu works out the enabled state itself.
     */
    private var optionsMenu: Menu? = null

    /**
     * Registered as a property so registration happens before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK is handled; a cancel leaves the current plan
     * untouched.
     */
    private val changePlanResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                // From API 33 the typed overload is used; older versions cast with as?, so a
                // missing or mismatched extra gives null and clears the shown plan.
                val selectedPlan = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    it.data?.getSerializableExtra("sign_up_plan_id", StorePlanModel::class.java)
                }
                else{
                    it.data?.getSerializableExtra("sign_up_plan_id") as? StorePlanModel
                }

                viewModel.selectedStorePlan = selectedPlan

                // Redraws the plan name, fee and feature rows and rebinds the additional-fees
                // button to the new plan.
                setSelectedPlan(viewModel.selectedStorePlan)
            }
        }

    /**
     * Unlike the plan launcher, this acts on any result that carries data. The plan is replaced
     * only on RESULT_OK, but the address ID, feature and store ID are applied whatever the result
     * code.
     */
    private val changeHubResultIntent =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            if (it.data != null) {
                if (it.resultCode == RESULT_OK) {
                    val selectedPlan = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        it.data?.getSerializableExtra("sign_up_plan_id", StorePlanModel::class.java)
                    }
                    else{
                        it.data?.getSerializableExtra("sign_up_plan_id") as? StorePlanModel
                    }
                    viewModel.selectedStorePlan = selectedPlan
                }

                // The ID arrives as a string and is parsed with toInt, so a non-numeric value
                // throws NumberFormatException. It is also copied into the activity intent so a
                // rebuilt view in onCreateView picks up the new hub.
                it.data?.getStringExtra("BRAND_ADDRESS_ID")?.let {
                    viewModel.brandAddressID = it.toInt()
                    activity?.intent?.putExtra("BRAND_ADDRESS_ID", it)
                }
                setSelectedPlan(viewModel.selectedStorePlan)

                // A missing feature JSON sets storeFeature to null and writes a null extra;
                // initAddressSection then redraws the address card from whatever storeFeature
                // holds.
                val json = it.data?.getStringExtra("BRAND_ADDRESS_FEATURE")
                viewModel.storeFeature = if (json != null) Feature.fromJson(json) else null
                activity?.intent?.putExtra("BRAND_ADDRESS_FEATURE", viewModel.storeFeature?.toJson())
                initAddressSection()

                // A missing store ID falls back to "0", giving 0. Plans and store details are then
                // requested again for the new store, and their results arrive through the
                // observers.
                viewModel.brandStoreID = (it.data?.getStringExtra("BRAND_STORE_ID") ?: "0").toInt()
                activity?.intent?.putExtra("BRAND_STORE_ID", viewModel.brandStoreID.toString())
                viewModel.getStorePlans(requireContext())
                viewModel.getStoreDetails()
            }
        }

    /**
     * Only set by onNextClicked after validation passes; reading it earlier throws
     * NullPointerException because of the !!.
     */
    val signUpAccount: SignUpAccountModel
        get() = viewModel.signUpAccount!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignUpAccountBinding.inflate(inflater, container, false)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked, so the Next item would not exist.
        setHasOptionsMenu(true)


        initEditTexts()
        initCheckBox()
        initAcknowledgmentCheckBox()
        initClickListeners()
        initChangePlan()
        // storeFeature must be set before initAddressSection, which reads the address, city, state
        // and zip_code properties from it.
        viewModel.storeFeature =
            activity?.intent?.getStringExtra("BRAND_ADDRESS_FEATURE")?.let { Feature.fromJson(it) }
        initAddressSection()
        // Both IDs come from string extras with "0" as the default and are set before plans and
        // store details are requested.
        viewModel.brandAddressID = (activity?.intent?.getStringExtra("BRAND_ADDRESS_ID") ?: "0").toInt()
        viewModel.brandStoreID = (activity?.intent?.getStringExtra("BRAND_STORE_ID") ?: "0").toInt()
        viewModel.getStorePlans(requireContext())

        // A plan already held by the view model, for example after a plan change, wins over the
        // one the activity was started with.
        val storePlan = viewModel.selectedStorePlan
            ?: activity?.intent?.getSerializableExtra("sign_up_plan_id") as? StorePlanModel
        setSelectedPlan(storePlan)
        viewModel.getStoreDetails()
        // Observers attach after the requests; a LiveData that already holds a value delivers it
        // once the view lifecycle starts, so early results still reach the UI.
        setupObservers()
        return binding.root
    }

    /**
     * Keeps the Next rule in step with onCreateOptionsMenu: terms must be checked, and when the
     * acknowledgment section is visible both boxes must be. For example, with the section visible,
     * terms checked and acknowledgment unchecked, Next stays disabled.
     */
    private fun initClickListeners() {
        binding.termsCheckBox.setOnCheckedChangeListener { _, _ ->
            optionsMenu?.let {
                val nextMenuItem = it.findItem(R.id.next_action)
                if (binding.acknowledgmentConstLayout.isVisible) {
                    nextMenuItem?.isEnabled = binding.acknowledgmentCheckBox.isChecked && binding.termsCheckBox.isChecked
                } else {
                    nextMenuItem?.isEnabled = binding.termsCheckBox.isChecked
                }
            }
        }
        binding.acknowledgmentCheckBox.setOnCheckedChangeListener { _, _ ->
            optionsMenu?.let {
                val nextMenuItem = it.findItem(R.id.next_action)
                if(binding.acknowledgmentConstLayout.isVisible){
                    nextMenuItem?.isEnabled = binding.acknowledgmentCheckBox.isChecked && binding.termsCheckBox.isChecked
                }else{
                    nextMenuItem?.isEnabled = binding.termsCheckBox.isChecked
                }
            }
        }
    }

    private fun setupObservers() {
        // Each emission moves on, which also re-enables the acknowledgment box and clears both
        // password fields.
        viewModel.navigateToNextTab.observe(viewLifecycleOwner){
            nextTab()
        }

        // The emitted value is ignored; viewModel.plans is read with !!, so the view model must
        // fill plans before posting.
        viewModel.plansListLiveData.observe(viewLifecycleOwner){
            setStorePlans(viewModel.plans!!)
        }

        viewModel.noInternetConnectionToast.observe(viewLifecycleOwner){
            if(it){
                UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
                // Reset after showing so the toast is not repeated when the observer is attached
                // again to a recreated view.
                viewModel.noInternetConnectionToast.value = false
            }
        }

        // Visibility changes the Next rule, so invalidateOptionsMenu makes onCreateOptionsMenu run
        // again and recompute the enabled state.
        viewModel.showAcknowledgeCheckBoxLiveData.observe(viewLifecycleOwner){
            if(it){
                binding.acknowledgmentConstLayout.visibility = View.VISIBLE
            }else{
                binding.acknowledgmentConstLayout.visibility = View.GONE
            }
            requireActivity().invalidateOptionsMenu()
        }

        // Undoes the disabling done when Next was tapped, but only while the acknowledgment
        // section is shown.
        viewModel.accountLeadErrorLiveData.observe(viewLifecycleOwner){
            if(binding.acknowledgmentConstLayout.isVisible){
                binding.acknowledgmentCheckBox.isEnabled = true
            }
        }
    }

    /**
     * Called again after every invalidateOptionsMenu; the stored menu is replaced each time and
     * Next is forced visible before its enabled state is set.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sign_up, menu)
        optionsMenu = menu
        menu.findItem(R.id.next_action).isVisible = true

        if (binding.acknowledgmentConstLayout.isVisible) {
            menu.findItem(R.id.next_action).isEnabled =
                binding.termsCheckBox.isChecked && binding.acknowledgmentCheckBox.isChecked
        } else {
            menu.findItem(R.id.next_action).isEnabled = binding.termsCheckBox.isChecked
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Disabled when Next is selected. It is enabled again on validation
        // failure, on a lead error, or when moving to the next tab.
        return when (item.itemId) {
            R.id.next_action -> {
                binding.acknowledgmentCheckBox.isEnabled = false
                onNextClicked()
                true
            }

            // Goes back a tab; with no listener set, the tap is consumed and nothing happens.
            android.R.id.home -> {
                tabListener?.prevTab()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each field's error is cleared on its next edit; validate is what sets the errors.
     */
    private fun initEditTexts() {
        addTextWatcher(binding.userFirstName, binding.userFirstNameInputLayout)

        addTextWatcher(binding.userLastName, binding.userLastNameInputLayout)

        addTextWatcher(binding.userCompany, binding.userCompanyInputLayout)

        addTextWatcher(binding.userEmail, binding.userEmailInputLayout)

        addTextWatcher(binding.userPhoneNumber, binding.userPhoneNumberInputLayout)

        addTextWatcher(binding.userPassword, binding.userPasswordInputLayout)

        addTextWatcher(binding.userConfirmPassword, binding.userConfirmPasswordInputLayout)
    }

    /**
     * The clickable terms sentence is placed into the terms template with expandTemplate, which
     * replaces the ^1 placeholder and keeps the span. LinkMovementMethod is what lets the
     * ClickableSpan receive taps inside the checkbox text.
     */
    private fun initCheckBox() {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels the pending click so tapping the link does not also toggle the checkbox.
                widget.cancelPendingInputEvents()
                NetworkUtils.openUrl(requireContext(), getString(R.string.terms_and_conditions_url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = requireContext().let {
                    ContextCompat.getColor(it, R.color.selection_color)
                }
            }
        }

        val spannableStr = SpannableString(getString(R.string.terms_and_conditions_sentence))
        spannableStr.setSpan(clickableSpan, 0, spannableStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val cs : CharSequence = TextUtils.expandTemplate(getString(R.string.terms_and_conditions), spannableStr)
        binding.termsCheckBox.text = cs
        binding.termsCheckBox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initChangePlan() {
        binding.changeButton.setOnClickListener {
            changePlan()
        }
    }

    /**
     * Sends the store ID, the current plan ID (null when none is chosen) and the feature JSON. The
     * chosen plan comes back through changePlanResultLauncher.
     */
    private fun changePlan() {
        val intent = Intent(requireActivity(), SubscriptionPlansActivity::class.java)
        intent.putExtra("BRAND_STORE_ID", viewModel.brandStoreID.toString())
        intent.putExtra("selected_plan_id", viewModel.selectedStorePlan?.id)
        intent.putExtra("is_change_plan", true)
        intent.putExtra("BRAND_ADDRESS_FEATURE", viewModel.storeFeature?.toJson())

        changePlanResultLauncher.launch(intent)
    }

    /**
     * Rebound on every setSelectedPlan, so the button uses the latest plan. With a null plan,
     * tapping the button throws because of the !!.
     */
    private fun initShowAdditionalFees(storePlan: StorePlanModel?) {
        binding.showAdditionalFees.setOnClickListener {
            val intent = Intent(context, AdditionalFeesActivity::class.java)
            intent.putExtra("ADDITIONAL_FEES", AdditionalFeesUtils.getAdditionalFees(storePlan!!))
            startActivity(intent)
        }
    }

    fun setOnTabChangedListener(listener: OnTabChangedListener?) {
        tabListener = listener
    }

    fun setOnStorePlansListener(listener: OnStorePlansListener?) {
        onStorePlansListener = listener
    }

    /**
     * Keeps the list in the view model and forwards it to the listener, if one is set.
     */
    private fun setStorePlans(plans: List<StorePlanModel>) {
        viewModel.plans = plans
        onStorePlansListener?.onStorePlansLoaded(plans)
    }

    /**
     * Redraws the plan card. A count of 1 picks the monthly fee template and any other count the
     * yearly one; for example count 12 with price "99.00" puts 99.00 into the yearly template.
     * Each feature row is rewritten only when the plan has that feature, otherwise it keeps its
     * previous text.
     */
    private fun setSelectedPlan(storePlanModel: StorePlanModel?) {
        viewModel.selectedStorePlan = storePlanModel
        binding.currentPlan.text = storePlanModel?.name

        val template = getString(
            if (storePlanModel?.count == 1) R.string.subscription_fees_monthly
            else R.string.subscription_fees_yearly
        )
        val feesText : CharSequence = TextUtils.expandTemplate(template, storePlanModel?.price)
        binding.subscriptionFeeVal.text = feesText

        var incomingMailVal = "0"
        var openScanVal = "0"
        var recipientsVal = "0"

        // A positive limit gives "N items", with the per-month text added when count is 12; for
        // example limit 30 gives "30 items" plus that text. A zero limit shows unlimited only when
        // both prices are "0.00", otherwise "0".
        if (storePlanModel?.getPlanFeatureById(116) != null) {
            val incomingMailOperation = storePlanModel.getPlanFeatureById(116)
                .getPlanFeatureOperationById(14)
            if (incomingMailOperation.limit > 0) {
                incomingMailVal = incomingMailOperation.limit.toString() + " items"
                if (storePlanModel.count == 12) {
                    incomingMailVal += requireContext().resources.getString(R.string.per_month)
                }
            } else {
                incomingMailVal =
                    if (incomingMailOperation.priceAfterLimit.equals("0.00") && incomingMailOperation.priceBeforeLimit.equals("0.00")) getString(R.string.unlimited) else "0"
            }
            binding.incomingMailVal.text = incomingMailVal
        }

        // Checks the feature's own limit first, then operation 8's limit, and only then applies
        // the "0.00" price rule for unlimited.
        if (storePlanModel?.getPlanFeatureById(121) != null) {
            val openScanOperation = storePlanModel.getPlanFeatureById(121)
            if (openScanOperation.limit > 0) {
                openScanVal = openScanOperation.limit.toString() + " items"
                if (storePlanModel.count == 12) {
                    openScanVal += requireContext().resources.getString(R.string.per_month)
                }
            } else if (openScanOperation.getPlanFeatureOperationById(8).limit > 0) {
                openScanVal = openScanOperation.getPlanFeatureOperationById(8).limit.toString() + " items"
                if (storePlanModel.count == 12) {
                    openScanVal += requireContext().resources.getString(R.string.per_month)
                }
            } else {
                openScanVal =
                    if (openScanOperation.getPlanFeatureOperationById(8).priceAfterLimit.equals(
                            "0.00"
                        )
                        && openScanOperation.getPlanFeatureOperationById(8).priceBeforeLimit.equals(
                            "0.00"
                        )
                    ) getString(R.string.unlimited) else "0"
            }
            binding.openScanVal.text = openScanVal
        }


        // Shows the bare limit without "items". With no positive limit and both prices "0.00" it
        // shows unlimited, otherwise it stays "0". If operation 29 is missing, the !! throws.
        if (storePlanModel?.getPlanFeatureById(131) != null) {
            val forwardMailOperation = storePlanModel.getPlanFeatureById(131)
            if (forwardMailOperation?.getPlanFeatureOperationById(29)?.limit!! > 0) {
                recipientsVal = forwardMailOperation.getPlanFeatureOperationById(29)?.limit.toString()
            } else if (forwardMailOperation.getPlanFeatureOperationById(29)?.priceAfterLimit.equals("0.00")
                && forwardMailOperation.getPlanFeatureOperationById(29)?.priceBeforeLimit.equals("0.00")) {
                recipientsVal = requireContext().getString(R.string.unlimited)
            }
            binding.recipientsVal.text = recipientsVal
        }

        initShowAdditionalFees(storePlanModel)
    }

    /**
     * Line one is the address plus " PMB", then an underscore coloured white and a "#" in the
     * title blue colour. Line two is "city, state zip". Each call adds a new set of name and
     * company watchers to the three fields.
     */
    private fun initAddressSection() {
        val addressLine1: CharSequence = "${viewModel.storeFeature?.getStringProperty("address")} PMB"
        val ssb = SpannableStringBuilder()
        ssb.append(addressLine1)
        val spannableUserId = SpannableString("_")
        val whiteSpan: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white))
        spannableUserId.setSpan(whiteSpan, 0, spannableUserId.length, 0)
        ssb.append(spannableUserId)
        val spannableUserIdPlaceholder = SpannableString("#")
        val titleBlueSpan: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.title_blue_color))
        spannableUserIdPlaceholder.setSpan(titleBlueSpan, 0, spannableUserIdPlaceholder.length, 0)
        ssb.append(spannableUserIdPlaceholder)
        val addressLine2: CharSequence = "${viewModel.storeFeature?.getStringProperty("city")}, ${viewModel.storeFeature?.getStringProperty("state")} ${viewModel.storeFeature?.getStringProperty("zip_code")}"
        binding.address1.setText(ssb, TextView.BufferType.SPANNABLE)
        binding.address2.text = addressLine2
        // The name shown on the address card falls back to the user's full name when no company is given
        binding.userFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val company: CharSequence = binding.userCompany.text.toString()
                // A non-blank company takes priority, so name edits leave the card alone. The trim
                // treats spaces and control characters as blank.
                if(company.trim { it <= ' ' }.isNotEmpty()) return
                val fullName: CharSequence = "${binding.userFirstName.text} ${binding.userLastName.text}"

                if(fullName.trim { it <= ' ' }.isEmpty()){
                    binding.addressCompanyName.visibility = View.GONE
                }else{
                    binding.addressCompanyName.text = fullName
                    binding.addressCompanyName.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Same rule as the first-name watcher, so editing either name field refreshes the card.
        binding.userLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val company: CharSequence = binding.userCompany.text.toString()
                if(company.trim { it <= ' ' }.isNotEmpty()) return
                val fullName: CharSequence = "${binding.userFirstName.text} ${binding.userLastName.text}"

                if(fullName.trim { it <= ' ' }.isEmpty()){
                    binding.addressCompanyName.visibility = View.GONE
                }else{
                    binding.addressCompanyName.text = fullName
                    binding.addressCompanyName.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The company wins; when it is blank the card falls back to "first last". If both are
        // blank the card is hidden. For example, company "" with first "Ann" and last "" shows
        // "Ann ".
        binding.userCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var company: CharSequence = binding.userCompany.text.toString()
                if(company.trim { it <= ' ' }.isEmpty()){
                    company = "${binding.userFirstName.text} ${binding.userLastName.text}"
                }
                if(company.trim { it <= ' ' }.isEmpty()){
                    binding.addressCompanyName.visibility = View.GONE
                }else{
                    binding.addressCompanyName.text = company
                    binding.addressCompanyName.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * On failure, only the acknowledgment box is re-enabled, and the errors come from validate. On
     * success the progress bar is shown, the model is stored for signUpAccount, and the lead
     * request is sent; navigation then happens through navigateToNextTab.
     */
    private fun onNextClicked() {
        if (validate()) {
            viewModel.showLoadingProgressBar.value = true
            val brandStoreID = viewModel.brandStoreID
            val brandAddressID = viewModel.brandAddressID

            // The untrimmed text is checked, so a company of only spaces counts as a business (1)
            // and is sent as the business name.
            val isHaveBusiness = if(binding.userCompany.text.toString().isEmpty()) 0 else 1
            val email = binding.userEmail.text.toString()
            val password = binding.userPassword.text.toString()
            val confirmPassword = binding.userConfirmPassword.text.toString()
            val firstName = binding.userFirstName.text.toString()
            val lastName = binding.userLastName.text.toString()
            val phone = binding.userPhoneNumber.text.toString()
            val companyName = if(binding.userCompany.text.toString().isNotEmpty()) binding.userCompany.text.toString() else null
            // Sent as true or null, never false; checkTerms is always true because Next needs the
            // terms box checked.
            val acknowledgeTerms = if( binding.acknowledgmentCheckBox.isChecked) true else null
            // Requires a selected plan; with none, the !! throws before anything is sent.
            val selectedPlanId = viewModel.selectedStorePlan!!.id

            viewModel.signUpAccount = SignUpAccountModel(
                isHaveBusiness = isHaveBusiness,
                id = brandAddressID,
                planId = selectedPlanId,
                username = email,
                password = password,
                confirmPassword = confirmPassword,
                firstName = firstName,
                lastName = lastName,
                company = companyName,
                phoneNumber = phone,
                checkTerms = true,
                acknowledgeTerms = acknowledgeTerms)

            // The email is used as both username and email, and the same plan ID as the model is
            // sent.
            viewModel.registerAccountLead(
                requireContext(), RegisterAccountLeadWrapper(
                    storeId = brandStoreID,
                    accountType = isHaveBusiness,
                    addressId = brandAddressID,
                    planId = viewModel.selectedStorePlan!!.id,
                    username = email,
                    email = email,
                    password = password,
                    confirmPassword = confirmPassword,
                    firstName = firstName,
                    lastName = lastName,
                    businessName = companyName,
                    phone = phone,
                    termsAndCondition = true
                )
            )
        } else {
            binding.acknowledgmentCheckBox.isEnabled = true
        }
    }

    /**
     * Requires a tab listener; the !! throws if none was set or picked up from the activity.
     */
    private fun nextTab() {
        binding.acknowledgmentCheckBox.isEnabled = true
        clearSensitiveData()
        tabListener!!.nextTab(viewModel.brandStoreID)
    }

    /**
     * Read by the host to pass the current plan, store ID and address feature on to later tabs.
     */
    fun getSelectedStorePlan(): StorePlanModel? {
        return viewModel.selectedStorePlan
    }

    fun getBrandStoreId(): Int {
        return viewModel.brandStoreID
    }

    fun getBrandAddressFeature(): Feature? {
        return viewModel.storeFeature
    }

    private fun clearSensitiveData(){
        binding.userPassword.setText("")
        binding.userConfirmPassword.setText("")
    }

    /**
     * Runs every check without stopping at the first failure, so all field errors show at once.
     * The company is checked only when it is non-empty.
     */
    private fun validate(): Boolean {
        var isValid = true

        if (!SignupValidationUtils.validateUserName(requireContext(), binding.userFirstName, binding.userFirstNameInputLayout)) {
            isValid = false
        }

        if (!SignupValidationUtils.validateUserName(requireContext(), binding.userLastName, binding.userLastNameInputLayout)) {
            isValid = false
        }

        if (!binding.userCompany.text.isNullOrEmpty() && !SignupValidationUtils.validateBusinessName(requireContext(), binding.userCompany, binding.userCompanyInputLayout)) {
            isValid = false
        }

        if (!SignupValidationUtils.validateEmail(requireContext(), binding.userEmail, binding.userEmailInputLayout)) {
            isValid = false
        }

        if (!SignupValidationUtils.validatePhoneNumber(requireContext(), binding.userPhoneNumber, binding.userPhoneNumberInputLayout)) {
            isValid = false
        }

        if (!SignupValidationUtils.validatePasswords(requireContext(), binding.userPassword, binding.userPasswordInputLayout, binding.userConfirmPassword, binding.userConfirmPasswordInputLayout)) {
            isValid = false
        }

        return isValid
    }

    // Clears the field's error as soon as the user edits it
    private fun addTextWatcher(editText: EditText, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Gives the base fragment the view model and root view it works with.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    /**
     * Assigns the activity as the tab listener when it implements the interface, replacing any
     * listener set earlier through the setter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is OnTabChangedListener) tabListener = activity as OnTabChangedListener
    }

    /**
     * The "click here" text becomes a span that opens the hub-change screen, and expandTemplate
     * puts it into the acknowledgment sentence.
     */
    private fun createClickableSpannableText(): CharSequence {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                textView.cancelPendingInputEvents()
                startChangeHubLocationIntentResult()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = requireContext().let { ContextCompat.getColor(it, R.color.selection_color) }
            }
        }

        val spannableStringHub = SpannableString(getString(R.string.click_here))
        spannableStringHub.setSpan(clickableSpan, 0, spannableStringHub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return TextUtils.expandTemplate(getString(R.string.i_acknowledge_this), spannableStringHub)
    }

    /**
     * The flag marks the address screen as a hub change; its result is handled by
     * changeHubResultIntent.
     */
    private fun startChangeHubLocationIntentResult() {
        val intent = Intent(requireActivity(), SignUpAddressesActivity::class.java)
        intent.putExtra("change_hub", true)
        changeHubResultIntent.launch(intent)
    }

    /**
     * The link is made clickable with LinkMovementMethod on the text view; the checkbox's
     * highlight colour is set to transparent.
     */
    private fun initAcknowledgmentCheckBox() {
        binding.acknowledgmentTextView.text = createClickableSpannableText()
        binding.acknowledgmentTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.acknowledgmentCheckBox.highlightColor = Color.TRANSPARENT
    }

}
