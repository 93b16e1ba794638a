/*
 * Shows a sign-up screen with a mailbox address and a trial or no-trial note. The address is built
 * from a GeoJSON store Feature and the saved user's mailbox number. refreshAddress sets the
 * Feature, from its argument or from the intent's BRAND_ADDRESS_FEATURE extra, and redraws both
 * views. The menu's inbox action asks the tab listener for the next tab.
 */
package com.evribex.mailbox.ui.signup_screens.view

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mapbox.geojson.Feature
import com.evribex.mailbox.Interfaces.OnTabChangedListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentSignUpDoneBinding
import com.evribex.mailbox.model.model.UserModel

class SignUpDoneFragment: BaseFragment() {

    private lateinit var binding: FragmentSignUpDoneBinding

    /**
     * Null until refreshAddress first runs, and initAddressSection dereferences it with !!.
     */
    private var storeFeature: Feature? = null

    // Listeners
    private var tabListener: OnTabChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Get binding
        binding = FragmentSignUpDoneBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)

        // Passes the current field, which is null on first creation, so the Feature is read from
        // the intent. false selects the no-trial note until a later call.
        refreshAddress(storeFeature, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the activity implements the interface, it replaces any listener set earlier through
        // setOnTabChangedListener.
        if(activity is OnTabChangedListener)
            tabListener = activity as OnTabChangedListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sign_up, menu)

        // Hides next_action and shows inbox_action, which onOptionsItemSelected turns into a
        // nextTab call.
        menu.findItem(R.id.next_action).isVisible = false
        menu.findItem(R.id.inbox_action).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.inbox_action) {
            tabListener!!.nextTab()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    fun setOnTabChangedListener(listener: OnTabChangedListener?) {
        tabListener = listener
    }

    fun refreshAddress(storeFeature: Feature?, storeFreeTrialOption: Boolean) {

        // A null argument falls back to parsing the intent extra as a GeoJSON Feature. If that
        // extra is absent, the !! throws.
        this.storeFeature = storeFeature ?: Feature.fromJson(requireActivity().intent.getStringExtra("BRAND_ADDRESS_FEATURE")!!)
        initAddressSection()

        binding.signUpTrialNote.setText(when(storeFreeTrialOption) {
            true -> R.string.sign_up_payment_trial_note
            else -> R.string.sign_up_payment_no_trial_note
        })
    }

    private fun initAddressSection() {

        // The saved user decides the first line. With a user, it is the address, " PMB", a white
        // underscore, the mailbox number and a newline: for number 345, "<address> PMB_345\n",
        // since trimIndent drops the blank first and last lines. Without a user, it is the address
        // and a newline.
        val userModel = SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel?

        val addressAccountBuilder = SpannableStringBuilder()
        val address = storeFeature!!.getStringProperty("address")
        userModel?.let {
            addressAccountBuilder
                .append(address + " PMB")
            // White separator between "PMB" and the mailbox number
            val customNumber = SpannableString("_")
                .apply { setSpan(ForegroundColorSpan(requireContext().getColor(R.color.white)), 0, this.length, 0) }
            addressAccountBuilder
                .append(customNumber)
                .append(
                """
            ${it.customMailboxNumber}
            
            """.trimIndent()
                )
        } ?: run { addressAccountBuilder.append("$address\n")
        }
        addressAccountBuilder
            .append(storeFeature!!.getStringProperty("city") + ", " + storeFeature!!.getStringProperty("state") + " " + storeFeature!!.getStringProperty(
                "zip_code"
            ))
        // The SPANNABLE buffer type keeps the separator's colour span in the text that is shown.
        binding.addressDetails.setText(addressAccountBuilder, TextView.BufferType.SPANNABLE)
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }
}
