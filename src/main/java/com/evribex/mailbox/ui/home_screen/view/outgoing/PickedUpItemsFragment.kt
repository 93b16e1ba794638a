/*
 * Shows a paginated, pull-to-refresh list of picked-up items inside HomeActivity and opens a
 * details screen for a tapped item. onCreateView registers observers, builds the list and calls
 * refresh, which resets the view model's page and requests data. Each response updates the
 * activity's outgoing badge with its total, then replaces or extends the adapter's items, and may
 * open the details named in the fragment arguments. The scroll listener asks the view model for
 * further pages, guided by its last-page and loading flags, while the progress LiveData drives the
 * swipe spinner.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BasePaginationScrollListener
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentPickedUpItemsBinding
import com.evribex.mailbox.model.response.PickedUpItemsResponse
import com.evribex.mailbox.ui.home_screen.adapter.PickedUpItemsAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel
import com.evribex.mailbox.ui.picked_up_details_screen.view.PickedUpDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickedUpItemsFragment : Hilt_PickedUpItemsFragment() {
    /**
     * Assigned in onCreateView; getActivityBinding reads it, so calling that before the view
     * exists throws.
     */
    private lateinit var binding: FragmentPickedUpItemsBinding
    private val viewModel: PickedUpViewModel by viewModels()
    private lateinit var pickedUpItemsAdapter: PickedUpItemsAdapter
    private var onItemsUpdatedListener: OnItemsUpdatedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickedUpItemsBinding.inflate(inflater, container, false)

        (activity as HomeActivity).setTitle(R.string.nav_picker_up)

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime rather than the
        // fragment's.
        setupObservers()

        initRecyclerView()
        refresh()

        return binding.root
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)

        // Tapping a row calls navigateToPickedUpDetails with that row's item.
        pickedUpItemsAdapter =
            PickedUpItemsAdapter(context, ::navigateToPickedUpDetails)


        binding.pickedUpRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = pickedUpItemsAdapter
            addOnScrollListener(createPaginationScrollListener(linearLayoutManager))
        }
        binding.swipeContainer.setOnRefreshListener { refresh() }
    }

    private fun navigateToPickedUpDetails(pickedUpItem: PickedUpItemsResponse.PickedUpItem) {
        startActivity(Intent(context, PickedUpDetailsActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra for the item.
            putExtra("PICK_UP_DETAILS", pickedUpItem as Serializable)
        })
    }

    private fun createPaginationScrollListener(linearLayoutManager: LinearLayoutManager) =
        object : BasePaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Uses the same call as refresh; which page is fetched depends on the view model's
                // currentPage.
                viewModel.getPickedUpItems()
            }

            override fun isLastPage(): Boolean = viewModel.isLastShipmentPage

            override fun isLoading(): Boolean = viewModel.isLoadingPickUpPage
        }


    private fun setupObservers() {
        viewModel.pickUpItemsLiveData.observe(viewLifecycleOwner) {
            (activity as HomeActivity).setOutgoingMailsBadgeCount(it.total)
            addPickedUpItems(it.pickedUpItems, it.page, it.total)
            checkToShowDetailsScreen(it.pickedUpItems)
        }

        viewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            showProgress(it)
        }
    }

    // Opens the details of the pick-up named in the fragment arguments, if it is in the loaded list
    private fun checkToShowDetailsScreen(pickUpList: List<PickedUpItemsResponse.PickedUpItem>) {
        // The "PICK_UP_DETAILS" argument acts here as a Boolean flag, unlike the same key used as
        // an Intent extra above.
        if (arguments?.getBoolean("PICK_UP_DETAILS", false) == true) {
            val fromNotifications = arguments?.getBoolean("route_from_notifications_page_flag", false)
            // Falls back to 0 when no id was passed.
            val relatedId = arguments?.getInt("pickup_id", 0)
            pickUpList.find { relatedId == it.id }?.let {
                // Removing the flag stops later responses, such as the next page or a refresh,
                // from opening the details again; if the id is not in this response, the flag
                // stays and a later page can still match.
                arguments?.remove("PICK_UP_DETAILS")
                navigateToPickedUpDetails(it)
                if (fromNotifications == true) {
                    lifecycleScope.launch {
                        // Waits 500 ms after starting the details screen before the activity
                        // handles notification navigation.
                        delay(500)
                        (activity as HomeActivity).handleNotificationsNavigation()
                    }
                }
            }
        }
    }

    private fun refresh() {
        // Resetting to 0 makes the next request start from the beginning of the list.
        viewModel.currentPage = 0
        viewModel.getPickedUpItems()
    }

    private fun addPickedUpItems(
        shipmentList: ArrayList<PickedUpItemsResponse.PickedUpItem>,
        page: Int,
        totalShipmentsCount: Int
    ) {
        // A response reporting page 1 replaces the list; later pages append. For example, page 1
        // with 10 items leaves 10 rows, and page 2 with 10 more brings the list to 20.
        if (page == 1) pickedUpItemsAdapter.clear()

        pickedUpItemsAdapter.addItems(shipmentList)
        // The empty layout reflects the adapter's total count after adding, not the size of this
        // response.
        showNoItemLayout(pickedUpItemsAdapter.itemCount <= 0)
    }

    private fun showProgress(show: Boolean) {
        binding.swipeContainer.isRefreshing = show
    }

    private fun showNoItemLayout(show: Boolean) {
        binding.noItemsLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }
}
