/*
 * Shows a maintenance screen with an optional message taken from the launching intent, and lets
 * the user retry once the device is online. The retry button checks connectivity first and only
 * then asks the view model to re-authenticate. The two overrides hand the view model and root view
 * to the base activity. When the activity is destroyed, it clears the maintenance-screen-open flag
 * held by UpdateUtils.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityUnderMaintenanceBinding
import com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.utils.UpdateUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnderMaintenanceActivity : Hilt_UnderMaintenanceActivity() {

    private val viewModel: UnderMaintenanceViewModel by viewModels()
    private lateinit var binding: ActivityUnderMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnderMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val maintenanceMessage = intent.getStringExtra("UNDER_MAINTENANCE_MESSAGE")

        // A missing or empty extra keeps the layout's default message text.
        maintenanceMessage?.let {
            if (it.isNotEmpty()) binding.maintenanceMessage.text = it
        }

        setupClickListeners()

        setProgressDialogMessage(getString(R.string.reconnecting))
    }

    private fun setupClickListeners() {
        binding.tryAgainButton.setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(this)) {
                UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
                // Offline taps show a toast and send no request.
                return@setOnClickListener
            }

            // The store id is sent only when validate_store_in_login is true, and null otherwise;
            // for example, with the flag true and store_id 7 the view model receives "7".
            viewModel.tryReconnect(resources.getInteger(R.integer.store_id).takeIf {
                resources.getBoolean(
                    R.bool.validate_store_in_login
                )
            }?.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UpdateUtils.setIsUnderMaintenanceActivityOpened(false)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root
}
