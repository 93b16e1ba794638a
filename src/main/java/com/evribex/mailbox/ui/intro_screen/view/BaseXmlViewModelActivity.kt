package com.evribex.mailbox.ui.intro_screen.view

import android.content.Intent
import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.utils.UiUtils

/**
 * Base of an activity laid out from XML with a view model of type [VM]: it shows the view model's
 * messages as toasts and its loading state as a loading dialog. The subclass hands over its view
 * model and its root view as properties.
 */
abstract class BaseXmlViewModelActivity<VM : BaseViewModel> : AppCompatActivity() {

    abstract val baseViewModel: VM

    abstract val activityBinding: View

    private var loadingProgressBar: MaterialDialog? = null

    private var progressDialogMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBaseObservers()
    }

    private fun setupBaseObservers() {
        baseViewModel.showMessage.observe(this) { messageWrapper ->
            UiUtils.showToast(this, messageWrapper.getMessage(this))
        }

        baseViewModel.showLoadingProgressBar.observe(this) { isLoading ->
            if (isLoading) {
                // Built on each show, so a message set since the last one is used.
                if (loadingProgressBar == null) {
                    if (progressDialogMessage.isEmpty()) {
                        progressDialogMessage = getString(R.string.loading)
                    }
                    loadingProgressBar = UiUtils.showLoadingDialog(this, progressDialogMessage)
                }
                loadingProgressBar?.show()
            } else {
                loadingProgressBar?.dismiss()
                loadingProgressBar = null
            }
        }
    }

    /**
     * The message of the next loading dialog.
     */
    fun setProgressDialogMessage(message: String) {
        progressDialogMessage = message
    }

    protected fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // The login screen replaces the whole task, so Back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
