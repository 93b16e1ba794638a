/*
 * Hosts the consolidation cart's navigation graph and ties it to the toolbar. onCreate inflates
 * the binding first, and only after that are the lazy NavHostFragment, NavController and
 * AppBarConfiguration first touched. The up button is enabled when the consolidation mail items
 * destination is reached, and pressing it goes through the back dispatcher. The view model is
 * obtained through Hilt and exposed to the base class.
 */
package com.evribex.mailbox.ui.consolidation_screen.view

import android.os.Bundle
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
import com.evribex.mailbox.databinding.ActivityConsolidationMailItems2Binding
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsolidationCartActivity : Hilt_ConsolidationCartActivity() {

    /**
     * Both overrides read members that are ready only after onCreate, since binding is lateinit
     * and would throw if read before it is assigned.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getActivityBinding(): View = binding.root

    private lateinit var binding: ActivityConsolidationMailItems2Binding

    private val viewModel: ConsolidationViewModel by viewModels()

    private val navHostFragment: NavHostFragment by lazy {
        // Resolves lazily, so the first access must come after setContentView or the fragment
        // lookup fails.
        supportFragmentManager.findFragmentById(binding.mainContent.id) as NavHostFragment
    }

    private val navController by lazy { navHostFragment.findNavController() }
    private val appBarConfiguration: AppBarConfiguration by lazy {
        // Top-level destinations come from the graph. A navigate-up that NavigationUI cannot
        // handle reports false instead of finishing the activity.
        AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }.build()
    }

    private val destinationChangedListener by lazy {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val desId = destination.id
            // Only this destination turns the up arrow on, and no branch turns it off again.
            if (desId == R.id.consolidationMailItemsFragment) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsolidationMailItems2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Initialising navController here also initialises navHostFragment, which is why this call
        // sits after setContentView.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navControllerListener()

    }


    private fun navControllerListener() {

        navController.addOnDestinationChangedListener(destinationChangedListener)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow is routed to the back dispatcher rather than navigateUp, so any
        // registered back callbacks handle it.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()

            return true
        }
        return super.onOptionsItemSelected(item)
    }



}
