/*
 * Handles switch-back events for HomeActivity. Switching back first sends a logout analytics event
 * and then asks the view model to log out. When there is no connection, it only shows a toast.
 */
package com.evribex.mailbox.ui.home_screen.view

import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener
import com.evribex.mailbox.R
import com.evribex.mailbox.utils.UiUtils

class SwitchBackUserListener(private val activity: HomeActivity) : OnSwitchBackUserListener {
    override fun onSwitchBack() {
        activity.firebaseAnalyticsUtils.sendLogoutEvent()
        activity.viewModel.logout()
    }

    override fun onNoInternetConnection() {
        UiUtils.showToast(activity, activity.getString(R.string.error_no_internet_connection))
    }

}
