/*
 * Runs the login screen, where a user signs in with email and password, with Google, Facebook or
 * Apple, or with a fingerprint or face prompt that replays saved credentials. Email and password
 * sign-in starts with openRecaptcha. It first makes sure the brand settings behind byPassValue are
 * loaded, then asks SafetyNet for a reCAPTCHA token and calls attemptLogin; when bypass is on,
 * some failures retry the login without a token. The social sign-ins hand their tokens straight to
 * LoginViewModel. Methods share state through view-model fields such as email, userPassword,
 * numberOfLoginAttempts, loginRecaptchaToken and the openRecaptcha flag, and the move to the home
 * or two-factor screen happens only in LiveData observers registered in onCreate.
 */
package com.evribex.mailbox.ui.login_screen.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.helpscout.beacon.Beacon
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivityWithFullScreenLoading
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivityLoginBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.forget_password_screen.view.ForgotPasswordActivity
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view.SignInTwoFactorAuthenticationActivity
import com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.RecaptchaErrorsUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.utils.ValidationUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that connects the view model's LiveData to screen changes and owns the Google,
 * Facebook, SafetyNet and biometric clients it uses. It registers three result launchers: two as
 * property initializers and googleResultIntent at the top of onCreate, so all of them exist before
 * the activity starts, as the Activity Result API requires.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Set in onCreate before any setup method runs; every listener and observer reaches the views
     * through it.
     */
    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Created on first use, which is the first openRecaptcha call that gets past the settings
     * check.
     */
    private val safetyNetClient: SafetyNetClient by lazy { SafetyNet.getClient(this) }
    /**
     * Non-null while the incorrect-password dialog is on screen; the observer checks it so a
     * second dialog is never stacked, and the dialog's button sets it back to null.
     */
    private var loginErrorDialog: MaterialDialog? = null
    private lateinit var googleResultIntent: ActivityResultLauncher<Intent>
    private lateinit var callbackManager: CallbackManager

    /**
     * Main-thread executor for the BiometricPrompt callbacks, so they can touch views and show
     * toasts directly.
     */
    private val executor by lazy {
        ContextCompat.getMainExecutor(this)
    }

    private val biometricManager by lazy {
        BiometricManager.from(this)
    }

    /**
     * Evaluated once, on its first read in initBiometricPrompt; initBiometricButtons and the
     * switch listener query biometricManager afresh instead.
     */
    private val canAuthenticate by lazy {
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }

    /**
     * Stays uninitialized when initBiometricPrompt finds no usable hardware; in that case the
     * views that lead to it are hidden.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the activity reaches STARTED; the callback turns the returned intent
        // into a sign-in Task for handleSignInResult.
        googleResultIntent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        // Must exist before initFacebookLogin registers its callback and before onActivityResult
        // forwards results to it.
        callbackManager = CallbackManager.Factory.create()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The sign-up link shows only when the intro screen is disabled; with the intro on, back
        // navigation leads to IntroActivity instead.
        binding.signUpButton.visibility =
            if (resources.getBoolean(R.bool.enable_intro)) View.GONE else View.VISIBLE

        setupObservers()
        setupClickListeners()
        // initBiometricPrompt runs after this call so that, on devices without usable biometric
        // hardware, it can hide the button and switch that initBiometricButtons may have just
        // shown.
        initBiometricButtons()
        setupEmailView()
        setupPasswordView()
        initGoogleSingIn()
        initBiometricPrompt()
        initFacebookLogin()
        // This runs after setupEmailView, so the setText inside it also fires the email watcher,
        // which copies the saved name into viewModel.email.
        setUserName()

        // A stored TOKEN skips the form. Setting moveToHomeScreen fires the observer registered
        // above, which opens HomeActivity and finishes this screen.
        val rememberMe =
            SharedPreferencesManager.instance.getPreferenceString(
                "TOKEN",
                null
            )
        if (rememberMe != null) {
            viewModel.moveToHomeScreen.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        // validate the brand data on resume to make sure that it always has been initialized
        if (!viewModel.byPassValue.isInitialized)
            getExtraSettings()
    }

    private fun setupObservers() {
        viewModel.moveToHomeScreen.observe(this) {
            // Reads the stored user only to tag Crashlytics reports with its userCodeNum; a
            // missing user just skips the tag.
            val user = SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT",
                UserModel::class.java
            ) as UserModel?
            user?.let {
                FirebaseCrashlytics.getInstance().setUserId(it.userCodeNum.toString())
            }

            // clear the user for Help Scout Beacon
            Beacon.clear()
            val homeIntent = Intent(this@LoginActivity, HomeActivity::class.java)
            // Passes every extra this screen was launched with on to HomeActivity unchanged.
            if (this.intent.extras != null) {
                val bundle = intent.extras
                homeIntent.putExtras(bundle!!)
            }
            startActivity(homeIntent)
            // Finishing takes the login screen off the back stack once home opens.
            finish()
        }

        viewModel.moveToTwoFAScreen.observe(this) {
            val intent = Intent(
                this,
                SignInTwoFactorAuthenticationActivity::class.java
            )
            // The emitted value is passed as is under "two_fa_enabled_options". Loading is hidden
            // first because this screen finishes right after.
            intent.putExtra("two_fa_enabled_options", it)

            viewModel.showLoadingProgressBar.value = false
            startActivity(intent)
            finish()
        }

        viewModel.signOutFromGoogleLiveData.observe(this) {
            signOutFromGoogle()
        }

        viewModel.handleAccountStateLiveData.observe(this) {
            AccountStatusUtils.handleNotActiveAccount(this, it)
        }

        viewModel.handleNoActiveUserLiveData.observe(this) {
            AccountStatusUtils.handleNotActiveUser(this, it)
        }

        viewModel.showLoginErrorDialogLiveData.observe(this) {
            // A dialog opens only when none is showing and the value is true; false, or a repeated
            // true while a dialog is up, does nothing.
            if (loginErrorDialog == null && it == true) {
                loginErrorDialog = showLoginErrorDialog()
            }
        }

        // On a failed auth request with bypass on and fewer than two attempts, the login is
        // retried at once without a token. Otherwise a toast picks its text from the error id, and
        // reCAPTCHA is reopened while attempts stay below two. Example: with bypass off and
        // numberOfLoginAttempts at 1, the toast shows and reCAPTCHA reopens; at 2, only the toast
        // shows.
        viewModel.authRequestApiErrorLiveData.observe(this) { errorStringId ->
            if (viewModel.byPassValue.value!! &&
                viewModel.numberOfLoginAttempts < 2
            ) {
                viewModel.loginRecaptchaToken = null
                attemptLogin()
            } else {
                if (errorStringId == R.string.invalid_recaptcha_token) {
                    UiUtils.showToast(this, getString(R.string.invalid_recaptcha_token))
                } else {
                    UiUtils.showToast(this, getString(R.string.google_recaptcha_is_down))
                }

                if (viewModel.numberOfLoginAttempts < 2) {
                    openRecaptcha()
                }
            }
        }

        // Resumes a sign-in that openRecaptcha put on hold while brand settings were loading. The
        // flag is cleared after the call, because openRecaptcha sets it back to true. The held
        // request is resumed whether bypass arrives as true or false.
        viewModel.byPassValue.observe(this) {
            if (viewModel.openRecaptcha) {
                openRecaptcha()
                viewModel.openRecaptcha = false
            }
        }

    }

    private fun setupClickListeners() {
        binding.signInButton.setOnClickListener {
            // Resets the retry counter so the error observer allows fresh retries for this new
            // sign-in.
            viewModel.numberOfLoginAttempts = 0
            openRecaptcha()
        }

        binding.forgotPassword.setOnClickListener {
            val intent = Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }

        binding.signUpButton.setOnClickListener {
            // Opens the store URL from resources only when a connection exists; otherwise it shows
            // a no-internet toast.
            if (NetworkUtils.isNetworkConnected(this)) {
                NetworkUtils.openUrl(
                    this, getString(
                        R.string.store_url
                    )
                )
            } else
                UiUtils.showToast(
                    this, getString(
                        R.string.error_no_internet_connection
                    )
                )
        }

        binding.biometricLogin.setOnClickListener {
            startBiometricLogin()
        }

        binding.biometricSwitch.setOnClickListener {
            // Turning the switch on needs a secure lock screen and at least one enrolled
            // biometric. If either is missing, the switch goes back off and a dialog offers the
            // security settings. When both hold, the switch stays on and only an info popup shows;
            // the credentials themselves are saved later, by attemptLogin.
            if (binding.biometricSwitch.isChecked) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (!keyguardManager.isKeyguardSecure) {
                    UiUtils.showTwoOptionDialog(
                        this,
                        getString(R.string.set_up_biometric),
                        getString(R.string.biometric_login_error_no_passcode),
                        getString(R.string.nav_settings),
                        getString(R.string.cancel),
                        { _, _ ->
                            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                    // Unchecked right away; the dialog only points to the settings and does not
                    // wait for the user to come back.
                    binding.biometricSwitch.isChecked = false
                } else if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    UiUtils.showTwoOptionDialog(
                        this,
                        getString(R.string.set_up_biometric),
                        getString(R.string.biometric_login_error_no_biometric),
                        getString(R.string.nav_settings),
                        getString(R.string.cancel),
                        { _, _ ->
                            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                    binding.biometricSwitch.isChecked = false
                } else {
                    UiUtils.showErrorDialog(this, getString(R.string.biometric_login_popup))
                }
            } else {
                // Turning the switch off asks first. Continue clears local data through the view
                // model and hides the biometric button, while Cancel puts the switch back on.
                UiUtils.showTwoOptionDialog(
                    this,
                    getString(R.string.warning),
                    getString(R.string.disable_biometric_login_warning),
                    getString(R.string.continue_option),
                    getString(R.string.cancel),
                    { _, _ ->
                        viewModel.clearLocalData()
                        binding.biometricLogin.visibility = View.GONE
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        binding.biometricSwitch.isChecked = true
                    }
                )

            }
        }

        binding.googleSignInButton.setOnClickListener {
            setProgressDialogMessage(getString(R.string.logging_in))
            // Biometric login replays a saved password, and a social sign-in never saves one. So
            // when the switch is on and no password is stored, the user must agree to turn
            // biometric off before Google sign-in starts; Cancel only closes the dialog, and
            // nothing is launched.
            if (binding.biometricSwitch.isChecked && SharedPreferencesManager.instance.getPreferenceString(
                    "AUTH_USER_PASSWORD",
                    null
                ) == null
            ) {
                UiUtils.showTwoOptionDialog(
                    this,
                    getString(R.string.set_up_biometric),
                    getString(R.string.biometric_login_error_with_social),
                    getString(R.string.continue_option),
                    getString(R.string.cancel),
                    { _, _ ->
                        binding.biometricSwitch.isChecked = false
                        val signInIntent = mGoogleSignInClient.signInIntent
                        googleResultIntent.launch(signInIntent)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            } else {
                val signInIntent = mGoogleSignInClient.signInIntent
                googleResultIntent.launch(signInIntent)
            }

        }

        binding.facebookSignInButton.setOnClickListener {
            setProgressDialogMessage(getString(R.string.logging_in))
            // Same guard as the Google button. The SDK reports back through onActivityResult and
            // the callback registered in initFacebookLogin.
            if (binding.biometricSwitch.isChecked && SharedPreferencesManager.instance.getPreferenceString(
                    "AUTH_USER_PASSWORD",
                    null
                ) == null
            ) {
                UiUtils.showTwoOptionDialog(
                    this,
                    getString(R.string.set_up_biometric),
                    getString(R.string.biometric_login_error_with_social),
                    getString(R.string.continue_option),
                    getString(R.string.cancel),
                    { _, _ ->
                        binding.biometricSwitch.isChecked = false
                        LoginManager.getInstance()
                            .logInWithReadPermissions(this, listOf("public_profile", "email"))
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            } else
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        binding.appleSignInButton.setOnClickListener {
            setProgressDialogMessage(getString(R.string.logging_in))

            // open Apple log in page directly, it will send the access token back to us
            val intent = Intent(this, AppleLoginActivity::class.java)
            // AppleLoginActivity returns its token under "apple_login_token", which
            // resultAppleLogin reads.
            resultAppleLogin.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so during construction and before onCreate. Only
     * RESULT_OK is acted on; any other result code is ignored.
     */
    private val resultAppleLogin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it == null) return@registerForActivityResult

            if (it.resultCode == Activity.RESULT_OK) {
                val token = it.data!!.getStringExtra("apple_login_token")

                // A store id is sent only when validate_store_in_login is set, and here it comes
                // from the store_id integer resource; attemptLogin instead picks a constant based
                // on is_package_go.
                val storId = if (resources.getBoolean(R.bool.validate_store_in_login))
                    resources.getInteger(R.integer.store_id).toString()
                else null
                viewModel.loginWithApple(token!!, storId)
            }
        }

    private fun initBiometricButtons() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The button shows and the switch starts on only when three things hold: an email was
        // saved by an earlier biometric-enabled login, the lock screen is secure, and the device
        // does not report "none enrolled". Any other state hides the button and sets the switch
        // off.
        if (SharedPreferencesManager.instance.getPreferenceString(
                "AUTH_USER_EMAIL",
                null
            ) != null &&
            keyguardManager.isKeyguardSecure &&
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            binding.biometricLogin.visibility = View.VISIBLE
            binding.biometricSwitch.isChecked = true
        } else {
            binding.biometricLogin.visibility = View.GONE
            binding.biometricSwitch.isChecked = false
        }

        // Face wins over fingerprint on a device that has both; with neither, the text and icon
        // from the layout stay.
        if (this.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            binding.biometricSwitch.text = getString(R.string.face_id)
            binding.biometricLogin.setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.android_face))
        } else if (this.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            binding.biometricSwitch.text = getString(R.string.touch_id)
            binding.biometricLogin.setImageDrawable(
                ContextCompat.getDrawable(
                    this@LoginActivity,
                    R.drawable.finger_print
                )
            )
        }
    }

    private fun initFacebookLogin() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object :
                FacebookCallback<LoginResult> {
                // The Facebook access token goes to the view model. The SDK session is logged out
                // in all three callbacks, so each tap starts a new Facebook login.
                override fun onSuccess(result: LoginResult) {
                    val storId = if (resources.getBoolean(R.bool.validate_store_in_login))
                        resources.getInteger(R.integer.store_id).toString()
                    else null
                    viewModel.loginWithFacebook(result.accessToken.token, storId)
                    LoginManager.getInstance().logOut()
                }

                override fun onCancel() {
                    LoginManager.getInstance().logOut()
                }

                override fun onError(exception: FacebookException) {
                    UiUtils.showToast(
                        this@LoginActivity,
                        exception.message
                    )
                    LoginManager.getInstance().logOut()
                }
            }
        )
    }

    /**
     * getResult throws ApiException when Google sign-in fails. Only NETWORK_ERROR gets a toast;
     * other status codes, such as the user backing out of the chooser, end silently.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // The server auth code, ID token and email, together with the server client id and
            // secret resources, go to the view model for exchange. The auth code is present
            // because initGoogleSingIn requested it.
            val token = account.serverAuthCode
            val idToken = account.idToken
            val email = account.email
            val storId = if (resources.getBoolean(R.bool.validate_store_in_login))
                resources.getInteger(R.integer.store_id).toString()
            else null
            val server_client_id = getString(R.string.server_client_id)
            val server_client_secret = getString(R.string.server_client_secret)
            viewModel.exchangeAuthCodeToAccessToked(
                token,
                idToken,
                email,
                server_client_id,
                server_client_secret,
                storId
            )
        } catch (e: ApiException) {
            if (e.statusCode == CommonStatusCodes.NETWORK_ERROR) {
                UiUtils.showToast(
                    this, getString(
                        R.string.error_no_internet_connection
                    )
                )
            }
        }
    }

    private fun setupEmailView() {
        // setUserName makes this field unfocusable. The first touch turns focus back on, and
        // returning false lets the normal touch handling continue to place the cursor.
        binding.email.setOnTouchListener { _, _ ->
            binding.email.isFocusableInTouchMode = true
            false
        }

        // Each edit is copied into viewModel.email, which authUser later uses, and the sign-in
        // button state is recomputed.
        binding.email.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                viewModel.email = text
                handleEnableLoginButton()
            }
        })
    }

    private fun setupPasswordView() {
        binding.password.setOnTouchListener { _, _ ->
            binding.password.isFocusableInTouchMode = true
            false
        }

        binding.password.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                viewModel.userPassword = text
                handleEnableLoginButton()
            }
        })

        // Fires for the IME action, where event is null, and for the down half of a hardware Enter
        // key. The up half returns false, so one key press does not start two sign-ins. It then
        // follows the same path as the sign-in button.
        binding.password.setOnEditorActionListener { _, _, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }
            viewModel.numberOfLoginAttempts = 0
            openRecaptcha()
            true
        }
    }

    /**
     * The button is enabled, with the active background, only when both fields are non-empty. For
     * example, clearing the password after a failed login disables it again.
     */
    private fun handleEnableLoginButton() {
        val valid = ValidationUtils.isNotEmpty(viewModel.email) &&
            ValidationUtils.isNotEmpty(viewModel.userPassword)
        binding.signInButton.background =
            if (valid) AppCompatResources.getDrawable(this, R.drawable.login_btn_active_bg) else
                AppCompatResources.getDrawable(this, R.drawable.login_btn_inactive_bg)
        binding.signInButton.isEnabled = valid
    }

    /**
     * When offline, byPassValue stays uninitialized, so the fetch is tried again on the next
     * onResume or openRecaptcha.
     */
    private fun getExtraSettings() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            UiUtils.showToast(
                this, getString(
                    R.string.error_no_internet_connection
                )
            )
            return
        }
        viewModel.getBrandExtraSettings(resources.getBoolean(R.bool.is_package_go))
    }

    /**
     * Last step of email and password login. It is reached after reCAPTCHA yields a token, or from
     * a bypass retry; the caller has already set or cleared loginRecaptchaToken.
     */
    internal fun attemptLogin() {
        setProgressDialogMessage(getString(R.string.logging_in))
        if (!NetworkUtils.isNetworkConnected(this)) {
            UiUtils.showToast(
                this, getString(
                    R.string.error_no_internet_connection
                )
            )
            return
        }

        // Credentials are saved encrypted before the request is sent, and only when the switch is
        // on and no email is stored yet, so a stored pair is never overwritten here. A biometric
        // login that loaded the pair back finds the email present and saves nothing.
        if (binding.biometricSwitch.isChecked && SharedPreferencesManager.instance.getPreferenceString(
                "AUTH_USER_EMAIL",
                null
            ) == null
        ) {
            SharedPreferencesManager.instance.setPreferenceEncryptedString(
                "AUTH_USER_EMAIL",
                viewModel.email
            )
            SharedPreferencesManager.instance.setPreferenceEncryptedString(
                "AUTH_USER_PASSWORD",
                viewModel.userPassword
            )
        }
        // With store validation on, the id is a constant chosen by is_package_go; otherwise null
        // is sent.
        val storId = if (resources.getBoolean(R.bool.validate_store_in_login))
            if (resources.getBoolean(R.bool.is_package_go)) Constants.STORE_ID_298.toString() else Constants.STORE_ID_6.toString()
        else null

        // The outcome comes back through the LiveData observed in setupObservers, not through a
        // return value.
        viewModel.authUser(storId, this)
    }

    /**
     * Both the server auth code and the ID token are requested for the server_client_id resource,
     * and the drive.appdata scope is added to the default sign-in; handleSignInResult reads these
     * from the account.
     */
    private fun initGoogleSingIn() {
        val serverClientId = getString(R.string.server_client_id)
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestServerAuthCode(serverClientId)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Clears the cached Google account so the next sign-in does not reuse it; the completion
     * listener does nothing.
     */
    private fun signOutFromGoogle() {
        mGoogleSignInClient.signOut()
            .addOnCompleteListener(this) {
            }
    }

    private fun initBiometricPrompt() {
        // No hardware, or hardware that is unavailable, hides both biometric views and returns
        // before biometricPrompt is created. Every other state, including "none enrolled", still
        // builds the prompt.
        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ||
            canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        ) {
            binding.biometricLogin.visibility = View.GONE
            binding.biometricSwitch.visibility = View.GONE
            return
        }
        biometricPrompt = BiometricPrompt(
            this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    when (errorCode) {
                        // Ignore user-initiated cancelation
                        BiometricPrompt.ERROR_USER_CANCELED,
                        // Ignore system-initiated cancelation (i.e., app switching)
                        BiometricPrompt.ERROR_CANCELED,
                        // Ignore the negative (cancel) button press
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            // Ignore this error because it is a cancelation
                        }
                        else ->                             // Notify the user that an authentication error has occurred
                            UiUtils.showToast(
                                this@LoginActivity,
                                "Authentication error: $errString"
                            )
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    performBiometricLogin()
                }

                // Called for each rejected scan while the prompt stays open. The counter lives in
                // the view model; at 2 failures it goes back to 0 before the fallback, so a later
                // biometric attempt again gets two tries.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    viewModel.biometricAuthFailCount++

                    if (viewModel.biometricAuthFailCount >= 2) {
                        viewModel.biometricAuthFailCount = 0
                        // Cancel the biometric authentication
                        biometricPrompt.cancelAuthentication()

                        // Show device credentials (PIN, pattern, password) as a fallback
                        startDeviceCredentialLogin()
                    }
                }
            }
        )
    }

    /**
     * Loads the saved pair into the view model, using empty strings when nothing is stored. It
     * then runs the same reCAPTCHA and attemptLogin path as a typed login, with the retry counter
     * zeroed.
     */
    private fun performBiometricLogin() {
        viewModel.email = SharedPreferencesManager.instance.getPreferenceEncryptedString(
            "AUTH_USER_EMAIL",
            ""
        )
        viewModel.userPassword = SharedPreferencesManager.instance.getPreferenceEncryptedString(
            "AUTH_USER_PASSWORD",
            ""
        )
        viewModel.numberOfLoginAttempts = 0
        openRecaptcha()
    }

    /**
     * Posts the work 250 ms later on this thread's Handler, so the new prompt starts outside the
     * callback that just cancelled the old one. On API 30 and up, biometricPrompt is reused with
     * device credential only, since BiometricPrompt accepts that authenticator alone only from
     * that level. Older versions use the Keyguard confirm intent, which is null without a secure
     * lock screen, and then nothing shows. Any exception becomes a toast.
     */
    private fun startDeviceCredentialLogin() {
        val handler = Handler()
        handler.postDelayed({
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getString(R.string.device_password_login_title))
                        .setSubtitle(getString(R.string.device_password_login_subtitle))
                        .setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                        .build()
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                    val intent = km.createConfirmDeviceCredentialIntent(
                        getString(R.string.device_password_login_title),
                        getString(R.string.device_password_login_subtitle)
                    )
                    if (intent != null) biometricResultIntent.launch(intent)
                }
            } catch (e: Exception) {
                UiUtils.showToast(this@LoginActivity, e.message)
            }
        }, 250)
    }

    /**
     * Result of the pre-API-30 credential screen. Only RESULT_OK continues to
     * performBiometricLogin, so backing out leaves the user on this screen.
     */
    private val biometricResultIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                performBiometricLogin()
            }
        }

    /**
     * Allows weak biometrics only, which is why a negative button text is required. Success and
     * failures come back through the callbacks built in initBiometricPrompt.
     */
    private fun startBiometricLogin() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_login_title))
            .setSubtitle(getString(R.string.biometric_login_subtitle))
            .setNegativeButtonText(getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Pre-fills the last user name, puts the cursor at its end and makes both fields unfocusable,
     * so neither takes focus until the touch listeners in setupEmailView and setupPasswordView
     * turn it back on.
     */
    private fun setUserName() {
        val name = SharedPreferencesManager.instance.getPreferenceString(
            "LAST_USER_NAME",
            ""
        )
        binding.email.setText(name)
        binding.email.setSelection(name.length)
        binding.email.isFocusable = false
        binding.password.isFocusable = false
    }

    /**
     * The dialog is not cancelable, so the only way out is Try again. That button clears the
     * password, whose watcher then empties userPassword and disables sign-in. It also makes both
     * fields unfocusable again and drops the reference, so the next error can open a new dialog.
     */
    private fun showLoginErrorDialog(): MaterialDialog {
        return MaterialDialog.Builder(this)
            .title(getString(R.string.error_title_incorrect_password))
            .content(getString(R.string.error_desc_incorrect_password))
            .cancelable(false)
            .positiveText(getString(R.string.try_again))
            .onPositive { _, _ ->
                binding.password.setText("")
                binding.email.isFocusable = false
                binding.password.isFocusable = false
                loginErrorDialog = null
            }.show()
    }

    /**
     * Entry point for email and password login. Without loaded brand settings it only starts the
     * fetch and returns; the openRecaptcha flag set first makes the byPassValue observer call this
     * again once the settings arrive. With settings loaded it asks SafetyNet for a token. An empty
     * token ends silently, a real one is stored before attemptLogin runs, and only ApiException
     * failures are handled further.
     */
    internal fun openRecaptcha() {
        viewModel.openRecaptcha = true

        if (!viewModel.byPassValue.isInitialized) {
            getExtraSettings()
            return
        }

        val response = safetyNetClient
            .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
        response.addOnSuccessListener(this) { recaptchaTokenResponse ->
            if (recaptchaTokenResponse.tokenResult.isNullOrEmpty()) return@addOnSuccessListener

            viewModel.loginRecaptchaToken = recaptchaTokenResponse.tokenResult!!
            attemptLogin()
        }.addOnFailureListener(this) {
            if (it is ApiException) {
                handleRecaptchaInternalError(it)
            }
        }
    }

    /**
     * RecaptchaErrorsUtils decides first whether handling continues; when it returns false,
     * nothing else happens. Otherwise, bypass on retries the login without a token, bypass off
     * shows the exception message, and a null byPassValue does nothing.
     */
    private fun handleRecaptchaInternalError(it: ApiException) {
        if (!RecaptchaErrorsUtils.handleRecaptchaInternalError(this, safetyNetClient, it)) return

        viewModel.byPassValue.value?.let { byPassValue ->
            if (byPassValue) {
                viewModel.loginRecaptchaToken = null
                attemptLogin()
            } else {
                UiUtils.showToast(this, it.message)
            }
        }
    }

    /**
     * With the intro enabled, back returns to IntroActivity; either way this screen finishes.
     */
    override fun onBackPressed() {
        if (resources.getBoolean(R.bool.enable_intro)) {
            startActivity(Intent(this, IntroActivity::class.java))
        }
        finish()
    }

    /**
     * Hook through which the base activity gets the root view; getBaseViewModel below hands it the
     * view model the same way.
     */
    override fun getActivityBinding(): View {
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Facebook login results arrive through this callback, so they are passed to callbackManager
     * before the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
