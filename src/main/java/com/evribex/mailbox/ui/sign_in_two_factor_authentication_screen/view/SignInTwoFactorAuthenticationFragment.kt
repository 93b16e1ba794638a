/*
 * Shows a sign-in screen that lets the user pick a second factor, either a text message or an
 * authenticator app, and then navigates to the matching screen. On creation it asks the shared
 * view model to load the two-factor data. It also wires the Next button and observes the phone
 * number. It then hides any option not enabled by the view model's flag string and preselects one
 * visible option.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentSignInTwoFactorAuthenticationBinding
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel

class SignInTwoFactorAuthenticationFragment : BaseFragment() {

    private lateinit var binding: FragmentSignInTwoFactorAuthenticationBinding
    /**
     * Scoped to the host activity, so the same instance, and fields written here such as
     * phoneNumber, are shared with other fragments of that activity.
     */
    private val sharedViewModel: SignInTwoFactorAuthenticationViewModel by activityViewModels()

    override fun getBaseViewModel(): BaseViewModel = sharedViewModel

    override fun getActivityBinding(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInTwoFactorAuthenticationBinding.inflate(inflater, container, false)
        // LiveData replays its latest value to a new observer, so data that arrives before
        // initObservers runs still reaches the label.
        sharedViewModel.getTwoFaData()
        initClickListener()
        initObservers()
        handleTwoFaOptionsDisplay()

        return binding.root
    }

    private fun initClickListener() {
        binding.nextBtn.setOnClickListener {
            // Any state where the text-message button is unchecked leads to the authenticator
            // screen.
            when {
                binding.textMessageRadioBtn.isChecked -> {
                    Navigation.findNavController(binding.root).navigate(R.id.action_twoFactorAuthenticationFragment_to_smsAuthenticationFragment)
                }
                else -> {
                    Navigation.findNavController(binding.root).navigate(R.id.action_twoFactorAuthenticationFragment_to_appAuthenticatorFragment)
                }
            }
        }
    }

    private fun initObservers() {
        sharedViewModel.phoneNumberLiveData.observe(viewLifecycleOwner) {
            binding.textMessageRadioBtn.text = this.requireContext().getString(
                R.string.text_message_sms,
                it
            )

            // Stores the value as a plain field for later reads; the !! throws if the posted value
            // is null.
            sharedViewModel.phoneNumber = sharedViewModel.phoneNumberLiveData.value!!
        }
    }

    private fun handleTwoFaOptionsDisplay() {
        // The first flag enables text messages, the last one the authenticator app
        val isTextMessageEnabled = sharedViewModel.loginEnabledTwoFaOptions.first() == '1'
        // For "10" only text message shows. A one-character string such as "1" makes first() and
        // last() the same flag, and an empty string makes first() throw.
        val isAuthenticationAppEnabled = sharedViewModel.loginEnabledTwoFaOptions.last() == '1'

        binding.textMessageRadioBtn.visibility = if (isTextMessageEnabled) View.VISIBLE else View.GONE
        binding.authenticationAppRadioBtn.visibility = if (isAuthenticationAppEnabled) View.VISIBLE else View.GONE

        // The spacer only separates two visible buttons, so it is hidden when either option is
        // gone.
        binding.thirdLineSpacer.visibility = if (binding.textMessageRadioBtn.visibility == View.VISIBLE && binding.authenticationAppRadioBtn.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Preselection means Next always has a choice. With "00" the hidden authenticator button
        // is checked, so Next still goes there.
        if (binding.textMessageRadioBtn.visibility == View.VISIBLE) {
            binding.textMessageRadioBtn.isChecked = true
        } else {
            binding.authenticationAppRadioBtn.isChecked = true
        }
    }
}
