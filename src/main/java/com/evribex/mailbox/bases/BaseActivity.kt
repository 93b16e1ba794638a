/*
 * Base for Hilt-injected activities that connects a subclass-supplied BaseViewModel's LiveData
 * events to shared UI reactions: toasts, one loading dialog, and navigation to the maintenance,
 * force-update, intro or login screens. onCreate applies the orientation flag, caches the view
 * model once, then registers the observers, so subclasses must be able to return their view model
 * during onCreate. Logout-style events wipe network and preference state through clearUserData
 * before starting a fresh task. attachBaseContext pins the font scale at 1.0 for every subclass.
 */
package com.evribex.mailbox.bases

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.under_maintenance_screen.view.UnderMaintenanceActivity
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Built lazily on the first loading event and set back to null after each dismissal, so the
     * next show builds a new dialog with the current message.
     */
    private var loadingProgressBar: MaterialDialog? = null

    private var cachedViewModel: BaseViewModel? = null

    /**
     * An empty value means fall back to R.string.loading when the dialog is first built.
     */
    private var progressDialogMessage: String = ""

    /**
     * Only a dialog built after this call uses the new text, because the message is read only
     * while loadingProgressBar is null.
     */
    fun setProgressDialogMessage(message: String) {
        progressDialogMessage = message
    }

    abstract fun getActivityBinding(): View?

    abstract fun getBaseViewModel(): BaseViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenOrientationForTablets()

        // If this returns null, the apply block in setupObserver is skipped and no view model
        // events are handled.
        cachedViewModel = getBaseViewModel()

        setupObserver()
    }

    private fun setScreenOrientationForTablets() {
        // When the resource flag is false, the orientation is left as declared.
        val portraitOnly = resources.getBoolean(R.bool.portrait_only)
        if (portraitOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupObserver() {

        cachedViewModel?.apply {
            showMessage.observe(
                this@BaseActivity,
                Observer { messageWrapper ->
                    UiUtils.showToast(
                        this@BaseActivity,
                        messageWrapper.getMessage(this@BaseActivity)
                    )
                }
            )

            showLoadingProgressBar.observe(this@BaseActivity, Observer {
                if (loadingProgressBar == null) {
                    // Once filled with the default, progressDialogMessage stays non-empty, so
                    // later dialogs reuse that text.
                    if (progressDialogMessage.isEmpty()) {
                        progressDialogMessage = getString(R.string.loading)
                    }
                    loadingProgressBar =
                        UiUtils.showLoadingDialog(
                            this@BaseActivity,
                            progressDialogMessage
                        )
                }
                // A true value shows the dialog; a false value dismisses it and drops the
                // reference so the next true recreates it.
                if (it)
                    loadingProgressBar?.show()
                else {
                    loadingProgressBar?.dismiss()
                    loadingProgressBar = null
                }
                // Subclasses are told of each change only after the dialog state has been updated.
                onLoadingChanged(it)
            })

            // The emitted String is forwarded as the maintenance message extra.
            showServerDownViewLivedata.observe(this@BaseActivity, Observer {
                moveToServerDownScreen(it)
            })

            showForceUpdateViewLivedata.observe(this@BaseActivity, Observer {
                moveToForceToUpdate()
            })

            // Clears session data, then opens the intro screen as a new task.
            moveToIntroActivity.observe(this@BaseActivity, Observer {
                clearUserData()
                if (resources.getBoolean(R.bool.enable_intro)) {
                    startIntroActivity()
                } else {
                    startIntroActivity()
                }
            })
            // Clears session data, then routes to the intro screen when enable_intro is true,
            // otherwise to login.
            moveToLoginActivity.observe(this@BaseActivity, Observer {
                clearUserData()
                if (resources.getBoolean(R.bool.enable_intro)) {
                    startIntroActivity()
                } else {
                    startLoginActivity()
                }
            })
        }
    }

    /**
     * Called after the loading dialog was shown (true) or dismissed (false).
     */
    protected open fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing over a
        // destroyed window.
        loadingProgressBar?.dismiss()
        super.onDestroy()
    }

    /**
     * Order matters: the last user name is read before clearAll and written back after it, because
     * reading it afterwards would only return the "" default.
     */
    internal fun clearUserData() {
        NetworkManager.getInstance(this).clear(this)
        val sharedPreference = SharedPreferencesManager.instance
        // keep the last user name across the wipe of all preferences
        val lastUserName = sharedPreference.getPreferenceString(
            "LAST_USER_NAME",
            ""
        )
        clearNotificationsFromNotificationCenter()
        sharedPreference.clearAll()

        sharedPreference.setPreferenceString(
            "LAST_USER_NAME",
            lastUserName
        )
    }

    private fun clearNotificationsFromNotificationCenter() {
        // The as? cast yields null when the service is not a NotificationManager, and then nothing
        // is cancelled.
        val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        mNotificationManager?.cancelAll()
    }

    internal fun moveToForceToUpdate() {
        val intent = Intent(this, ForceUpdateActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back cannot return
        // to the old screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Unlike the other routes, no task flags are set, so this activity stays on the back stack
     * beneath the maintenance screen.
     */
    internal fun moveToServerDownScreen(message: String) {
        val intent = Intent(this, UnderMaintenanceActivity::class.java)
        intent.putExtra("UNDER_MAINTENANCE_MESSAGE", message)
        startActivity(intent)
    }

    internal fun startIntroActivity() {
        val intent = Intent(this, IntroActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    /**
     * Open so subclasses can change login navigation; BaseFragment also reaches it through the
     * host activity.
     */
    internal open fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration and forces font scale to 1.0 so the system font-size
        // setting does not resize text; the override is applied before super.attachBaseContext so
        // it is in place before resources are first used.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f // 1 = 100% - default font size
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }
}
