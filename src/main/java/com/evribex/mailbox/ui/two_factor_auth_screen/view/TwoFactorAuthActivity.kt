/*
 * Hosts the two-factor authentication screens in one activity, wiring its toolbar to the
 * navigation controller and adding a cancel action to the menu. `onCreate` must assign `binding`
 * before any lazy property is read, because `navHostFragment` finds its fragment by the binding's
 * container id. `navController`, `appBarConfiguration` and the listener are all built from that
 * fragment. Each destination change rebuilds the menu, so `onPrepareOptionsMenu` sets the cancel
 * button's visibility from the current destination. The shared view model is handed to
 * `BaseActivity` through `getBaseViewModel`.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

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
import com.evribex.mailbox.databinding.ActivityTwoFactorAuthBinding
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel

class TwoFactorAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityTwoFactorAuthBinding
    private val sharedViewModel: TwoFactorAuthViewModel by viewModels()

    /**
     * Lazy so the lookup runs only after `setContentView`; reading it earlier fails because
     * `binding` is lateinit.
     */
    private val navHostFragment  by lazy {
        supportFragmentManager.findFragmentById(binding.fragmentsLayout.id) as NavHostFragment
    }

    private val navController by lazy { navHostFragment.findNavController() }
    /**
     * The fallback returns false, so when the controller cannot navigate up any further,
     * `onSupportNavigateUp` falls through to `super`.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    private val destinationChangedListener by lazy {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.twoFactorAuthFragment){
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            // Forces `onPrepareOptionsMenu` to run again, so the cancel button's visibility
            // follows each navigation.
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTwoFactorAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // Must come after `setSupportActionBar`, because it drives the title and up button of that
        // action bar.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navControllerListener()
    }

    private fun navControllerListener() {
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.cancel_button -> {
                // With inclusive set to false, everything above the start destination is popped,
                // but the start destination stays and is shown again.
                navController.popBackStack(navController.graph.startDestinationId, false)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Any destination not listed below keeps the item's current visibility; a null menu or a
        // missing item makes every step a no-op.
        var item = menu?.findItem(R.id.cancel_button)
          when(navController.currentDestination?.id){
              R.id.twoFactorAuthFragment->{
                      item?.isVisible = false
              }
              R.id.authenticationAppFragment,R.id.confirmationCodeFragment, R.id.smsAuthenticationFragment-> {
                item?.isVisible = true
            }
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener, so it does not call `invalidateOptionsMenu` on a destroyed
        // activity.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel {
        return sharedViewModel
    }

}
