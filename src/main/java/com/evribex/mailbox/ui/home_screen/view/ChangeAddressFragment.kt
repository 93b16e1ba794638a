/*
 * Fragment for changing a mailing address. It sets the activity title, turns on its options menu
 * and wires two buttons that open USPS move web pages in Custom Tabs. The FAQs menu item starts
 * FAQsActivity. It gives the base class its binding root and no view model.
 */
package com.evribex.mailbox.ui.home_screen.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentChangeAddressBinding
import com.evribex.mailbox.ui.faq_screen.view.FAQsActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeAddressFragment : Hilt_ChangeAddressFragment() {

    private lateinit var binding: FragmentChangeAddressBinding

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View {
        binding = FragmentChangeAddressBinding.inflate(inflater, container, false)
        requireActivity().setTitle(R.string.nav_change_address)
        // Without this call, onCreateOptionsMenu is never called, so the FAQs item would not
        // appear.
        setHasOptionsMenu(true)
        // Listeners are attached only after the binding is inflated, because the binding is
        // lateinit and reading it earlier would throw.
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        with (binding) {
            getStarted.setOnClickListener {
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(requireActivity(), Uri.parse("https://moversguide.usps.com"))
            }

            launch.setOnClickListener {
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(activity!!, Uri.parse("https://managemymove.usps.com/mgoc/home"))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_faqs, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.action_faqs) {
            openFAQsScreen()
        }
        // The super result is returned even when the FAQs item has been handled.
        return super.onOptionsItemSelected(item)
    }

    private fun openFAQsScreen() {
        val intent = Intent(activity, FAQsActivity::class.java)
        startActivity(intent)
    }

    override fun getActivityBinding(): View? {
        return binding.root
    }

    /**
     * Returning null means the base class gets no view model from this screen.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }
}
