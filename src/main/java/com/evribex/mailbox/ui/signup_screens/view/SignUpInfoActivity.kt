/*
 * Runs a three-step sign-up flow (account, payment, done) in a ViewPager whose tabs can't be
 * tapped, so steps move only when the fragments call nextTab or prevTab, or when back is pressed.
 * The three fragments are either created new or fetched back from the saved-state bundle, and this
 * activity is then registered as their listener in both cases. Each step change also reports to
 * Firebase Analytics and Facebook App Events: add-to-cart when store plans load, initiate-checkout
 * when leaving the account step, and purchase when leaving the payment step. All of these events
 * share one transaction id, held in uuid. The last step either sends the user to HomeActivity or
 * clears the session and returns to login.
 */
package com.evribex.mailbox.ui.signup_screens.view

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Feature
import com.evribex.mailbox.Interfaces.OnTabChangedListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivitySignUpBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.StorePlansResponse.StorePlanModel
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.signup_screens.adapters.SignUpViewPagerAdapter
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import com.evribex.mailbox.utils.FirebaseAnalyticsUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.view.adapter.ViewPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency
import java.util.UUID

@AndroidEntryPoint
class SignUpInfoActivity : Hilt_SignUpInfoActivity(), OnTabChangedListener {

    private lateinit var binding: ActivitySignUpBinding
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Tab indices 0, 1 and 2 must match the order in which addFragments adds the pages, because
     * selectedTabPosition is compared against them.
     */
    private var ACCOUNT_TAP_POSITION = 0
    private val PAYMENT_TAP_POSITION = 1
    private val DONE_TAP_POSITION = 2
    private lateinit var accountFragment: SignUpAccountFragment
    private lateinit var paymentFragment: SignUpPaymentFragment
    private lateinit var doneFragment: SignUpDoneFragment
    private var appEventsLogger: AppEventsLogger? = null
    /**
     * Transaction id shared by every analytics bundle. It is null until the first bundle is built,
     * and it is not kept in the saved state, so a recreated activity starts a new id.
     */
    private var uuid: String? = null
    /**
     * Only assigned in onRestoreInstanceState, so it is null on a fresh start when it reaches
     * doneFragment.refreshAddress.
     */
    private var storeFeature: Feature? = null

