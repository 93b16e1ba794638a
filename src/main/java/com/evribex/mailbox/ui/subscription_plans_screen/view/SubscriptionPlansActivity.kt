/*
 * Shows the subscription plans for a chosen brand store and address and passes the picked plan on.
 * onCreate copies the store, address and plan extras from the launching intent into the view
 * model, renders the address and asks the view model for plans. LiveData observers push plan lists
 * into the adapter, and the adapter's callbacks send radio clicks to the view model or open the
 * fees screen. The Next action either returns the selected plan as an activity result (change-plan
 * and hub-change flows) or starts the sign-up info screen, and the back action picks its target
 * from the same two flags.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivitySubscriptionPlansBinding
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.ui.signup_screens.view.SignUpInfoActivity
import com.evribex.mailbox.ui.subscription_plans_screen.adapter.SubscriptionAdapter
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel
import com.evribex.mailbox.utils.AdditionalFeesUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class SubscriptionPlansActivity : Hilt_SubscriptionPlansActivity() {
    private val viewModel by viewModels<SubscriptionPlanViewModel>()
    private lateinit var binding: ActivitySubscriptionPlansBinding
    private lateinit var plansAdapter: SubscriptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before the adapter exists, which works because LiveData
        // delivers values only once the activity is started, after onCreate has initialized
        // plansAdapter.
        setupObservers()
        setupAdapter()
        initToolBar()

        intent?.let {
            // Store and address IDs arrive as strings and are parsed with toInt, so a non-numeric
            // extra throws NumberFormatException, while a missing extra leaves the view model's
            // value untouched.
            it.getStringExtra("BRAND_STORE_ID")?.let { brandStore ->
                viewModel.brandStoreID = brandStore.toInt()
            }
            it.getStringExtra("BRAND_ADDRESS_FEATURE")?.let { addressFeaturesString ->
                viewModel.brandAddressFeature = Feature.fromJson(addressFeaturesString)
            }
            it.getStringExtra("BRAND_ADDRESS_ID")?.let { brandAddress ->
                viewModel.brandAddressID = brandAddress.toInt()
            }

            // Missing extras default to plan id 0 and both flags false, which selects the plain
            // sign-up flow.
            viewModel.selectedPlanId = it.getIntExtra("selected_plan_id", 0)
            viewModel.isChangePlan = it.getBooleanExtra("is_change_plan", false)
            viewModel.isChangeMainHubPlan = it.getBooleanExtra("change_hub", false)
        }

        val message = getString(R.string.loading)
        setProgressDialogMessage(message)

        setAddressDataInView()
        viewModel.getPlans(this)
    }

    private fun initToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.back_arrow)
        }
        binding.toolbar.setTitle(R.string.select_subscription_plan)
    }

    private fun setAddressDataInView() {
        // Without an address feature the whole new-address block is hidden and nothing else is
        // rendered.
        val addressFeature = viewModel.brandAddressFeature ?: run {
            binding.newAddressLayout.visibility = View.GONE
            return
        }

        // An address of "12 Main St" becomes "12 Main St PMB #", with only the trailing # colored
        // title blue.
        val addressText = addressFeature.getStringProperty("address") + " PMB "
        val spannable = SpannableStringBuilder()
        spannable.append(addressText)
        val suffix = SpannableString("#")
        suffix.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_blue_color)),
            0,
            suffix.length,
            0
        )
        spannable.append(suffix)

        val city = addressFeature.getStringProperty("city")
        val state = addressFeature.getStringProperty("state")
        // A city of "Austin", state "TX" and zip "78701" give "Austin, TX 78701".
        val twoLevelAddress =
            city + ", " + state + " " + addressFeature.getStringProperty("zip_code")

        binding.address1.setText(spannable, TextView.BufferType.SPANNABLE)
        binding.address2.text = twoLevelAddress
    }

    private fun setupObservers() {
        viewModel.plansListLiveData.observe(this) {
            plansAdapter.addToList(it)
        }

        // A replacement list clears the adapter before refilling it, and reassigning the adapter
        // in a posted call makes the RecyclerView rebind every row on a later frame.
        viewModel.updatePlansListLiveData.observe(this) { newList ->
            plansAdapter.clear()
            plansAdapter.addToList(newList)
            binding.plansRecyclerView.post { binding.plansRecyclerView.adapter = plansAdapter }
        }

        viewModel.noInternetConnectionToast.observe(this) {
            // The flag is consumed by resetting it to false, so a redelivered true does not show
            // the toast twice, and false values are ignored.
            if (!it) return@observe
            UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
            viewModel.noInternetConnectionToast.value = false
        }
    }

    private fun setupAdapter() {
        // Keeps a repeated call from replacing the adapter and losing its state.
        if (::plansAdapter.isInitialized) return

        fun onRadioButtonClick(adapterPos: Int, recyclerPos: Int) {
            viewModel.handleNewCheckPlan(adapterPos, recyclerPos)
        }

        fun onAdditionalFeesClick(adapterPos: Int) {
            // The fees screen uses only the first plan type of the clicked plan, so an empty
            // planTypeList throws, and any other element type fails the cast.
            val planName = viewModel.plansList[adapterPos]
            val planType = planName.planTypeList[0] as StorePlansResponse.StorePlanModel
            val intent = Intent(this, AdditionalFeesActivity::class.java)
            intent.putExtra("ADDITIONAL_FEES", AdditionalFeesUtils.getAdditionalFees(planType) as Serializable)
            startActivity(intent)
        }

        plansAdapter = SubscriptionAdapter(::onRadioButtonClick, ::onAdditionalFeesClick)
        binding.plansRecyclerView.adapter = plansAdapter
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    /**
     * menu_next supplies the action_next item handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_next, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Both change flows simply return to the caller, while a new sign-up explicitly
                // reopens the address screen and finishes this one.
                if (viewModel.isChangePlan) super.onBackPressed()
                else if (viewModel.isChangeMainHubPlan) {
                    super.onBackPressed()
                } else {
                    startActivity(Intent(applicationContext, SignUpAddressesActivity::class.java))
                    finish()
                }
                true
            }

            R.id.action_next -> {
                // When offline, setting the flag lets the observer show the toast, and the click
                // is consumed without navigating.
                if (!NetworkUtils.isNetworkConnected(this)) {
                    viewModel.noInternetConnectionToast.value = true
                    return true
                }

                // In change-plan mode the result is set and the screen closes even when
                // selectedPlan is null, whereas the other modes make Next do nothing until a plan
                // is chosen.
                if (viewModel.isChangePlan) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "sign_up_plan_id",
                        viewModel.selectedPlan as Serializable?
                    )
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } else {
                    viewModel.selectedPlan ?: return true
                    if (viewModel.isChangeMainHubPlan) {
                        returnIntentValuesToResultIntent()
                        finish()
                    } else {
                        moveToSignupActivity()
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Echoes the launching intent's original feature JSON string unchanged, but puts the store and
     * address IDs back as ints rather than the strings they arrived as.
     */
    private fun returnIntentValuesToResultIntent() {
        val intent = Intent()
        intent.putExtra("sign_up_plan_id", viewModel.selectedPlan as Serializable?)
        intent.putExtra("BRAND_STORE_ID", viewModel.brandStoreID)
        val addressFeatureStr = this.intent.getStringExtra("BRAND_ADDRESS_FEATURE")
        intent.putExtra("BRAND_ADDRESS_FEATURE", addressFeatureStr)
        intent.putExtra("BRAND_ADDRESS_ID", viewModel.brandAddressID)
        intent.putExtra("selected_plan_id", viewModel.selectedPlanId)
        setResult(RESULT_OK, intent)
    }

    /**
     * IDs are sent as strings, the same form this screen reads, and finishing removes this screen
     * from the back stack.
     */
    private fun moveToSignupActivity() {
        val intent = Intent(this, SignUpInfoActivity::class.java)
        val addressFeature = viewModel.brandAddressFeature
        intent.putExtra("BRAND_ADDRESS_FEATURE", addressFeature?.toJson())
        intent.putExtra("BRAND_ADDRESS_ID", viewModel.brandAddressID.toString())
        intent.putExtra("BRAND_STORE_ID", viewModel.brandStoreID.toString())
        intent.putExtra("sign_up_plan_id", viewModel.selectedPlan as Serializable?)
        startActivity(intent)
        finish()
    }
}
