/*
 * Runs the SMS step of two-factor sign-in: it asks Firebase to text a code to the phone number
 * held by the shared activity view model, then signs in with the code the user types. Firebase
 * reports back through one set of verification callbacks, which store the verification id and
 * resend token in the view model and start a resend countdown. A successful Firebase sign-in hands
 * off to the view model's verifyUser. The view model's moveToHomeScreen signal then opens the home
 * screen. The countdown's remaining time and visibility are saved across rotation, so a restored
 * fragment resumes the timer instead of sending another SMS.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.sms_authentication_screen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.helpscout.beacon.Beacon
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentSignInSmsAuthenticationBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import java.util.concurrent.TimeUnit

class SignInSmsAuthenticationFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the phone number, verification id, resend token and typed code
     * outlive this fragment's view and rotation.
     */
    private val sharedViewModel: SignInTwoFactorAuthenticationViewModel by activityViewModels()
    /**
     * Set by each verification callback so that the next onResume posts one more false to the
     * loading indicator, then clears itself.
     */
    private var isBackFromBackground = false

    private lateinit var binding: FragmentSignInSmsAuthenticationBinding
    private lateinit var auth: FirebaseAuth
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * Milliseconds left on the resend countdown, starting at 60000. Each tick lowers it by 1000,
     * so it holds the time to resume from after rotation.
     */
    private var startTime: Long = 1 * 60 * 1000

    private lateinit var timer: CountDownTimer

    companion object {
        private const val START_TIME_KEY = "start_time_key"
        private const val IS_TIMER_STARTED_KEY = "is_timer_started"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        auth = FirebaseAuth.getInstance()
        binding = FragmentSignInSmsAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callbacks must exist before any verification request or restored timer uses them, so
        // they are built first.
        initializeSmsAuthCallbacks()
        setOtpInputInstruction()
        initObservers()
        initEditTexts()
        initClickListeners()
        auth = FirebaseAuth.getInstance()

        // A restored fragment never starts a new verification. It only rebuilds the countdown
        // state, so rotating the screen does not send another SMS.
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getLong(START_TIME_KEY)
            handleTimerInRotation(savedInstanceState.getBoolean(IS_TIMER_STARTED_KEY))
        } else {
            triggerSmsAuthFlow()
        }
    }

    private fun initializeSmsAuthCallbacks() {

        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Firebase produced a credential without the user typing the code, so sign-in goes
            // straight through the same path the confirm button uses.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(credential)
                isBackFromBackground = true
                sharedViewModel.showLoadingProgressBar.value = false
            }

            override fun onVerificationFailed(e: FirebaseException) {

                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseTooManyRequestsException -> {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseAuthMissingActivityForRecaptchaException -> {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }

                    is FirebaseAuthWebException -> {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }

                    else -> {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }
                }

                // Every failure type ends here with a dialog showing the exception text. Its only
                // action pops this screen off the back stack.
                UiUtils.showSmsOptionDialog(requireContext(),
                    getString(R.string.error),
                    e.message.toString(),
                    getString(R.string.try_again),
                    { _, _ ->
                        findNavController().popBackStack()
                    })

                isBackFromBackground = true
                sharedViewModel.showLoadingProgressBar.value = false
            }


            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken,
            ) {
                // These ids are kept for later: the verification id is paired with the typed code
                // in fillInCredentials, and the token is reused by a resend request.
                sharedViewModel.verificationId = verificationId
                sharedViewModel.resendToken = token
                sharedViewModel.showLoadingProgressBar.value = false

                binding.apply {
                    resendCodeTimerTextView.visibility = View.VISIBLE
                }

                isBackFromBackground = true

                // A fresh timer is built on each code sent, so it counts down from the current
                // startTime. After a resend that value has just been reset to 60000.
                initTimer()

                timer.start()

                UiUtils.showToast(requireContext(), getString(R.string.code_sent_successfully))
            }
        }
    }

    private fun setOtpInputInstruction() {
        val text = getString(R.string.enter_the_6_digit_code_we_sent, sharedViewModel.phoneNumber)
        val boldText: SpannableStringBuilder =
            UiUtils.makeSubstringBold(text, sharedViewModel.phoneNumber)
        binding.apply { otpInputInstructionsTextView.text = boldText }
    }

    private fun initTimer() {
        // Ticks every second from startTime. For example, with 45000 ms left, the minutes are
        // 45000 / 60000 = 0 and the seconds are 45000 % 60000 / 1000 = 45, which shows "(00:45)".
        timer = object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / (60 * 1000)
                val remainingSeconds = (millisUntilFinished % (60 * 1000)) / 1000
                val timerText = String.format("(%02d:%02d)", minutes.toInt(), remainingSeconds.toInt())
                updateUI(timerText)
                startTime -= 1000
            }

            override fun onFinish() {
                timerFinished()
            }
        }
    }

    private fun initObservers() {

        // Before leaving for the home screen, this sets the Crashlytics user id from the stored
        // user object when one exists and clears Beacon. It copies this activity's intent extras
        // to HomeActivity and finishes the current activity, so Back does not return to sign-in.
        sharedViewModel.moveToHomeScreen.observe(viewLifecycleOwner) {
            val userModel = SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT",
                UserModel::class.java
            ) as UserModel?
            if (userModel != null) {
                FirebaseCrashlytics.getInstance().setUserId(userModel.userCodeNum.toString())
            }
            Beacon.clear()
            val intent = Intent(requireContext(), HomeActivity::class.java)
            if (requireActivity().intent.extras != null) {
                intent.putExtras(requireActivity().intent.extras!!)
            }
            startActivity(intent)
            requireActivity().finish()
        }

        sharedViewModel.handleNoActiveUserLiveData.observe(viewLifecycleOwner) { error ->
            AccountStatusUtils.handleNotActiveUser(requireContext(), error)
        }

        sharedViewModel.handleAccountStateLiveData.observe(viewLifecycleOwner) { errorCode ->
            AccountStatusUtils.handleNotActiveAccount(requireContext(), errorCode)
        }
    }

    private fun initEditTexts() {
        binding.confirmationCodeEditText.addTextChangedListener(object :
            CustomTextWatcherListener() {
            // Each change stores the code in the view model for fillInCredentials and clears any
            // earlier invalid-code error. The button is enabled, with full colour, only while the
            // field is non-empty.
            override fun getTextWhileChange(text: String) {
                sharedViewModel.typedOTP = text
                binding.confirmationCodeTextInputLayout.error = null

                if (text.isEmpty()) {
                    binding.confirmButton.isEnabled = false
                    handleConfirmationButton(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blueTitleDimmed
                        )
                    )
                } else {
                    binding.confirmButton.isEnabled = true
                    handleConfirmationButton(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blueTitle
                        )
                    )
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.fragmentLayout.setOnClickListener {
            UiUtils.hideKeyboard(requireContext(), binding.root)
        }

        binding.confirmButton.setOnClickListener {
            // A tap does nothing beyond a toast when offline or when the field is blank. If no
            // verification id has arrived yet, the loader is switched off and no sign-in is
            // attempted.
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
            } else {
                if (!binding.confirmationCodeEditText.text.isNullOrBlank()) {
                    sharedViewModel.showLoadingProgressBar.value = true

                    if (sharedViewModel.verificationId.isNotEmpty()) {
                        val credential = fillInCredentials()
                        signInWithPhoneAuthCredential(credential)
                    } else {
                        sharedViewModel.showLoadingProgressBar.value = false
                    }

                    // Disabled after each attempt. Only a non-invalid-code failure or a new edit
                    // of the field enables it again.
                    binding.confirmButton.isEnabled = false
                }
            }
        }

        binding.resendCodeTextView.setOnClickListener {
            buildPhoneAuthOption(isResendToken = true)
            sharedViewModel.showLoadingProgressBar.value = true
            binding.resendCodeTextView.visibility = View.GONE
            // Resets the countdown after the ticks have drained it. onCodeSent arrives later and
            // builds the new timer from this value.
            startTime = 1 * 60 * 1000
        }
    }

    private fun triggerSmsAuthFlow() {
        // Posted rather than set, so the update is queued to the main thread instead of applied on
        // the spot.
        sharedViewModel.showLoadingProgressBar.postValue(true)
        buildPhoneAuthOption(isResendToken = false)
    }

    private fun handleTimerInRotation(isTimerStarted: Boolean) {
        // The flag comes from whether the countdown text was visible when state was saved. If it
        // was, the timer resumes from the saved startTime; otherwise only the resend link is
        // shown.
        if (isTimerStarted) {
            initTimer()
            binding.resendCodeTimerTextView.visibility = View.VISIBLE
            binding.resendCodeTextView.visibility = View.GONE
            timer.start()
        } else {
            binding.resendCodeTextView.visibility = View.VISIBLE
        }
    }

    private fun fillInCredentials(): PhoneAuthCredential {
        // Pairs the id from onCodeSent with the last text seen by the watcher; both live in the
        // view model.
        return PhoneAuthProvider.getCredential(
            sharedViewModel.verificationId,
            sharedViewModel.typedOTP
        )
    }

    private fun handleConfirmationButton(color: Int) {
        binding.confirmButton.setTextColor(color)
    }

    private fun buildPhoneAuthOption(isResendToken: Boolean) {
        // The builder is parked in the view model only while it is being configured. A resend adds
        // the stored force-resending token before build, then the field is cleared to null and the
        // request is sent.
        sharedViewModel.options =
            PhoneAuthOptions.newBuilder(auth).setPhoneNumber(sharedViewModel.phoneNumber)
                .setTimeout(0L, TimeUnit.SECONDS).setActivity(requireActivity())
                .setCallbacks(callbacks)
        if (isResendToken) sharedViewModel.options?.setForceResendingToken(sharedViewModel.resendToken)
        val options = sharedViewModel.options?.build()!!
        sharedViewModel.options = null
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * This method will sign in the user with phone auth credentials i.e [PhoneAuthCredential]
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // The listener is tied to the activity, so the Task API drops it when that activity stops.
        // On success, the user's token and phone number and the trust-device choice are copied
        // into the view model before verifyUser runs. Any failure goes to checkIfInvalidCodeOrNot.
        auth.signInWithCredential(credential).addOnCompleteListener(requireActivity()) { task ->

            if (task.isSuccessful) {
                sharedViewModel.tokenId = task.result?.user?.zze()!!
                sharedViewModel.phoneNumber = task.result?.user?.phoneNumber!!
                sharedViewModel.buildSmsVerifyBody()
                sharedViewModel.trustDevice = binding.trustDeviceCheckBox.isChecked
                sharedViewModel.verifyUser()

            } else {
                checkIfInvalidCodeOrNot(task)
            }
        }
    }

    /**
     * A wrong code shows the exception message under the input and leaves the button disabled
     * until the user edits the field. Other failures show a toast and re-enable the button. Both
     * paths hide the loader.
     */
    private fun checkIfInvalidCodeOrNot(task: Task<AuthResult>) {

        // Sign in failed, display a message and update the UI
        if (task.exception is FirebaseAuthInvalidCredentialsException) {
            // The verification code entered was invalid
            binding.confirmationCodeTextInputLayout.error = task.exception?.message.toString()
        } else {
            UiUtils.showToast(requireContext(), task.exception?.message.toString())
            binding.confirmButton.isEnabled = true
        }

        sharedViewModel.showLoadingProgressBar.value = false
    }

    private fun updateUI(timerText: String) {
        // The timer text, such as "(00:45)", is placed into the resend string and then made bold
        // inside it.
        val text = getString(R.string.resend_code, timerText)
        val boldText: SpannableStringBuilder =
            UiUtils.makeSubstringBold(text, timerText)
        binding.resendCodeTimerTextView.text = boldText
    }

    /**
     * Hides the countdown and shows the resend link. This visibility is also what
     * onSaveInstanceState reads as "timer not started".
     */
    private fun timerFinished() {
        binding.apply {
            resendCodeTimerTextView.visibility = View.GONE
            resendCodeTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Saves the countdown visibility and the remaining milliseconds. onViewCreated reads both back
     * instead of triggering a new SMS.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            IS_TIMER_STARTED_KEY,
            binding.resendCodeTimerTextView.visibility == View.VISIBLE
        )
        outState.putLong(START_TIME_KEY, startTime)
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a verification callback has fired. It posts a final false to the loader
        // and resets the flag, so later resumes leave the loader alone.
        if (isBackFromBackground) {
            sharedViewModel.showLoadingProgressBar.postValue(false)
            isBackFromBackground = false
        }
    }

    override fun onDestroyView() {
        // The timer exists only once a code was sent or a countdown was restored. Cancelling it
        // stops ticks from updating views that are being destroyed.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroyView()
    }

    /**
     * Gives BaseFragment the shared activity view model rather than a fragment-scoped one.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return sharedViewModel
    }

    /**
     * Returns the root of this fragment's inflated layout.
     */
    override fun getActivityBinding(): View {
        return binding.root
    }
}
