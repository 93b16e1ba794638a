/*
 * Shows seven notification switches, fills them from the stored user's emailNotifications flag
 * string, keeps dependent switches consistent, and on the save menu action hands all seven states
 * to the view model. In onCreateView the binding is inflated first, then initSwitches loads the
 * user into viewModel.currentUser and seeds the switches, and only then are the dependency
 * listeners attached. Saving reads the switches in the same order as the flag positions.
 */
package com.evribex.mailbox.ui.notification_settings_screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentNotificationSettingsBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    /**
     * Assigned in onCreateView, so every switch access and getActivityBinding depend on the view
     * having been created.
     */
    private lateinit var binding: FragmentNotificationSettingsBinding
    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        requireActivity().setTitle(R.string.notification_settings)
        initSwitches()
        // Listeners are attached after seeding so stored values show unchanged; with the reverse
        // order a stored "0100000" would turn new mail on through the exterior listener.
        handleSwitchesChecked()
        return binding.root
    }

    private fun initSwitches() {
        // The cast leaves no fallback: if no matching stored user object comes back, this throws
        // instead of showing default switches.
        viewModel.currentUser =
            SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT", UserModel::class.java
            ) as UserModel
        // Each of the first seven characters is a '1'/'0' flag for one switch
        val notify: String? = viewModel.currentUser.emailNotifications
        notify?.let {
            // A null or shorter string leaves every switch at its layout default; characters after
            // the seventh are ignored.
            if (it.length >= 7) {
                binding.newMailSwitch.isChecked = it[0] == '1'
                binding.newMailExteriorSwitch.isChecked = it[1] == '1'
                binding.openScanSwitch.isChecked = it[2] == '1'
                binding.openScanExteriorSwitch.isChecked = it[3] == '1'
                binding.openScanPdfSwitch.isChecked = it[4] == '1'
                binding.forwardSwitch.isChecked = it[5] == '1'
                binding.billingSwitch.isChecked = it[6] == '1'
            }
        }
    }

    private fun handleSwitchesChecked() {
        // Turning the parent off clears its exterior child, and turning the child on sets the
        // parent. The listener this sets off makes no further change, so the two never loop.
        binding.newMailSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) binding.newMailExteriorSwitch.isChecked = false
        }
        binding.newMailExteriorSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.newMailSwitch.isChecked = true
        }
        // Scan has two children, exterior and PDF. Turning scan off clears both, and either child
        // turning on sets scan again.
        binding.openScanSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.openScanExteriorSwitch.isChecked = false
                binding.openScanPdfSwitch.isChecked = false
            }
        }
        binding.openScanExteriorSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.openScanSwitch.isChecked = true
        }
        binding.openScanPdfSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.openScanSwitch.isChecked = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is consumed here; other items go to the default handling.
        return if (item.itemId == R.id.action_save) {
            updateNotificationSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    private fun updateNotificationSettings() {
        // Argument order matches the flag indices 0 to 6 read in initSwitches.
        viewModel.updateNotificationSettings(
            binding.newMailSwitch.isChecked,
            binding.newMailExteriorSwitch.isChecked,
            binding.openScanSwitch.isChecked,
            binding.openScanExteriorSwitch.isChecked,
            binding.openScanPdfSwitch.isChecked,
            binding.forwardSwitch.isChecked,
            binding.billingSwitch.isChecked,
        )
    }

    override fun getActivityBinding(): View = binding.root
}
