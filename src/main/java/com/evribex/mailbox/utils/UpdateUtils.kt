package com.evribex.mailbox.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.under_maintenance_screen.view.UnderMaintenanceActivity

/**
 * The screens the server can force on the app (an update, maintenance) and the way out of a
 * session the server no longer accepts. The two flags keep a screen from being opened twice while
 * it is up; each screen clears its flag when it closes.
 */
object UpdateUtils {

    @JvmStatic
    var isForceUpdateActivityOpened = false

    @JvmStatic
    var isUnderMaintenanceActivityOpened = false

    @JvmStatic
    fun setIsUpdateActivityOpened(isOpened: Boolean) {
        isForceUpdateActivityOpened = isOpened
    }

    @JvmStatic
    fun setIsUnderMaintenanceActivityOpened(isOpened: Boolean) {
        isUnderMaintenanceActivityOpened = isOpened
    }

    /**
     * The server asks for a newer version (HTTP 410): opens the update screen over a cleared task,
     * once.
     */
    @JvmStatic
    fun showForceUpdateDialog(context: Context) {
        if (isForceUpdateActivityOpened) return
        isForceUpdateActivityOpened = true
        val intent = Intent(context, ForceUpdateActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The server is under maintenance (HTTP 503): opens the maintenance screen with the server's
     * message, once. It stacks on the current screen, which is shown again once the server is back.
     */
    @JvmStatic
    fun startUnderMaintenanceActivity(context: Context, message: String?) {
        if (isUnderMaintenanceActivityOpened) return
        isUnderMaintenanceActivityOpened = true
        val intent = Intent(context, UnderMaintenanceActivity::class.java)
        intent.putExtra("UNDER_MAINTENANCE_MESSAGE", message)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the login screen as the only screen of the task.
     */
    @JvmStatic
    fun startLoginActivity(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The stored token is no longer valid (error code 12): the session is dropped (the last user
     * name is kept for the login form) and the user signs in again.
     */
    @JvmStatic
    fun invalidToken(context: Context) {
        NetworkManager.getInstance(context).clear(context)
        val preferences = SharedPreferencesManager.getInstance(context)
        val lastUserName = preferences.getPreferenceString("LAST_USER_NAME", "")
        preferences.clearAll()
        preferences.setPreferenceString("LAST_USER_NAME", lastUserName)
        startLoginActivity(context)
    }
}