    /**
     * Enabled from the start, so every back press goes to onBackClicked instead of the default
     * finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initOnBackPressedDispatcher()
        // After recreation the fragment manager has already rebuilt the fragments, and getFragment
        // returns those instances. Listeners are not part of saved state, so they are attached
        // again here, and the adapter is rebuilt around the same instances.
        if (savedInstanceState != null) {
            viewPagerAdapter = SignUpViewPagerAdapter(supportFragmentManager)
            accountFragment =
                supportFragmentManager.getFragment(savedInstanceState, "accountFragment") as SignUpAccountFragment
            paymentFragment =
                supportFragmentManager.getFragment(savedInstanceState, "paymentFragment") as SignUpPaymentFragment
            doneFragment =
                supportFragmentManager.getFragment(savedInstanceState, "doneFragment") as SignUpDoneFragment


            accountFragment.setOnTabChangedListener(this)
            accountFragment.setOnStorePlansListener { storePlans -> onStorePlansLoaded(storePlans) }
            paymentFragment.setOnTabChangedListener(this)
            doneFragment.setOnTabChangedListener(this)
            addFragments()
            binding.signUpViewpager.adapter = viewPagerAdapter
            // With three pages and a limit of 2, all pages stay attached, so paymentFragment and
            // doneFragment exist when nextTab calls into them.
            binding.signUpViewpager.offscreenPageLimit = 2
        } else {
            initViewPager()
        }

        // Must run after the adapter is set, since setupWithViewPager builds one tab per adapter
        // page.
        initTabLayout()
        // Created at the end of onCreate; the send*Event methods dereference it with !!.
        appEventsLogger = AppEventsLogger.newLogger(this)
    }

    private fun initOnBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the address JSON that onSaveInstanceState wrote and parses it back into a GeoJSON
        // Feature.
        val json = savedInstanceState.getString("SELECTED_ADDRESS")!!
        storeFeature = Feature.fromJson(json)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved address comes from the launching intent's BRAND_ADDRESS_FEATURE extra, not
        // from storeFeature. It is parsed and serialised again before storing.
        val json = intent.getStringExtra("BRAND_ADDRESS_FEATURE")!!
        val feature = Feature.fromJson(json)
        outState.putString("SELECTED_ADDRESS", feature.toJson())

        // Stores references to the fragments so the getFragment calls in onCreate can retrieve the
        // same instances under these keys.
        supportFragmentManager.putFragment(outState, "accountFragment", accountFragment)
        supportFragmentManager.putFragment(outState, "paymentFragment", paymentFragment)
        supportFragmentManager.putFragment(outState, "doneFragment", doneFragment)
    }

    /**
     * From the account step, opens SubscriptionPlansActivity with the brand store id, the selected
     * plan id and the address feature, then finishes this activity. From payment it goes back one
     * tab. From done it logs out through startLoginActivity.
     */
    fun onBackClicked() {
        when (binding.signUpTabs.selectedTabPosition) {
            ACCOUNT_TAP_POSITION -> {
                val intent = Intent(this, SubscriptionPlansActivity::class.java)
                intent.putExtra("BRAND_STORE_ID", accountFragment.getBrandStoreId().toString())
                // The cast picks the Serializable overload of putExtra; a null plan or id stores
                // null.
                intent.putExtra("selected_plan_id", accountFragment.getSelectedStorePlan()?.id as Serializable?)
                intent.putExtra("BRAND_ADDRESS_FEATURE", accountFragment.getBrandAddressFeature()?.toJson())
                startActivity(intent)
                finish()
            }
            PAYMENT_TAP_POSITION -> {
                selectTab(ACCOUNT_TAP_POSITION)
            }
            DONE_TAP_POSITION -> startLoginActivity()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.back_arrow)
        }
        binding.toolbar.setTitle(R.string.sign_up)
    }

    private fun initViewPager() {
        viewPagerAdapter = SignUpViewPagerAdapter(supportFragmentManager)
        accountFragment = SignUpAccountFragment()
        accountFragment.setOnTabChangedListener(this)
        accountFragment.setOnStorePlansListener { storePlans -> onStorePlansLoaded(storePlans) }
        paymentFragment = SignUpPaymentFragment()
        paymentFragment.setOnTabChangedListener(this)
        doneFragment = SignUpDoneFragment()
        doneFragment.setOnTabChangedListener(this)
        addFragments()
        binding.signUpViewpager.adapter = viewPagerAdapter
        binding.signUpViewpager.offscreenPageLimit = 2
    }

    private fun addFragments() {
        viewPagerAdapter.addFrag(accountFragment, getString(R.string.account))
        viewPagerAdapter.addFrag(paymentFragment, getString(R.string.payment))
        viewPagerAdapter.addFrag(doneFragment, getString(R.string.done))
    }

    private fun initTabLayout() {
        // setupWithViewPager creates the tabs and their titles; each tab's view is then replaced
        // by the adapter's custom view.
        binding.signUpTabs.setupWithViewPager(binding.signUpViewpager)
        for (i in 0 until binding.signUpTabs.tabCount) {
            val tab = binding.signUpTabs.getTabAt(i)
            tab?.customView = viewPagerAdapter.getTabView(this, binding.signUpTabs, i)
        }
        // This also removes the listener that setupWithViewPager adds to move the pager on tab
        // selection, so selectTab has to move both the tab and the pager itself.
        binding.signUpTabs.clearOnTabSelectedListeners()
        // Tabs change only through nextTab/prevTab, never by tapping them
        for (view in binding.signUpTabs.touchables) {
            view.isEnabled = false
        }
        binding.signUpTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab gets a white label and its tab_count badge is hidden.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabLabel = it.findViewById<TextView>(R.id.tab_title)
                    tabLabel.setTextColor(ContextCompat.getColor(this@SignUpInfoActivity, R.color.white))
                    val tabCount = it.findViewById<View>(R.id.tab_count)
                    tabCount.visibility = View.GONE
                }
            }

            // An unselected tab is only recoloured; a badge hidden on selection stays hidden.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabLabel = it.findViewById<TextView>(R.id.tab_title)
                    tabLabel.setTextColor(
                        ContextCompat.getColor(
                            this@SignUpInfoActivity,
                            R.color.unselected_tab
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun selectTab(index: Int) {
        // updateSelectedTab = true marks the tab as selected, which fires the colour listener
        // above. The pager page is then set explicitly.
        binding.signUpTabs.setScrollPosition(index, 0f, true)
        binding.signUpViewpager.currentItem = index
    }

    /**
     * Gives the base activity this screen's root view; the screen has no view model.
     */
    override fun getActivityBinding(): View = binding.root
    override fun getBaseViewModel(): BaseViewModel? = null


    /**
     * The last username is read before clearAll and written back afterwards, so it survives the
     * wipe; the order matters. If no username is stored, it falls back to the empty default.
     * isSuspended is set to false explicitly before the base class opens login.
     */
    override fun startLoginActivity() {
        val networkManager = NetworkManager.getInstance(this)
        networkManager.clear(this)
        val sharedPreferencesManager = SharedPreferencesManager.instance
        val username: String =
            sharedPreferencesManager.getPreferenceString("LAST_USER_NAME", "")
        clearNotificationsFromNotificationCenter()
        sharedPreferencesManager.clearAll()
        sharedPreferencesManager.setPreferenceString("LAST_USER_NAME", username)
        sharedPreferencesManager.setPreferenceBoolean("isSuspended", false)
        super.startLoginActivity()
        finish()
    }

    /**
     * The safe cast leaves notificationManager null when the service is not a NotificationManager,
     * and the cancel is then skipped.
     */
    private fun clearNotificationsFromNotificationCenter() {
        val systemService = getSystemService(NOTIFICATION_SERVICE)
        val notificationManager: NotificationManager? = systemService as? NotificationManager
        notificationManager?.cancelAll()
    }

    /**
     * Leaves only when a USER_OBJECT is stored; otherwise the user stays on the done step.
     */
    private fun startUspsActivity() {
        val userObjectResponse: Any? = SharedPreferencesManager.instance.getPreferenceObject(
            "USER_OBJECT",
            UserModel::class.java
        )
        if (userObjectResponse != null) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.putExtra("USPS_MODE", true)
            startActivity(homeIntent)
            finish()
        }
    }

    override fun nextTab(changedStoreId: Int) {
        // When offline, a toast is shown and the step does not change.
        if (!NetworkUtils.isNetworkConnected(this)) {
            UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
            return
        }
        when (binding.signUpTabs.selectedTabPosition) {
            ACCOUNT_TAP_POSITION -> {
                selectTab(PAYMENT_TAP_POSITION)
                // A changedStoreId of 0 means the intent's BRAND_STORE_ID is used. For example, 0
                // with the extra "42" gives 42, while 7 gives 7. If the extra is missing, id is
                // null: the tab still moves but the payment fragment is not started.
                val id: Int? = if (changedStoreId == 0) {
                    intent.getStringExtra("BRAND_STORE_ID")?.toInt()
                } else {
                    changedStoreId
                }
                id?.let { paymentFragment.startPaymentFragment(it, accountFragment.signUpAccount) }
                sendInitCheckoutProcessEvent(accountFragment.getSelectedStorePlan())
            }
            PAYMENT_TAP_POSITION -> {
                // Hiding the up arrow stops the toolbar from offering a way back from the done
                // step.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                selectTab(DONE_TAP_POSITION)
                doneFragment.refreshAddress(storeFeature, paymentFragment.isStoreFreeTrialOption())
                sendPurchaseEvent()
            }
            DONE_TAP_POSITION -> {
                // Leaving the done step records the sign-up in Firebase before going to
                // HomeActivity.
                FirebaseAnalyticsUtils(this).sendSignUpEvent()
                startUspsActivity()
            }
        }
    }

    /**
     * Reports the first plan in the list. Building its bundle sets uuid, so later plan loads send
     * no further add-to-cart event.
     */
    private fun onStorePlansLoaded(storePlans: List<StorePlanModel>) {
        if (uuid == null) {
            sendAddProductEvent(storePlans[0])
        }
    }

    private fun generateProductBundle(storePlan: StorePlanModel?): Bundle {
        return generateProductBundle(storePlan, "")
    }

    /**
     * Builds an ecommerce-style bundle: one item bundle inside an items array, plus a customer
     * JSON string. An empty storeName leaves out item_brand.
     */
    private fun generateProductBundle(storePlan: StorePlanModel?, storeName: String): Bundle {
        val item = Bundle()
        item.putString("item_id", storePlan?.id.toString())
        if (storeName.isNotEmpty()) {
            item.putString("item_brand", storeName)
        }
        item.putString("item_name", getString(R.string.mailbox))
        item.putString("item_category", storePlan?.name)
        item.putString("item_category2", "")
        item.putString("item_category3", "")
        item.putString("item_variant", "")
        item.putString("item_list_id", "")
        item.putString("item_list_name", "")
        item.putString("affiliation", "")
        item.putString("coupon", "")
        item.putDouble("discount", 0.0)
        // A price of "9.99" gives 9.99; a null plan, a null price or an unparseable price gives
        // 0.0.
        item.putDouble("price", storePlan?.price?.toDoubleOrNull() ?: 0.0)
        item.putInt("quantity", 1)
        val user = getUserData()
        val customerJsonObject = JSONObject()
        // Both customer fields become empty strings when no stored user can be read.
        customerJsonObject.put("customer_id", user?.account?.account_number ?: "")
        customerJsonObject.put("customer_email", user?.email ?: "")
        val customerJson = customerJsonObject.toString()

        return Bundle().apply {
            putString("currency", getString(R.string.usd))
            // The first bundle built creates the id, and every later bundle reuses it, so all of
            // this screen's events share one transaction.
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
            }
            putString("transaction_id", uuid)
            putDouble("value", storePlan?.price?.toDoubleOrNull() ?: 0.0)
            putDouble("shipping", 0.0)
            putDouble("tax", 0.0)
            putString("coupon", "")
            putString("affiliation", "")
            putParcelableArray("items", arrayOf<Parcelable>(item))
            putString("customer", customerJson)
        }
    }

    /**
     * Returns null when the read or the cast throws, and logs the stack trace.
     */
    private fun getUserData(): UserModel? {
        return try {
            val userObjectResponse: Any? = SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT",
                UserModel::class.java
            )
            userObjectResponse as UserModel
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun generateFacebookProductBundle(storePlan: StorePlanModel?): Bundle {
        return generateFacebookProductBundle(storePlan, "")
    }

    /**
     * Most keys are literal, but plan id, event name, category and brand are read from string
     * resources. The plan must be non-null.
     */
    private fun generateFacebookProductBundle(storePlan: StorePlanModel?, storeName: String): Bundle {
        val facebookBundle = Bundle()
        facebookBundle.putInt(getString(R.string.plan_id), storePlan!!.id)
        facebookBundle.putString(getString(R.string.event_name), getString(R.string.mailbox))
        facebookBundle.putString(getString(R.string.category), storePlan.name)
        facebookBundle.putString(getString(R.string.brand), storeName)
        facebookBundle.putInt ("quantity", 1)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
        }
        facebookBundle.putString("transaction_id", uuid)
        facebookBundle.putString("currency", getString(R.string.usd))
        facebookBundle.putDouble("tax", 0.0)
        facebookBundle.putDouble("shipping", 0.0)
        facebookBundle.putString("affiliation", "")
        facebookBundle.putInt("fb_content_id", storePlan.id)
        facebookBundle.putString("fb_content_type", storePlan.name)
        // _valueToSum is the numeric value App Events sums for this event; here it is the plan
        // price.
        facebookBundle.putDouble("_valueToSum", storePlan.price.toDouble())
        facebookBundle.putString("fb_currency", getString(R.string.usd))
        facebookBundle.putInt("fb_num_items", 1)
        return facebookBundle
    }

    /**
     * The Firebase bundle is built first, so uuid already exists when the Facebook bundle copies
     * it.
     */
    private fun sendAddProductEvent(storePlan: StorePlanModel) {
        FirebaseAnalyticsUtils(this).sendAddToCartEvent(generateProductBundle(storePlan))
        appEventsLogger!!.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            storePlan.price.toDouble(),
            generateFacebookProductBundle(storePlan)
        )
    }

    /**
     * Called when moving from the account step to payment, using the plan currently selected in
     * the account fragment.
     */
    private fun sendInitCheckoutProcessEvent(storePlan: StorePlanModel?) {
        FirebaseAnalyticsUtils(this).sendInitCheckoutEvent(generateProductBundle(storePlan))

        appEventsLogger!!.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            storePlan!!.price.toDouble(),
            generateFacebookProductBundle(storePlan)
        )
    }

    /**
     * The Firebase brand is "business name - store id", for example "Main St - 15"; the Facebook
     * bundle gets only the business name.
     */
    private fun sendPurchaseEvent() {
        val userObjectResponse: Any? = SharedPreferencesManager.instance.getPreferenceObject(
            "USER_OBJECT",
            UserModel::class.java
        )
        val user = userObjectResponse as UserModel
        val bundle = generateProductBundle(
            accountFragment.getSelectedStorePlan(),
            "${user.store?.business_name} - ${user.store?.id}"
        )
        FirebaseAnalyticsUtils(this).sendPurchaseEvent(bundle)

        // The purchase is logged in USD with the selected plan's price converted to BigDecimal.
        appEventsLogger!!.logPurchase(
            BigDecimal.valueOf(accountFragment.getSelectedStorePlan()!!.price.toDouble()),
            Currency.getInstance(getString(R.string.usd)),
            generateFacebookProductBundle(accountFragment.getSelectedStorePlan(), user.store?.business_name!!)
        )
    }

    /**
     * Moving back from a fragment behaves exactly like the system back press.
     */
    override fun prevTab() {
        onBackClicked()
    }

}
