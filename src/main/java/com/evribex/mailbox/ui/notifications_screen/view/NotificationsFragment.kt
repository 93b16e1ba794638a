/*
 * Shows a paged list of notifications, marks one as read when tapped, then opens the screen named
 * by its extra data. onCreateView sets up the adapter, the first load, scroll paging, the LiveData
 * observers and swipe refresh. The fragment keeps no paging state of its own: currentPage,
 * isLoadingNextPage, isLastPage and the selected notification and position all live on the view
 * model. A tap stores the notification and its position there before the mark-read request. The
 * read observer then uses them to redraw that row, save the id and navigate.
 */
package com.evribex.mailbox.ui.notifications_screen.view

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BasePaginationScrollListener
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentNotificationsBinding
import com.evribex.mailbox.model.model.NotificationExtraDataModel
import com.evribex.mailbox.model.response.NotificationItem
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.notifications_screen.adapter.NotificationsAdapter
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.SwitchUserBackUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {
    /**
     * Scoped to this fragment by viewModels(), so paging state and the selection outlive view
     * recreation.
     */
    private val viewModel: NotificationsViewModel by viewModels()
    private lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var binding: FragmentNotificationsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        setTitle()
        initAdapter()
        getNotificationsList()
        initRecyclerView()
        setUpObservers()
        setUpSwipeToRefresh()

        return binding.root
    }

    private fun setUpObservers() {
        // A result for page 1 replaces the rows rather than adding to them. The empty layout shows
        // only when that first page is empty, so an empty later page keeps the list as it is.
        viewModel.notificationsList.observe(viewLifecycleOwner) { notifications ->
            if (viewModel.currentPage == 1)
                notificationsAdapter.clear()
            showNoNotificationsLayout(viewModel.currentPage == 1 && notifications.isEmpty())
            addNotificationsToAdapter(notifications)
        }

        viewModel.markNotificationsAsReadLiveData.observe(viewLifecycleOwner) { notificationId ->
            if (notificationId != null) {
                // Changes the stored item in place, so notifyItemChanged redraws that row in its
                // read state.
                viewModel.selectedNotification?.isRead = 1
                viewModel.selectedNotificationPosition.let {
                    notificationsAdapter.notifyItemChanged(
                        it
                    )
                }
                // The id is saved before navigating, so it is stored even when the extra data
                // leads nowhere.
                saveNotificationId(notificationId)
                handleNotificationClick(viewModel.selectedNotification?.extraData);
            }
        }

        viewModel.markNotificationAsUnreadLiveData.observe(viewLifecycleOwner) { notificationId ->
            if (notificationId != null) {
                viewModel.selectedNotification?.isRead = 0
                viewModel.selectedNotificationPosition.let {
                    notificationsAdapter.notifyItemChanged(
                        it
                    )
                }
            }
        }

        viewModel.notificationNotFoundLiveData.observe(viewLifecycleOwner) { isNotificationNotFound ->
            if (!isNotificationNotFound) return@observe

            UiUtils.showToast(requireContext(), getString(R.string.notification_not_found))
            // Uses the position stored at tap time, so it assumes the list has not shifted since
            // then.
            notificationsAdapter.removeAt(viewModel.selectedNotificationPosition)
        }

        viewModel.resetUnseenNotificationsLiveData.observe(viewLifecycleOwner) { shouldReset ->
            if (!shouldReset) return@observe

            // Clears the app's entries from the system notification shade once the unseen count is
            // reset.
            clearNotificationsInNotificationCenter()
        }

        viewModel.showIsLoadingIconLiveData.observe(viewLifecycleOwner) { isLoading ->
            showProgress(isLoading)
        }
    }

    private fun showNoNotificationsLayout(showNoNotificationsLayout: Boolean) {
        binding.noNotificationsLayout.isVisible = showNoNotificationsLayout
        binding.notificationsRecyclerView.isVisible = !showNoNotificationsLayout
    }

    private fun addNotificationsToAdapter(notifications: List<NotificationItem>?) {
        notifications?.let {
            // The background changes whenever a non-null list arrives, even an empty one.
            binding.parentConstraintLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_e9e9e9
                )
            )
            notificationsAdapter.addToList(it)
        }
    }

    private fun setUpSwipeToRefresh() {
        binding.swipeContainer.setOnRefreshListener {
            // The if covers only the page reset. getNotificationsList runs either way, and offline
            // it shows the toast and stops the spinner.
            if (NetworkUtils.isNetworkConnected(requireContext()))
                viewModel.currentPage = 0
            getNotificationsList()
        }
    }

    private fun setTitle() {
        requireActivity().setTitle(R.string.nav_notifications)
    }

    private fun initAdapter() {
        // When the view is rebuilt but the fragment instance survives, the existing adapter and
        // its loaded rows are kept.
        if (::notificationsAdapter.isInitialized) return

        notificationsAdapter = NotificationsAdapter(requireActivity()) { notification, position ->
            viewModel.selectedNotification = notification;
            viewModel.selectedNotificationPosition = position

            markNotificationAsRead(notification.id);
        }
    }

    private fun initRecyclerView() {
        with(binding.notificationsRecyclerView) {
            setHasFixedSize(true)

            addOnScrollListener(object :
                BasePaginationScrollListener(binding.notificationsRecyclerView.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    // Setting the flag before the request makes isLoading() report true, so
                    // further scrolling does not start duplicate page loads.
                    viewModel.isLoadingNextPage = true
                    getNotificationsList()
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoadingNextPage
                }
            })

            adapter = this@NotificationsFragment.notificationsAdapter
        }
    }

    private fun getNotificationsList() {
        // Offline, the loading flag is cleared so that a later scroll can try the same page again.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
            showProgress(false)
            viewModel.isLoadingNextPage = false
            return
        }

        viewModel.getNotificationsList();
    }

    private fun markNotificationAsRead(notificationId: Int) {
        // Offline taps stop here, but the notification and position chosen in initAdapter stay
        // stored on the view model.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            UiUtils.showToast(requireContext(), getString(R.string.error_no_internet_connection))
            return
        }

        viewModel.markNotificationAsRead(notificationId)
    }

    private fun clearNotificationsInNotificationCenter() {
        // Notifications are cancelled only when checkIfOriginalUser returns true for the stored
        // TOKEN preference.
        val shouldContinue = SwitchUserBackUtils(
            SharedPreferencesManager.instance.getPreferenceString("TOKEN", null),
            requireContext(),
            false
        ).checkIfOriginalUser()

        if (!shouldContinue) return

        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        notificationManager?.cancelAll()
    }

    private fun saveNotificationId(notificationId: Int) {
        SharedPreferencesManager.instance
            .setPreferenceInt("mark_notification_id", notificationId)
    }

    private fun handleNotificationClick(extraDataJsonString: String?) {
        extraDataJsonString?.let {
            // Extra data that the view model cannot parse yields null, and nothing opens.
            val extraDataModel = viewModel.getExtraDataObject(extraDataJsonString) ?: return

            handleNavigation(extraDataModel);
        }
    }

    private fun handleNavigation(extraDataModel: NotificationExtraDataModel) {
        // Types not listed here, such as 3, are marked read but do not navigate.
        when (extraDataModel.type) {
            // mail item notifications
            1, 2, 6, 7 -> {
                // The cast assumes the type number matches the parsed subclass. A mismatch throws
                // ClassCastException.
                val itemIds = (extraDataModel as NotificationExtraDataModel.ExtraDataModel).itemIds;
                // Only the first of a comma-separated list is opened: "12,34" opens item 12. A
                // non-numeric id throws NumberFormatException.
                navigateToMailDetailsFragment(itemIds.split(",").first().toInt());
            }

            // shipment notifications
            4 -> {
                // As above, the cast depends on type 4 being parsed as a ShipmentExtraDataModel.
                navigateToShipmentDetailsFragment((extraDataModel as NotificationExtraDataModel.ShipmentExtraDataModel).shipmentId.toInt());
            }

            // pick-up notifications
            5 -> {
                navigateToPickUpListFragment((extraDataModel as NotificationExtraDataModel.PickUpExtraDataModel).pickupId)
            }
        }
    }

    private fun navigateToMailDetailsFragment(itemId: Int) {
        val intent = Intent(requireContext(), MailDetailsActivity::class.java)

        intent.putExtra("MAIL_ITEM_ID", itemId)
        // SECTION_NONE ties the details screen to no mailbox section, and the flag marks that the
        // route started here.
        intent.putExtra("ITEMS_SECTION", "SECTION_NONE")
        intent.putExtra("route_from_notifications_page_flag", true)

        startActivity(intent)
    }

    private fun navigateToShipmentDetailsFragment(shipmentId: Int) {
        val intent = Intent(requireContext(), ShipmentDetailsActivity::class.java)

        // Shipments opened from a notification are always shown under the "Past Shipments" type.
        intent.putExtra("SHIPMENT_TYPE", "Past Shipments")
        intent.putExtra("SHIPMENT_ID", shipmentId)
        intent.putExtra("route_from_notifications_page_flag", true)

        startActivity(intent)
    }

    private fun navigateToPickUpListFragment(pickupId: Int) {
        val intent = Intent(requireContext(), HomeActivity::class.java)

        intent.putExtra("pickup_id", pickupId)
        intent.putExtra("type", 5)
        intent.putExtra("route_from_notifications_page_flag", true)
        // CLEAR_TOP brings an existing HomeActivity to the front and finishes the activities above
        // it, rather than stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
    }

    fun showProgress(show: Boolean) {
        // The swipe-refresh spinner is the only loading indicator, for first loads, refreshes and
        // next pages alike.
        binding.swipeContainer.isRefreshing = show
    }

    /**
     * Gives BaseFragment the root view of the inflated layout.
     */
    override fun getActivityBinding(): View = binding.root

    /**
     * Lets BaseFragment reach the same view model that drives this screen.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel
}
