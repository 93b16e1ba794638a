/*
 * Lets a user ask for a password reset by email. onCreate inflates the binding, observes the view
 * model's success and error LiveData, attaches click, text, touch and layout listeners, and then
 * starts with the submit button inactive. Typing turns the button on or off. Submit copies the
 * trimmed email into the view model and calls sendForgetPasswordRequest only when NetworkUtils
 * reports a connection. The global layout listener moves the logo up while the keyboard is open.
 */
package com.evribex.mailbox.ui.forget_password_screen.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.databinding.ActivityForgotPasswordBinding
import com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupObservers()
        setupClickListeners()
        setupEmailFiled()
        setupViewTreeObserver()
        // This must run after setupClickListeners, since setOnClickListener makes the button
        // clickable again.
        deactivateSubmitButton()
        setProgressDialogMessage(getString(R.string.loading))
    }

    private fun setupObservers() {
        // The emitted value is a string resource id passed to getString, and pressing okay
        // finishes the activity.
        viewModel.showSuccessDialogLiveData.observe(this) {
            UiUtils.showOptionDialog(this,
                null,
                getString(it),
                getString(R.string.okay)) { _, _ -> finish()
            }
        }

        viewModel.showErrorDialogLiveData.observe(this) {
            UiUtils.showOptionDialog(
                this, getString(R.string.error), getString(it), getString(R.string.try_again)
            ) { _, _ ->
                binding.email.isFocusable = false
            }
        }
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                // Trimming keeps leading and trailing spaces out of the email sent with the
                // request.
                viewModel.email = binding.email.text.toString().trim()
                viewModel.sendForgetPasswordRequest()
            } else {
                UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
            }
        }

        binding.cancelButton.setOnClickListener {
            UiUtils.hideKeyboard(this, binding.root)
            finish()
        }
    }

    private fun setupViewTreeObserver() {
        // This runs on every layout pass; the logo is repositioned only when its place changes.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.container.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.container.rootView.height
            // For example, a 2000 px root view with a visible frame ending at 1200 gives 800,
            // which is above the 300 threshold, so the logo moves up.
            val keypadHeight = screenHeight - r.bottom

            // Treat the keyboard as shown when it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                moveLogo(true)
            } else {
                moveLogo(false)
            }
        }
    }

    private fun setupEmailFiled() {
        binding.email.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                if (text.isNotEmpty()) {
                    activateSubmitButton()
                } else {
                    deactivateSubmitButton()
                }
            }
        })

        binding.email.setOnTouchListener { _, _ ->
            binding.email.isFocusableInTouchMode = true
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor as usual.
            false
        }
    }

    fun activateSubmitButton() {
        binding.submitButton.background =
            AppCompatResources.getDrawable(this, R.drawable.submit_btn_active_bg)
        binding.submitButton.isClickable = true
    }

    fun deactivateSubmitButton() {
        binding.submitButton.background =
            AppCompatResources.getDrawable(this, R.drawable.submit_btn_inactive_bg)
        binding.submitButton.isClickable = false
    }

    private fun moveLogo(moveUp: Boolean) {
        // Density converts dp to pixels, so at density 3 the margins become 75 px when the logo is
        // up and 315 px when it is down.
        val scale = resources.displayMetrics.density
        // These fresh params replace the logo's current ones, keeping only the wrap_content size
        // and the top margin set below.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        if (moveUp) layoutParams.setMargins(0, (25 * scale).toInt(), 0, 0)
        else layoutParams.setMargins(0, (105 * scale).toInt(), 0, 0)
        // New params ask for another layout pass, so an unchanged margin is left as it is.
        if ((binding.logo.layoutParams as LinearLayout.LayoutParams).topMargin == layoutParams.topMargin) return
        binding.logo.layoutParams = layoutParams
    }

    /**
     * Gives the base activity this screen's view model.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Gives the base activity the inflated root view.
     */
    override fun getActivityBinding(): View = binding.root
}
