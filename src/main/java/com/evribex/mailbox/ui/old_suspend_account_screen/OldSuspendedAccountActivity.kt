/*
 * Shows a full-screen account-state notice and offers a button that logs the user out. onCreate
 * reads the int extra "ACCOUNT_STATUS" and calls handleDataInView, which chooses the title,
 * message and redirect strings for that status. The click listener reads the same status, so -99
 * also changes the button's action. A plain BaseViewModel supplies logout. When the activity is
 * destroyed, the suspended-activity flag in AccountStatusUtils is set back to false.
 */
package com.evribex.mailbox.ui.old_suspend_account_screen

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityOldSuspendedAccountBinding
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OldSuspendedAccountActivity
    : Hilt_OldSuspendedAccountActivity() {

    // Only logout is called on this base view model here.
    private val viewModel: BaseViewModel by viewModels()
    private lateinit var binding: ActivityOldSuspendedAccountBinding

    // The status is assigned in onCreate before handleDataInView and the click listener read it.
    var accountStatus = 0

    override fun getActivityBinding(): View = binding.root
    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOldSuspendedAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is absent, the status defaults to -1, which selects the inactive-account
        // strings.
        accountStatus = intent.getIntExtra("ACCOUNT_STATUS", -1)

        handleDataInView()

        // LinkMovementMethod lets links inside the redirect text respond to taps.
        binding.redirectText.movementMethod = LinkMovementMethod.getInstance()
        setupClickListeners()
    }

    private fun handleDataInView() {
        when (accountStatus) {
            // -1 is also used when no status was passed
            -1 -> {
                binding.apply {
                    title.setText(R.string.account_inactive_title)
                    message.setText(R.string.account_inactive_message)
                    redirectText.setText(R.string.account_inactive_redirect)
                }
            }
            3 -> {
                binding.apply {
                    title.setText(R.string.account_force_card_change_title)
                    message.setText(R.string.account_force_card_change_message)
                    redirectText.setText(R.string.account_force_card_change_redirect)
                }
            }
            -99 -> {
                // -99 is the only case that also relabels the logout button.
                binding.apply {
                    title.setText(R.string.user_inactive_title)
                    message.setText(R.string.user_inactive_message)
                    redirectText.setText(R.string.user_inactive_redirect)
                    logoutButton.setText(R.string.user_inactive_button_Text)
                }
            }
            else -> {
                // Every status not matched above, for example 0 or 2, gets the suspended-account
                // strings.
                binding.apply {
                    title.setText(R.string.account_suspended_title)
                    message.setText(R.string.account_suspended_message)
                    redirectText.setText(R.string.account_suspended_redirect)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.logoutButton.setOnClickListener {
            // Without a network connection, the listener shows a toast and returns, so neither the
            // URL nor logout runs.
            if (!NetworkUtils.isNetworkConnected(this)) {
                UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
                return@setOnClickListener
            }
            // Both branches log out. For -99 only, the login URL is opened first.
            if (accountStatus == -99) {
                NetworkUtils.openUrl(this, getString(R.string.login_url))
                viewModel.logout()
            } else {
                viewModel.logout()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the flag here also happens when the activity is destroyed for a configuration
        // change.
        AccountStatusUtils.setIsSuspendedActivityOpened(false)
    }
}
