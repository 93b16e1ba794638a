/*
 * Runs the code-confirmation step for turning on two-factor sign-in, in one of two modes picked by
 * the navigation argument: "sms_authentication" or "app_authentication". In SMS mode it asks
 * Firebase PhoneAuthProvider to send a code to the phone number held in the activity-scoped
 * TwoFactorAuthViewModel. Its callbacks store the verification id and resend token back into that
 * ViewModel and start a resend countdown. The typed code is then turned into a credential, signed
 * in, and reported through updatePhoneNumber. In app mode the typed code goes into the ViewModel
 * and enableTwoFaAuthentication is called after a network check. Both modes finish through
 * LiveData observers that show a toast and pop back to the graph's start destination.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.databinding.FragmentConfirmationCodeBinding
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import java.util.concurrent.TimeUnit

class ConfirmationCodeFragment : BaseFragment() {

    /**
     * Shared with the hosting activity, so codes, ids and tokens stored here outlive this
     * fragment's view and any configuration change.
     */
    private val viewModel by activityViewModels<TwoFactorAuthViewModel>()

    private lateinit var auth: FirebaseAuth

    private lateinit var binding: FragmentConfirmationCodeBinding

    /**
     * Built in onViewCreated before any verification request, because buildPhoneAuthOption passes
     * these callbacks to every request.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks

    /**
     * Set by each verification callback so that the next onResume clears the loading bar once,
     * then resets.
     */
    private var isBackFromBackground = false

    private lateinit var timer: CountDownTimer

    // Remaining resend countdown in milliseconds, kept across configuration changes
    private var startTime: Long = 60000

    /**
     * Creates a navArgs delegate on each read and returns the mode string that every branch in
     * this class compares against.
     */
    private val fragmentsArgs: String
        get() {
            val args: ConfirmationCodeFragmentArgs by navArgs()
            return args.enablingOption
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks and listeners are wired first; auth must be assigned before
        // triggerSmsAuthFlow, because buildPhoneAuthOption passes it to PhoneAuthOptions.
        initializeSmsAuthCallbacks()
        setUpClickListeners()
        setUpObservers()
        setScreenView()
        auth = FirebaseAuth.getInstance()
        // On a restore no new SMS is requested; only the countdown state is rebuilt from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getLong(START_TIME_KEY)
            handleTimerInRotation(savedInstanceState.getBoolean(IS_TIMER_STARTED_KEY))
            return
        }
        triggerSmsAuthFlow()
    }

    private fun initializeSmsAuthCallbacks() {
        callbacks = object : OnVerificationStateChangedCallbacks() {
            // Firebase reports the credential directly here, so it is signed in without waiting
            // for the user to type the code.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(credential)
                isBackFromBackground = true
            }

            override fun onVerificationFailed(e: FirebaseException) {
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        viewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseTooManyRequestsException -> {
                        viewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseAuthMissingActivityForRecaptchaException -> {
                        viewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseAuthWebException -> {
                        viewModel.showLoadingProgressBar.value = false
                    }

                    else -> {
                        viewModel.showLoadingProgressBar.value = false
                    }
                }

                // Every failure type ends in the same dialog, whose button pops this screen off
                // the back stack.
                UiUtils.showSmsOptionDialog(
                    requireContext(),
                    getString(R.string.error),
                    e.message.toString(),
                    getString(R.string.try_again)
                ) { _, _ ->
                    findNavController().popBackStack()
                }
                isBackFromBackground = true
                viewModel.showLoadingProgressBar.value = false
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                // Kept in the ViewModel so the typed code can later be paired with this id and a
                // resend can reuse the token.
                viewModel.verificationId = verificationId
                viewModel.resendToken = token
                viewModel.showLoadingProgressBar.value = false
                binding.resendCodeTimerTextView.visibility = View.VISIBLE
                isBackFromBackground = true
                // The timer is rebuilt from the current startTime, which the resend click resets
                // to 60000, so each new code gets a full countdown.
                initTimer()
                timer.start()
                UiUtils.showToast(
                    requireContext(),
                    getString(com.evribex.mailbox.R.string.code_sent_successfully)
                )
            }
        }
    }

    /**
     * Only SMS mode has a countdown. If no timer was running before rotation, the resend link is
     * shown again; otherwise counting resumes from the saved remaining time.
     */
    private fun handleTimerInRotation(isTimerStarted: Boolean) {
        val isSmsOption: Boolean = fragmentsArgs == "sms_authentication"
        if (!isSmsOption) return
        if (!isTimerStarted) {
            binding.resendCodeTextView.visibility = View.VISIBLE
            return
        }
        initTimer()
        binding.resendCodeTimerTextView.visibility = View.VISIBLE
        binding.resendCodeTextView.visibility = View.GONE
        timer.start()
    }

    private fun triggerSmsAuthFlow() {
        val isSmsAuth = fragmentsArgs == "sms_authentication"
        if (isSmsAuth) {
            viewModel.showLoadingProgressBar.postValue(true)
            buildPhoneAuthOption()
        }
    }

    private fun setUpClickListeners() {
        binding.fragmentLayout.setOnClickListener {
            UiUtils.hideKeyboard(requireContext(), binding.root)
        }
        binding.confirmCodeEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            @SuppressLint("ResourceType")
            override fun getTextWhileChange(text: String) {
                // Typing clears any earlier invalid-code error shown under the field.
                val errorMsg = binding.confirmCodeInputLayout.error
                if (!errorMsg.isNullOrEmpty()) {
                    binding.confirmCodeInputLayout.error =
                        null
                }
                // In SMS mode any edit enables the button, even one that empties the field;
                // handleSmsConfirmButton ignores a blank field.
                if (fragmentsArgs == "sms_authentication") {
                    enableDisableConfirmButton(true)
                    return
                }
                val textLength = text.length
                viewModel.appAuthConfirmationCode = text
                // App mode only recolors the button text and never disables it. A code with at
                // least CONFIRMATION_CODE_LENGTH characters gets the active color, anything
                // shorter the dimmed one.
                if (textLength >= CONFIRMATION_CODE_LENGTH) {
                    handleConfirmationButton(
                        ContextCompat.getColor(
                            requireContext(),
                            com.evribex.mailbox.R.color.next_button_color
                        )
                    )
                    return
                }
                handleConfirmationButton(
                    ContextCompat.getColor(
                        requireContext(),
                        com.evribex.mailbox.R.color.dimmed_blue
                    )
                )
            }
        })

        // A null event is a soft-keyboard action. A hardware key reaches here as both down and up,
        // and only the down event is acted on, so one press submits once.
        binding.confirmCodeEditText.setOnEditorActionListener { _, _, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener true
            }
            if (fragmentsArgs == "app_authentication") {
                if (viewModel.appAuthConfirmationCode.length < CONFIRMATION_CODE_LENGTH) {
                    return@setOnEditorActionListener true
                }
                enableAppAuthentication()
            } else handleSmsConfirmButton()
            true
        }
        binding.confirmCodeButton.setOnClickListener {
            if (fragmentsArgs == "app_authentication") {
                enableAppAuthentication()
            } else handleSmsConfirmButton()
        }
        // Requests a fresh SMS with the stored resend token and hides the link until the countdown
        // ends again.
        binding.resendCodeTextView.setOnClickListener {
            buildPhoneAuthOption(true)
            viewModel.showLoadingProgressBar.value = true
            binding.resendCodeTextView.visibility = View.GONE
            startTime = 60000
        }
    }

    /**
     * With a blank phone number nothing is sent and the loader is hidden. Otherwise the built
     * options are handed to verifyPhoneNumber, and the copy kept in the ViewModel is cleared once
     * built.
     */
    private fun buildPhoneAuthOption(isResendToken: Boolean = false) {
        if (viewModel.phoneNumber.isBlank()) {
            viewModel.showLoadingProgressBar.postValue(false)
            return
        }
        val builder = PhoneAuthOptions
            .newBuilder(auth)
            .setPhoneNumber(viewModel.phoneNumber)
            .setTimeout(0, TimeUnit.SECONDS)
            .setActivity(requireActivity())

        viewModel.options = builder.setCallbacks(callbacks)

        if (isResendToken) viewModel.options?.setForceResendingToken(viewModel.resendToken)

        val options = viewModel.options?.build()
        viewModel.options = null
        PhoneAuthProvider.verifyPhoneNumber(options!!)
    }

    /**
     * The enabled flag and the text color move together, so the button's look matches whether it
     * responds to taps.
     */
    private fun enableDisableConfirmButton(enable: Boolean) {
        if (enable) {
            binding.confirmCodeButton.isEnabled = true
            binding.confirmButtonText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.evribex.mailbox.R.color.next_button_color
                )
            )
        } else {
            binding.confirmCodeButton.isEnabled = false
            binding.confirmButtonText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.evribex.mailbox.R.color.dimmed_blue
                )
            )
        }
    }

    /**
     * Disables the button while a sign-in is in flight. If no code has been sent yet, the
     * verification id is empty, the loader is hidden, and the button stays disabled until the text
     * changes.
     */
    private fun handleSmsConfirmButton() {
        if (binding.confirmCodeEditText.text.isNullOrBlank()) return
        viewModel.typedOTP = binding.confirmCodeEditText.text.toString()
        viewModel.showLoadingProgressBar.value = true
        enableDisableConfirmButton(false)
        if (viewModel.verificationId.isNotEmpty()) {
            signInWithPhoneAuthCredential(fillInCredentials())
        } else {
            viewModel.showLoadingProgressBar.value = false
        }
    }

    private fun fillInCredentials(): PhoneAuthCredential {
        return PhoneAuthProvider.getCredential(viewModel.verificationId, viewModel.typedOTP)
    }

    /**
     * Without a connection the ViewModel's message LiveData gets the no-internet error and no
     * request is made.
     */
    private fun enableAppAuthentication() {
        val internetConnectionIsConnected =
            NetworkUtils.isNetworkConnected(requireContext())
        if (!internetConnectionIsConnected) {
            viewModel.showMessage.value =
                ErrorWrapper().apply { messageId = com.evribex.mailbox.R.string.error_no_internet_connection }
            return
        }
        viewModel.enableTwoFaAuthentication()
    }

    private fun setUpObservers() {
        // Only a true value sets the error; it is cleared by the text watcher on the next edit.
        viewModel.invalidCodeErrorLivedata.observe(viewLifecycleOwner) {
            if (it)
                binding.confirmCodeInputLayout.error =
                    getString(com.evribex.mailbox.R.string.code_provided_is_invalid)
        }

        viewModel.twoFactorAuthEnabledLiveData.observe(viewLifecycleOwner) {
            // A value of 2 means the authenticator app was enabled; every other value shows the
            // SMS success toast. Both pop back to the graph's start destination.
            if (it == 2) {
                UiUtils.showToast(
                    requireContext(),
                    getString(com.evribex.mailbox.R.string.authentication_app_enabled_successfully)
                )
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                return@observe
            }
            UiUtils.showToast(
                requireContext(),
                getString(com.evribex.mailbox.R.string.sms_enabled_successfully)
            )
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
    }

    private fun handleConfirmationButton(color: Int) {
        binding.confirmButtonText.setTextColor(color)
    }

    /**
     * App mode only sets the title and subtitle. SMS mode also sets the action bar title, bolds
     * the phone number inside the subtitle and switches the field's input type to plain text.
     */
    private fun setScreenView() {
        val isAppAuthentication = fragmentsArgs == "app_authentication"
        if (isAppAuthentication) {
            binding.confirmCodeTitle.text =
                getString(com.evribex.mailbox.R.string.get_code_from_auth_app)
            binding.confirmCodeSubtitle.text =
                getString(com.evribex.mailbox.R.string.enter_code_for_auth_app)
            return
        }
        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.supportActionBar?.title =
            getString(com.evribex.mailbox.R.string.text_message_sms_fragment)
        binding.confirmCodeTitle.text =
            getString(com.evribex.mailbox.R.string.enter_confirmation_code)
        val subStringToBeBold = getString(
            com.evribex.mailbox.R.string.enter_the_6_digit_code_we_sent,
            viewModel.phoneNumber
        )
        val result = UiUtils.makeSubstringBold(subStringToBeBold, viewModel.phoneNumber)
        binding.confirmCodeSubtitle.text = result
        binding.confirmCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * The timer is cancelled so later ticks do not write into a destroyed binding. The codes are
     * cleared because the activity-scoped ViewModel would otherwise hand them to the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::timer.isInitialized) timer.cancel()
        viewModel.appAuthConfirmationCode = ""
        viewModel.typedOTP = ""
    }

    /**
     * The listener is scoped to the activity, so it is removed if the activity stops before the
     * task completes. On success the signed-in user's phone number replaces the stored one before
     * updatePhoneNumber(1) runs.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    viewModel.tokenId = task.result.user?.zze()!!
                    viewModel.phoneNumber = task.result.user?.phoneNumber!!
                    viewModel.updatePhoneNumber(1)
                } else {
                    taskFailed(task)
                }
            }
    }

    /**
     * An invalid code is shown inline under the field; any other failure becomes a toast with the
     * exception message.
     */
    private fun taskFailed(task: Task<AuthResult>) {
        if (task.exception is FirebaseAuthInvalidCredentialsException) {
            binding.confirmCodeInputLayout.error = task.exception?.message
        } else {
            UiUtils.showToast(requireContext(), task.exception?.message.toString())
        }
        viewModel.showLoadingProgressBar.value = false
    }

    private fun initTimer() {
        // Each tick formats the remaining time; for example 75000 ms gives minutes 1 and seconds
        // 15, shown as "(01:15)". startTime drops by 1000 per tick so that a rotation resumes near
        // the remaining time.
        timer = object : CountDownTimer(startTime, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / 60000).toInt()
                val seconds = ((millisUntilFinished % 60000) / 1000).toInt()
                val time = String.format("(%02d:%02d)", minutes, seconds)
                updateUI(time)
                startTime -= 1000
            }

            override fun onFinish() {
                timerFinished()
            }
        }
    }

    /**
     * The formatted time is placed into the resend string and bolded inside it.
     */
    private fun updateUI(timeText: String) {
        val subStringToBeBold = getString(R.string.resend_code, timeText)
        val result = UiUtils.makeSubstringBold(subStringToBeBold, timeText)
        binding.resendCodeTimerTextView.text = result
    }

    /**
     * When the countdown ends, the timer text gives way to the tappable resend link.
     */
    private fun timerFinished() {
        binding.resendCodeTimerTextView.visibility = View.GONE
        binding.resendCodeTextView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        if (!isBackFromBackground) return
        viewModel.showLoadingProgressBar.postValue(false)
        isBackFromBackground = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Whether a countdown was running is read from the timer text's visibility, which
        // onCodeSent, handleTimerInRotation and timerFinished keep in step with the timer.
        outState.putBoolean(
            IS_TIMER_STARTED_KEY,
            binding.resendCodeTimerTextView.visibility == View.VISIBLE
        )
        outState.putLong(START_TIME_KEY, startTime)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root

    companion object {

        /**
         * Minimum app-mode code length that turns the confirm text active and lets the keyboard
         * action submit.
         */
        const val CONFIRMATION_CODE_LENGTH = 1

        private const val IS_TIMER_STARTED_KEY = "is_timer_started"

        private const val START_TIME_KEY = "start_time_key"
    }

}
