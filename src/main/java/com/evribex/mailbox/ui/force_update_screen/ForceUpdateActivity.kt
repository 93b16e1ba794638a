/*
 * Shows a screen that blocks back navigation and offers only an update button, which opens the
 * app's store page through NetworkUtils.openUrl. It calls clear on the shared NetworkManager
 * instance both when created and on each button press. When destroyed, it sets the flag in
 * UpdateUtils back to false.
 */
package com.evribex.mailbox.ui.force_update_screen

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.databinding.ActivityForceUpdateBinding
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UpdateUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    // Variables.
    private lateinit var binding: ActivityForceUpdateBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        NetworkManager.getInstance(this).clear(this)
        // User will not able to click back button.
        onBackPressedDispatcher.addCallback(this, onBackPressCallback)

        binding.updateButton.setOnClickListener { update() }

    }

    private fun update() {
        NetworkManager.getInstance(this).clear(this)
        val packageName: String =
            "https://play.google.com/store/apps/details?id=com.evribex.mailbox"
        NetworkUtils.openUrl(this, packageName)

    }

    /**
     * This callback is registered as enabled with an empty handler, so each back press is consumed
     * and does nothing.
     */
    private val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destruction of the activity, including one caused by a configuration
        // change.
        UpdateUtils.setIsUpdateActivityOpened(false)
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }

}
