/*
 * Endless-scroll listener for HomeActivity's folder list. When the base class asks for another
 * page, it requests that page through the activity's view model if the device has a connection.
 * Otherwise it shows a no-internet toast and makes no request.
 */
package com.evribex.mailbox.ui.home_screen.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evribex.mailbox.R
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener

class FolderMenuScrollListener(
    layoutManager: LinearLayoutManager,
    private val activity: HomeActivity
) :
    EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // If no internet connection return error
        if (NetworkUtils.isNetworkConnected(activity)) {
            activity.viewModel.getFolders(page)
        } else {
            UiUtils.showToast(activity, activity.getString(R.string.error_no_internet_connection))
        }
    }
}
