/*
 * Runs the security settings screen: the biometric login switch, a change-password form,
 * two-factor setup and forgot-password requests. The fragment copies user input into
 * SecurityViewModel fields and answers the view model's LiveData streams with dialogs, toasts and
 * field errors. Turning the switch on follows a chain: device checks, a password dialog, a network
 * check, a fetch of the bypass setting if it has no value yet, a reCAPTCHA challenge, and then
 * viewModel.verifyPassword. Turning it off clears the stored credentials after a warning. The
 * change-password form replaces the security layout and adds a save menu item only while it is
 * shown.
 */
package com.evribex.mailbox.ui.security_screen.view

import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.DialogEnterPasswordBinding
import com.evribex.mailbox.databinding.FragmentSecurityBinding
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel
import com.evribex.mailbox.ui.two_factor_auth_screen.view.TwoFactorAuthActivity
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.RecaptchaErrorsUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.utils.ValidationUtils
import com.evribex.mailbox.view.custom.CustomTextWatcherListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated Hilt_SecurityFragment superclass, so that superclass must
 * keep this class's name.
 */
@AndroidEntryPoint
class SecurityFragment : Hilt_SecurityFragment() {
    /**
     * Assigned in onCreateView before any listener or check reads it.
     */
    private lateinit var biometricManager: BiometricManager
    val viewModel by viewModels<SecurityViewModel>()
    private lateinit var binding: FragmentSecurityBinding
    /**
     * Assigned only inside showInputDialog, so any read must come after inputDialog has been
     * built; showAndCancelInputDialog touches inputDialog first for that reason.
     */
    private lateinit var dialogTextInputLayout: TextInputLayout
    /**
     * Stays null until onCreateOptionsMenu runs, which happens only after showPasswordView(true)
     * calls setHasOptionsMenu; the ?. calls skip it until then.
     */
    private var saveAction: MenuItem? = null
    /**
     * Lazy so requireActivity is called only on first reCAPTCHA use, when the fragment is
     * attached.
     */
    private val safetyNetClient: SafetyNetClient by lazy {
        SafetyNet.getClient(requireActivity())
    }
    /**
     * Built once on first access and reused, so every show or cancel works on the same dialog and
     * the same dialogTextInputLayout.
     */
    private val inputDialog: AlertDialog by lazy {
        showInputDialog()
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the observers and listeners below reference it, and
        // canAuthenticate must be stored before initPageMode reads it.
        binding = FragmentSecurityBinding.inflate(inflater, container, false)
        biometricManager = BiometricManager.from(requireActivity())
        viewModel.canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK)
        setupViewModelObservers()
        setupOnClickListeners()
        initPageMode()
        initEditTexts()
        return binding.root
    }

    private fun setupViewModelObservers() {
        viewModel.apply {
            // Password errors reported by the view model are shown on the current-password field.
            setOldPasswordErrorLiveData.observe(viewLifecycleOwner) {
                setErrorToOldPasswordField(it)
            }

            // The message resource id comes from the view model; OK reloads home data, and the
            // cast requires the host activity to be a HomeActivity.
            showSuccessDialogLiveData.observe(viewLifecycleOwner) {
                UiUtils.showOptionDialog(
                    requireActivity(),
                    null,
                    getString(it),
                    getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    (requireActivity() as HomeActivity).initHomeData()
                }
            }

            showUserFoundDialogLiveData.observe(viewLifecycleOwner) {
                // Built from the email held in the view model's user.
                val message =
                    "We have just sent you an email to ${viewModel.user.email} " + "with a link to reset your password."
                UiUtils.showOptionDialog(
                    requireActivity(),
                    getString(R.string.forget_password),
                    message,
                    getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            showUserNotFoundDialogLiveData.observe(viewLifecycleOwner) {
                UiUtils.showOptionDialog(
                    requireActivity(),
                    getString(R.string.error),
                    getString(R.string.user_not_found),
                    getString(R.string.try_again)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            // Reopens the password dialog with the incorrect-password error set.
            showInputDialogLiveData.observe(viewLifecycleOwner) {
                showAndCancelInputDialog(true, true)
            }

            // Fires once the bypass setting requested in getExtraSettings arrives, and on every
            // later value, continuing to the reCAPTCHA step.
            byPassValue.observe(viewLifecycleOwner) {
                openRecaptcha()
            }

            // With bypass enabled, the first attempts retry without a reCAPTCHA token
            authRequestApiErrorLiveData.observe(viewLifecycleOwner) {
                // Requires byPassValue to hold a value. With bypass true and 0 or 1 attempts the
                // request is repeated without a token; with bypass false and 0 or 1 attempts a
                // toast shows and reCAPTCHA reopens; from 2 attempts on only the toast shows.
                if (viewModel.byPassValue.value!! && viewModel.numberOfLoginAttempts < 2) {
                    viewModel.loginRecaptchaToken = null
                    viewModel.verifyPassword()
                } else {
                    if (it == R.string.invalid_recaptcha_token) {
                        UiUtils.showToast(
                            requireContext(),
                            getString(R.string.invalid_recaptcha_token)
                        )
                    } else {
                        UiUtils.showToast(
                            requireContext(),
                            getString(R.string.google_recaptcha_is_down)
                        )
                    }
                    if (viewModel.numberOfLoginAttempts < 2) {
                        openRecaptcha()
                    }
                }
            }

            // The switch reflects the view model's outcome; code below also writes false here to
            // force it off.
            enableAndDisableBiometricSwitchLiveData.observe(viewLifecycleOwner) {
                binding.biometricSwitch.isChecked = it
            }
        }
    }

    private fun setupOnClickListeners() {
        binding.changePasswordBtn.setOnClickListener { showPasswordView(true) }
        // By the time the click listener runs the switch has already toggled, so an unchecked
        // state means the user turned it off.
        binding.biometricSwitch.setOnClickListener {
            if (!binding.biometricSwitch.isChecked) {
                showWarningDialog()
            } else {
                // Reset to off at once; it becomes checked only through
                // enableAndDisableBiometricSwitchLiveData after the password is verified.
                binding.biometricSwitch.isChecked = false
                val keyguardManager =
                    requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // Without a secure lock screen, or with no biometric enrolled, the user is sent to
                // set one up instead of being asked for the password.
                if (!keyguardManager.isKeyguardSecure) {
                    showSetupBiometricDialog()
                } else {
                    if (biometricManager.canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        showSetupBiometricDialog()
                    } else {
                        showAndCancelInputDialog(true)
                    }
                }
            }
        }

        binding.twoFactorAuthenticationButton.setOnClickListener { startTwoFactorAuthenticationActivity() }

        binding.forgotPassword.setOnClickListener {
            viewModel.sendForgotPasswordRequest()
        }
    }

    /**
     * Offline: closes the dialog, forces the switch off and shows a toast. Online: if byPassValue
     * was never set, the settings are fetched and its observer opens reCAPTCHA; otherwise
     * reCAPTCHA opens directly.
     */
    private fun getExtraSettings() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            showAndCancelInputDialog(false)
            viewModel.enableAndDisableBiometricSwitchLiveData.value = false
            UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
        } else {
            if (!viewModel.byPassValue.isInitialized) {
                viewModel.getBrandExtraSettings(resources.getBoolean(R.bool.is_package_go))
            } else {
                openRecaptcha()
            }
        }
    }

    /**
     * A non-empty token is stored and the password is verified with it; an empty token does
     * nothing. On failure only ApiException is handled; other exceptions are dropped.
     */
    private fun openRecaptcha() {
        with(safetyNetClient) {
            verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(requireActivity()) { response ->
                    if (!response.tokenResult.isNullOrEmpty()) {
                        viewModel.loginRecaptchaToken = response.tokenResult
                        viewModel.verifyPassword()
                    }
                }.addOnFailureListener(requireActivity()) { e ->
                    if (e is ApiException) handleRecaptchaInternalError(e)
                }
        }
    }

    /**
     * The switch is forced off first. When the helper returns true, bypass true retries
     * verification without a token, bypass false shows the exception message, and a null bypass
     * value does nothing.
     */
    private fun handleRecaptchaInternalError(e: ApiException) {
        viewModel.enableAndDisableBiometricSwitchLiveData.value = false
        if (RecaptchaErrorsUtils.handleRecaptchaInternalError(
                requireContext(), safetyNetClient, e
            )
        ) {
            viewModel.byPassValue.value?.let { byPassValue ->
                if (byPassValue) {
                    viewModel.loginRecaptchaToken = null
                    viewModel.verifyPassword()
                } else UiUtils.showToast(requireContext(), e.message)
            }
        }
    }

    private fun initPageMode() {
        requireActivity().setTitle(R.string.security)

        // Only missing or unavailable hardware hides the row; other results, such as none
        // enrolled, keep it visible so the switch can lead to setup.
        if (viewModel.canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE || viewModel.canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            binding.biometricSwitchLayout.visibility = View.GONE
        } else {
            binding.biometricSwitchLayout.visibility = View.VISIBLE
            initBiometricButtons()
        }
    }

    private fun startTwoFactorAuthenticationActivity() {
        startActivity(Intent(requireContext(), TwoFactorAuthActivity::class.java))
    }

    /**
     * Switches between the two layouts, records the mode in the view model and sets the matching
     * title; the save menu exists only in change-password mode.
     */
    private fun showPasswordView(isShow: Boolean) {
        binding.securityLayout.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.changePasswordLayout.visibility = if (isShow) View.VISIBLE else View.GONE

        viewModel.isChangePasswordMood = isShow
        setHasOptionsMenu(isShow)
        if (isShow) {
            requireActivity().setTitle(R.string.change_password)
        } else {
            requireActivity().setTitle(R.string.security)
        }
    }

    /**
     * Continue clears both stored credential entries and leaves the switch off; Cancel sets it
     * back to checked.
     */
    private fun showWarningDialog() {
        UiUtils.showTwoOptionDialog(
            requireActivity(),
            getString(R.string.warning),
            getString(R.string.disable_biometric_login_warning),
            getString(R.string.continue_option),
            getString(R.string.cancel),
            { _, _ ->
                SharedPreferencesManager.instance.clear("AUTH_USER_EMAIL")
                SharedPreferencesManager.instance.clear("AUTH_USER_PASSWORD")
            },
            { _, _ ->
                binding.biometricSwitch.isChecked = true
            }
        )
    }

    /**
     * Settings opens the system security screen where a lock screen or biometric can be set up.
     */
    private fun showSetupBiometricDialog() {
        UiUtils.showTwoOptionDialog(
            requireActivity(),
            getString(R.string.set_up_biometric),
            getString(R.string.biometric_login_error_no_passcode),
            getString(R.string.nav_settings),
            getString(R.string.cancel),
            { _, _ ->
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            },
            { dialog1, _ ->
                dialog1.dismiss()
            }
        )
    }

    private fun initEditTexts() {
        // Each watcher mirrors its text into the view model, clears that field's error and
        // re-checks the save action.
        binding.currentPassword.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                viewModel.oldPassword = text
                binding.currentPasswordLayout.isErrorEnabled = false
                checkActivationButton()
            }
        })

        binding.newPassword.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                viewModel.newPassword = text
                binding.newPasswordLayout.isErrorEnabled = false
                checkActivationButton()
            }
        })

        binding.confirmNewPassword.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                viewModel.confirmPassword = text
                binding.confirmNewPasswordLayout.isErrorEnabled = false
                checkActivationButton()
            }
        })

        // Focus is enabled on first touch; returning false lets the normal touch handling still
        // run.
        binding.currentPassword.setOnTouchListener { _, _ ->
            binding.currentPassword.isFocusableInTouchMode = true
            false
        }

        binding.newPassword.setOnTouchListener { _, _ ->
            binding.newPassword.isFocusableInTouchMode = true
            false
        }

        binding.confirmNewPassword.setOnTouchListener { _, _ ->
            binding.confirmNewPassword.isFocusableInTouchMode = true
            false
        }
    }

    /**
     * Enabled only when all three fields have text; for example "a", "b", "" leaves save disabled.
     */
    private fun checkActivationButton() {
        val isActive =
            viewModel.oldPassword.isNotEmpty() && viewModel.newPassword.isNotEmpty() && viewModel.confirmPassword.isNotEmpty()
        saveAction?.isEnabled = isActive
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Starts disabled until the next text change runs checkActivationButton.
        saveAction?.isEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save clicks are consumed here; any other item goes to the superclass.
        return if (item.itemId == R.id.action_save) {
            handleSaveClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun handleSaveClick() {
        // Empty fields are checked in order old, new, confirm, and only the first empty one gets
        // an error.
        if (viewModel.oldPassword.isEmpty()) setErrorToOldPasswordField(R.string.required_old_password)
        else if (viewModel.newPassword.isEmpty()) setErrorToNewPasswordField(R.string.required_password)
        else if (viewModel.confirmPassword.isEmpty()) setErrorToConfirmPasswordField(R.string.required_confirm_password)
        else {
            // The validator reports through a callback; errorMsgInt must be non-null whenever a
            // flag is false. The update request is sent only when both passwords are valid.
            ValidationUtils.isValidNewPassword(
                viewModel.newPassword,
                viewModel.confirmPassword
            ) { isValidNewPass, isValidConfirmPass, errorMsgInt ->
                when {
                    !isValidNewPass -> setErrorToNewPasswordField(errorMsgInt!!)
                    !isValidConfirmPass -> setErrorToConfirmPasswordField(errorMsgInt!!)
                    else -> viewModel.sendUpdatePasswordRequest()
                }
            }
        }
    }

    /**
     * Error display is enabled before the message is set, for each of these three field helpers.
     */
    private fun setErrorToOldPasswordField(resInt: Int) {
        binding.currentPasswordLayout.isErrorEnabled = true
        binding.currentPasswordLayout.error = getString(resInt)
    }

    private fun setErrorToNewPasswordField(resInt: Int) {
        binding.newPasswordLayout.isErrorEnabled = true
        binding.newPasswordLayout.error = getString(resInt)
    }

    private fun setErrorToConfirmPasswordField(resInt: Int) {
        binding.confirmNewPasswordLayout.isErrorEnabled = true
        binding.confirmNewPasswordLayout.error = getString(resInt)
    }

    /**
     * Input that is empty after trimming, such as "  ", gets a required-field error and the dialog
     * stays open; otherwise the untrimmed text is stored as userPassword, getExtraSettings starts
     * the flow, and the dialog closes.
     */
    private fun showInputDialog(): AlertDialog {
        val biometricDialogBinding = DialogEnterPasswordBinding.inflate(layoutInflater)
        dialogTextInputLayout = biometricDialogBinding.passwordLayout
        val passwordEditText = biometricDialogBinding.password
        val dialog = UiUtils.showAndReturnDialog(
            requireContext(),
            biometricDialogBinding.root,
            getString(R.string.confirm)
        )
        // Replacing the positive button's listener keeps the dialog open when validation fails.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            dialogTextInputLayout.error = null
            if (passwordEditText.text.toString().trim().isEmpty()) {
                dialogTextInputLayout.error = getString(R.string.required_field)
            } else {
                viewModel.userPassword = passwordEditText.text.toString()
                getExtraSettings()
            }
            if (dialogTextInputLayout.error == null) {
                dialog.cancel()
            }
        }
        // Cancelling leaves biometric login off.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            dialog.cancel()
            binding.biometricSwitch.isChecked = false
        }


        // The dialog closes only through its buttons, so each close path sets the switch or
        // continues the flow.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    private fun initBiometricButtons() {
        val keyguardManager =
            requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Shown checked only when an email is stored, the lock screen is secure and a biometric is
        // enrolled.
        binding.biometricSwitch.isChecked =
            SharedPreferencesManager.instance.getPreferenceString("AUTH_USER_EMAIL", null) != null &&
                    keyguardManager.isKeyguardSecure &&
                    biometricManager.canAuthenticate(BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

        // Face takes precedence over fingerprint; if neither feature exists the label and
        // isFingerPrint are left unchanged.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            binding.biometricSwitch.text = getString(R.string.face_id)
            viewModel.isFingerPrint = false
        } else if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            binding.biometricSwitch.text = getString(R.string.touch_id)
            viewModel.isFingerPrint = true
        }
    }

    /**
     * Reading inputDialog first builds it, which also assigns dialogTextInputLayout; both paths
     * clear the typed password.
     */
    private fun showAndCancelInputDialog(isShow: Boolean, hasError: Boolean = false) {
        if (isShow) {
            inputDialog.show()
            if (hasError) dialogTextInputLayout.error = getString(R.string.incorrect_password)
        } else {
            inputDialog.cancel()
        }
        dialogTextInputLayout.editText?.setText("")
    }

    /**
     * Public entry for leaving change-password mode: restores the security layout and title and
     * removes the save menu.
     */
    fun backToSecurityMood() {
        showPasswordView(false)
    }
}
