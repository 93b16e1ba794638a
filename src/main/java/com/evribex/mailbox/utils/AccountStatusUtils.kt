/*
 * Sends the user to account-status screens and keeps three process-wide flags that callers set
 * beforehand. handleNotActiveAccount and handleNotActiveUser share isSuspendedActivityOpened: the
 * first call sets it and launches a screen, and later calls return at once until
 * setIsSuspendedActivityOpened(false) clears it. handlePaymentIssue reads isAdmin, so setIsAdmin
 * has to run before it. Admins get a dialog whose positive button opens ChangeCreditCardActivity,
 * and other users get a notice with only an OK button.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.content.Intent

import com.evribex.mailbox.R
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardActivity
import com.evribex.mailbox.ui.inactive_user_screen.view.InactiveUserActivity
import com.evribex.mailbox.ui.old_suspend_account_screen.OldSuspendedAccountActivity
import com.evribex.mailbox.ui.suspend_account_screen.view.SuspendedAccountActivity

import java.io.Serializable

object AccountStatusUtils {
    /**
     * Guard for both handle methods; it stays true after a launch until a caller resets it through
     * setIsSuspendedActivityOpened.
     */
    private var isSuspendedActivityOpened = false
    private var isPaymentIssue = false
    /**
     * Defaults to false, so until setIsAdmin(true) is called handlePaymentIssue shows the
     * non-admin notice.
     */
    private var isAdmin = false

    fun setIsSuspendedActivityOpened(value: Boolean) {
        isSuspendedActivityOpened = value
    }

    fun setIsPaymentIssue(value: Boolean) {
        isPaymentIssue = value
    }

    fun getIsPaymentIssue(): Boolean {
        return isPaymentIssue
    }

    fun setIsAdmin(value: Boolean) {
        isAdmin = value
    }

    fun getIsAdmin(): Boolean {
        return isAdmin
    }

    fun handleNotActiveAccount(context: Context, accountStatus: Int) {
        // For example, if two responses report status 2 one after the other, the second call
        // returns here and no second SuspendedAccountActivity is started.
        if (isSuspendedActivityOpened) return
        isSuspendedActivityOpened = true
        // Status -1 opens ChangeCreditCardActivity and 2 opens SuspendedAccountActivity; any other
        // value launches nothing, yet the flag set just above still blocks later calls.
        when (accountStatus) {
            -1 -> startInactiveAccountActivity(context)
            2 -> startSuspendedAccountActivity(context)
        }
    }

    fun handleNotActiveUser(context: Context, userModel: UserModel?) {
        if (isSuspendedActivityOpened) return
        isSuspendedActivityOpened = true
        startInactiveUserActivity(context, userModel)
    }

    private fun startSuspendedAccountActivity(context: Context) {
        val intent = Intent(context, SuspendedAccountActivity::class.java).apply {
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK drops the
            // existing back stack so Back cannot return to earlier screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ACCOUNT_STATUS", 2)
        }
        context.startActivity(intent)
    }

    private fun startInactiveAccountActivity(context: Context) {
        val intent = Intent(context, ChangeCreditCardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ACCOUNT_STATUS", -1)
        }
        context.startActivity(intent)
    }

    private fun startForceCardChangeActivity(context: Context) {
        val intent = Intent(context, OldSuspendedAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ACCOUNT_STATUS", 3)
        }
        context.startActivity(intent)
    }

    fun startChangeCreditCardInfo(context: Context) {
        // Without task flags the screen is pushed onto the caller's stack, so Back returns to
        // where the user was.
        val intent = Intent(context, ChangeCreditCardActivity::class.java)
        context.startActivity(intent)
    }

    private fun startInactiveUserActivity(context: Context, userModel: UserModel?) {
        val intent = Intent(context, InactiveUserActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The cast makes Kotlin pick the Serializable overload of putExtra; a null model is
            // stored as a null extra.
            putExtra("USER_DATA", userModel as Serializable?)
        }
        context.startActivity(intent)
    }

    fun handlePaymentIssue(context: Context, message: String, positiveName: String, negativeName: String) {
        if (!isAdmin) {
            UiUtils.showOptionDialog(
                context,
                null,
                context.getString(R.string.issues_processing_credit),
                context.getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            // Message and button labels come from the caller; the positive button leads to the
            // card screen and the negative one only closes the dialog.
            UiUtils.showChangeCreditCardDialog(
                context,
                null,
                message,
                positiveName,
                negativeName,
                { _, _ ->
                    startChangeCreditCardInfo(context)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }

    }
}
