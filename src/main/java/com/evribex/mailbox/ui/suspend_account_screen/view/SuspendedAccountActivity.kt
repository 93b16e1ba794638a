/*
 * Shows the screen for a suspended account, with the user's name and mailbox number, and a path
 * out: logout, retrying the card charge, or changing the credit card. Admin users get the retry
 * and change-card buttons; other users get a message instead. Two LiveData streams from the view
 * model drive side effects: one sets up the Help Scout Beacon, the other opens HomeActivity and
 * closes this screen. A successful result from ChangeCreditCardActivity feeds that same home
 * stream, and destroying the screen clears the opened flag in AccountStatusUtils.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.helpscout.beacon.Beacon
import com.helpscout.beacon.model.PreFilledForm
import com.helpscout.beacon.ui.BeaconActivity
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivitySuspendedAccountBinding
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardActivity
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.FirebaseAnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuspendedAccountActivity: Hilt_SuspendedAccountActivity() {
    private val viewModel: SuspendedAccountViewModel by viewModels()
    private lateinit var binding: ActivitySuspendedAccountBinding
    /**
     * Created in onCreate. The help menu handler dereferences it with !!, so that handler relies
     * on onCreate having run.
     */
    private var mFirebaseAnalyticsUtils: FirebaseAnalyticsUtils? = null

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuspendedAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.getBrandExtraSettings()
        mFirebaseAnalyticsUtils = FirebaseAnalyticsUtils(this)
        binding.userInfo.text =
            getString(R.string.user_info, viewModel.fullName, viewModel.mailboxNumber)
        initToolbar()
        setupObservers()
        setupClickListeners()
        handleNonAdminUsers()
        handleBackPressed()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! holds because the line above just made the toolbar the support action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    private fun setupObservers(){
        viewModel.initHelpScoutBeaconLiveData.observe(this) {
            initHelpScoutBeacon()
        }
        // Any emission navigates, whatever its value; it comes from the view model or from
        // onActivityResult. finish() removes this screen, so back from home does not return here.
        viewModel.startHomeActivityLiveData.observe(this){
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun setupClickListeners(){
        binding.logoutButton.setOnClickListener {
            viewModel.logout()
        }
        binding.tryAgainButton.setOnClickListener {
            viewModel.retryChargeCreditCard()
        }
        binding.changeCreditCardButton.setOnClickListener {
            val intent = Intent(this, ChangeCreditCardActivity::class.java)
            // Request code 2 must match the check in onActivityResult, or a successful card change
            // will not lead to the home screen.
            intent.putExtra("ACCOUNT_STATUS", 2)
            startActivityForResult(intent, 2)
        }

    }

    // A successful card change lets the user continue to the home screen
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            viewModel.startHomeActivityLiveData.value = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleNonAdminUsers() {
        // For admins the retry and change-card buttons are visible and the non-admin message is
        // gone; for other users it is the reverse.
        binding.tryAgainButton.visibility =
            if(viewModel.user.isAdminUser()) View.VISIBLE
            else View.GONE
        binding.changeCreditCardButton.visibility =
            if(viewModel.user.isAdminUser()) View.VISIBLE
            else View.GONE
        binding.nonAdminMessage.visibility =
            if(viewModel.user.isAdminUser()) View.GONE
            else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                mFirebaseAnalyticsUtils!!.sendGetSupportEvent()
                initHelpScoutBeacon()
                BeaconActivity.open(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initHelpScoutBeacon() {
        // Returns early when Beacon is already enabled, so repeated help taps or LiveData
        // emissions do not rebuild it and reset its form.
        if (Beacon.isEnabled()) {
            return
        }

        // The resource id is the default when the preference is absent; the elvis operator below
        // also covers a null return.
        val beaconId = SharedPreferencesManager.instance.getPreferenceString(
            "SETTING_BEACON",
            getString(R.string.beacon_id)
        )

        Beacon.Builder()
            .withBeaconId(beaconId ?: getString(R.string.beacon_id))
            .build()

        // Clears any earlier contact form before the optional prefill below.
        Beacon.contactFormReset()

        // Prefills only when an email exists, with the view model's full name, that email and
        // empty other fields.
        if (viewModel.user.email != null) {
            Beacon.addPreFilledForm(
                PreFilledForm(
                    viewModel.fullName,
                    "",
                    "",
                    hashMapOf(),
                    arrayListOf(),
                    viewModel.user.email!!
                )
            )
        }
    }

    // Going back from a suspended account logs the user out
    private fun handleBackPressed() {
        // Enabled from the start and tied to this activity's lifecycle, so back calls logout
        // instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.logout()
            }
        })
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Resets the flag once this screen is gone, so other code can open it again.
        AccountStatusUtils.setIsSuspendedActivityOpened(false)
    }
}
