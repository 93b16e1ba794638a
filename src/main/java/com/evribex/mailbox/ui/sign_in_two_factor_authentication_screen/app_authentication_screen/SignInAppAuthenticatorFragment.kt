/*
 * Lets the user enter a code from an authenticator app during sign-in and starts verification of
 * that code through a view model shared with the hosting activity. Each text change writes the
 * code into sharedViewModel.loginAppAuthCode and recolors the confirm label. The keyboard action
 * and the confirm button both read that stored code before calling verifyAppAuthCode. Results come
 * back through LiveData observers: an invalid-code flag sets an input error, a home-screen flag
 * opens HomeActivity, and account or user status values go to AccountStatusUtils. Listeners and
 * observers are attached in onCreateView, right after the binding is inflated.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.app_authentication_screen

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.databinding.FragmentSignInAppAuthenticatorBinding
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils

class SignInAppAuthenticatorFragment : BaseFragment() {

    private lateinit var binding: FragmentSignInAppAuthenticatorBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this code, flags and
     * verification state.
     */
    private val sharedViewModel: SignInTwoFactorAuthenticationViewModel by activityViewModels()

    companion object {
        // Minimum length that enables submitting; with 1, any non-empty input counts, so "4" can
        // be submitted and "" cannot.
        const val CONFIRMATION_CODE_LENGTH = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInAppAuthenticatorBinding.inflate(inflater, container, false)
        setUpClickListeners()
        setUpObservers()
        return binding.root
    }

    private fun setUpObservers() {
        sharedViewModel.showInvalidCodeErrorLiveData.observe(viewLifecycleOwner) { showInvalidCodeError ->
            if (!showInvalidCodeError) {
                // A false value is ignored, so this observer never clears the error; the text
                // watcher below does that.
                return@observe
            }
            binding.confirmCodeInputLayout.error = getString(R.string.login_code_does_not_match)
        }

        sharedViewModel.moveToHomeScreen.observe(viewLifecycleOwner) { shouldMoveToHomeScreen ->
            if (!shouldMoveToHomeScreen) {
                return@observe
            }
            moveToHomeScreen()
        }

        sharedViewModel.handleAccountStateLiveData.observe(viewLifecycleOwner) { accountStatus ->
            AccountStatusUtils.handleNotActiveAccount(requireContext(), accountStatus)
        }

        sharedViewModel.handleNoActiveUserLiveData.observe(viewLifecycleOwner) { noActiveUser ->
            AccountStatusUtils.handleNotActiveUser(requireContext(), noActiveUser)
        }
    }

    private fun setUpClickListeners() {
        // Tapping the background dismisses the soft keyboard.
        binding.codeFragmentLayout.setOnClickListener {
            UiUtils.hideKeyboard(requireContext(), binding.root)
        }
        binding.confirmCodeEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                // Any edit clears a shown invalid-code error, so it does not stay over new input.
                val error: CharSequence? = binding.confirmCodeInputLayout.error
                if (error != null && error.isNotEmpty()) {
                    binding.confirmCodeInputLayout.error = null
                }
                val textLength: Int = text.length
                // Both submit paths below read this stored value rather than the EditText.
                sharedViewModel.loginAppAuthCode = text
                if (textLength >= CONFIRMATION_CODE_LENGTH) {
                    handleConfirmationButton(ContextCompat.getColor(requireContext(), R.color.color_136fdc))
                } else {
                    handleConfirmationButton(ContextCompat.getColor(requireContext(), R.color.color_80136FDC))
                }
            }
        })
        // A null event means an IME action, and for key events only ACTION_DOWN goes on, so one
        // key press does not submit twice. Returning true consumes the action.
        binding.confirmCodeEditText.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }
            if (sharedViewModel.loginAppAuthCode.length < CONFIRMATION_CODE_LENGTH) {
                return@setOnEditorActionListener false
            }
            verifyAppAuthCode()
            return@setOnEditorActionListener true
        }
        binding.confirmCodeButton.setOnClickListener {
            if (sharedViewModel.loginAppAuthCode.length < CONFIRMATION_CODE_LENGTH) {
                return@setOnClickListener
            }
            verifyAppAuthCode()
        }
    }

    private fun handleConfirmationButton(color: Int) {
        binding.confirmButtonText.setTextColor(color)
    }

    private fun verifyAppAuthCode() {
        // When there is no network, an error message is posted through the view model and no
        // request is made.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            sharedViewModel.showMessage.value = ErrorWrapper().apply {
                messageId = R.string.error_no_internet_connection
            }
            return
        }
        // The checkbox state is stored in the view model before buildAppVerifyBody runs, and the
        // body is built before verifyUserWithAppAuth is called.
        sharedViewModel.trustDevice = binding.trustDeviceCheckBox.isChecked
        sharedViewModel.buildAppVerifyBody()
        sharedViewModel.verifyUserWithAppAuth()
    }

    private fun moveToHomeScreen() {
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        // Finishing the sign-in activity keeps the back button from returning to this screen.
        requireActivity().finish()
    }

    /**
     * Hands the shared view model to BaseFragment.
     */
    override fun getBaseViewModel(): BaseViewModel = sharedViewModel

    override fun getActivityBinding(): View = binding.root
}
