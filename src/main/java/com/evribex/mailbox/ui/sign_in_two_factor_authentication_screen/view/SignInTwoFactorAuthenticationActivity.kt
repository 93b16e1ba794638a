/*
 * Hosts the sign-in two-factor flow in a navigation host and ties the toolbar's up arrow, the back
 * press and the logout menu item to that graph. The view binding must be inflated first in
 * onCreate, because the lazy navHostFragment, navController and appBarConfiguration all read it on
 * first use. The enabled-options string from the launching intent is handed to the view model.
 * Leaving twoFactorAuthenticationFragment by up, back or home, or logging out from any screen,
 * sets the view model's moveToLoginActivity flag.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivitySignInTwoFactorAuthenticationBinding
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel

class SignInTwoFactorAuthenticationActivity : BaseActivity() {
    private lateinit var binding: ActivitySignInTwoFactorAuthenticationBinding
    private var menu: Menu? = null
    private val viewModel by viewModels<SignInTwoFactorAuthenticationViewModel>()

    /**
     * Looked up by the container id taken from the binding, so it must not be touched before
     * onCreate assigns binding.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(binding.fragmentsContainer.id) as NavHostFragment
    }
    private val navController: NavController by lazy {
        navHostFragment.findNavController()
    }
    /**
     * Only the graph defines the top-level destinations, so the action bar hides the up arrow on
     * them; the fallback returning false reports that up was not handled.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy {
        AppBarConfiguration(
            navGraph = navController.graph,
            drawerLayout = null,
            fallbackOnNavigateUpListener = { false }

        )
    }

    private val destinationChangedListener: NavController.OnDestinationChangedListener by lazy {
        // Added after setupActionBarWithNavController's own listener, so on
        // twoFactorAuthenticationFragment it turns back on the up arrow that listener may have
        // hidden; invalidateOptionsMenu then rebuilds the menu through onCreateOptionsMenu on
        // every destination change.
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.twoFactorAuthenticationFragment)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInTwoFactorAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        navControllerListener()
        // A missing extra falls back to "00" rather than null.
        viewModel.loginEnabledTwoFaOptions = intent.getStringExtra(TWO_FA_ENABLED_OPTIONS) ?: "00"
    }

    private fun navControllerListener() {
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Leaving twoFactorAuthenticationFragment by the home button marks a return to
                // login before the back press is dispatched.
                if (navController.currentDestination?.id == R.id.twoFactorAuthenticationFragment) viewModel.moveToLoginActivity.value =
                    true
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            R.id.nav_logout -> {
                // Logout sets the flag and closes the activity whatever the current destination
                // is.
                viewModel.moveToLoginActivity.value = true
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logoutt, menu)
        // Kept for later use; returning true lets the menu be shown.
        this.menu = menu
        return true
    }


    override fun onSupportNavigateUp(): Boolean {
        if (navController.currentDestination?.id == R.id.twoFactorAuthenticationFragment) viewModel.moveToLoginActivity.value =
            true
        // Falls back to the base handling when the graph has nothing to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.twoFactorAuthenticationFragment) viewModel.moveToLoginActivity.value =
            true
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the NavController from calling into a destroyed activity.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    companion object {
        const val TWO_FA_ENABLED_OPTIONS = "two_fa_enabled_options"
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

}
