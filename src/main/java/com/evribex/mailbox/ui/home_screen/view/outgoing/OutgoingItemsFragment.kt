/*
 * Shows a paginated list of outgoing shipments for one section, chosen by the "ITEMS_SECTION"
 * argument, and lets the user edit, cancel, open or track each shipment. The view model fetches
 * pages, and observers here pass each page to the adapter, update the host activity's badge count
 * and toggle the empty-state layout. A refresh resets the view model's page counter and fetches
 * again. It runs when the view is created, on swipe, on a view-model signal, and when a screen
 * launched through resultLauncher returns RESULT_OK. The section name must be set in onCreate,
 * before onCreateView reads it for the title, empty message and adapter.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BasePaginationScrollListener
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentOutgoingItemsBinding
import com.evribex.mailbox.model.model.ShipmentDestinationModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import com.evribex.mailbox.ui.home_screen.adapter.OutgoingShipmentAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentTrackingActivity
import com.evribex.mailbox.utils.AccountStatusUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutgoingItemsFragment : Hilt_OutgoingItemsFragment() {
    private lateinit var binding: FragmentOutgoingItemsBinding
    private lateinit var outgoingShipmentAdapter: OutgoingShipmentAdapter
    private val viewModel: ShipmentViewModel by viewModels()
    private lateinit var basePaginationScrollListener: BasePaginationScrollListener
    private var SHIPMENT_ACTIVITY_REQUEST = 0

    /**
     * Registered as a property initializer so it exists before the fragment is created.
     * ShipmentActivity and ShipmentDetailsActivity are both launched through it, so either one
     * returning RESULT_OK reloads the list from the start.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields "", which takes every non-pending branch: the completed title,
        // the completed empty message and no cost editing.
        viewModel.sectionName = arguments?.getString("ITEMS_SECTION") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutgoingItemsBinding.inflate(inflater, container, false)

        // initRecyclerView must create the lateinit adapter before any observed page reaches
        // addShipmentItems.
        setTitle()
        setupObservers()
        initRecyclerView()

        refresh()


        // For example, "Pending Shipments" selects pending_shipment_no_items. Any other value,
        // including "", selects the completed message.
        val message = if (viewModel.sectionName == "Pending Shipments") {
            R.string.pending_shipment_no_items
        } else {
            R.string.completed_shipment_no_items
        }
        binding.noItemsMessage.setText(message)

        return binding.root
    }


    private fun setupObservers() {
        // Each emission's total becomes the HomeActivity badge count. The cast throws if the
        // fragment is hosted by any other activity.
        viewModel.shipmentItemsLiveData.observe(viewLifecycleOwner) {
            (activity as HomeActivity).setOutgoingMailsBadgeCount(it.total)
            addShipmentItems(it.shipmentItems, it.page, it.total)
        }
        viewModel.refreshOutgoingLiveData.observe(viewLifecycleOwner) {
            refresh()
        }
        viewModel.removeShipmentItemsLiveData.observe(viewLifecycleOwner) { shipmentId ->
            removeShipmentItems(shipmentId)
        }
        // The pair holds the shipment item and its destinations. It is emitted after
        // onEditShipment asks the view model for destinations.
        viewModel.startShipmentActivityLiveData.observe(viewLifecycleOwner) { model ->
            startShipmentActivity(model.first, model.second)
        }

        viewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            showProgress(it)
        }
    }

    private fun initRecyclerView() {
        // The non-null cast throws if no UserModel is stored under this key.
        val user =
            SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT",
                UserModel::class.java
            ) as UserModel
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.shipmentList.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
        }
        // Editing is enabled only when display_shipment_rates is exactly 0 and the section is
        // pending. With a null store, null == 0 is false, so editing stays off.
        val isEditShipmentCostEnable =
            if (user.store?.display_shipment_rates == 0 && viewModel.sectionName == "Pending Shipments") {
                true
            } else false
        outgoingShipmentAdapter = OutgoingShipmentAdapter(
            viewModel.sectionName,
            isEditShipmentCostEnable, ::onEditShipment, ::onCancelShipment, ::onSelectShipment,
            ::onTrackShipment
        )
        // Pagination state lives in the view model. The listener only asks it for the next page
        // and reads its last-page and loading flags to decide whether to ask.
        basePaginationScrollListener =
            object : BasePaginationScrollListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    viewModel.getShipment()
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastShipmentPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoadingShipmentPage
                }
            }
        binding.shipmentList.addOnScrollListener(basePaginationScrollListener)
        binding.shipmentList.adapter = outgoingShipmentAdapter
        // Setup refresh listener which triggers new data loading
        binding.swipeContainer.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * addShipmentItems clears the adapter only when a response reports page 1. That is how a
     * refresh replaces the list instead of appending to it.
     */
    fun refresh() {
        viewModel.currentPage = 0
        viewModel.getShipment()
    }

    private fun setTitle() {
        (activity as HomeActivity).setTitle(
            if (viewModel.sectionName == "Pending Shipments") R.string.nav_pending_shipment
            else R.string.nav_completed_shipment
        )
    }

    private fun addShipmentItems(
        shipmentItems: ArrayList<ShipmentItemsResponse.ShipmentItem>,
        page: Int,
        total: Int
    ) {
        // Later pages append. If page 1 arrives with an empty list, the adapter is cleared,
        // itemCount is 0 and the empty layout appears.
        if (page == 1) {
            outgoingShipmentAdapter.clear()
        }
        outgoingShipmentAdapter.addShipmentItems(shipmentItems)
        showNoItemLayout(outgoingShipmentAdapter.itemCount <= 0)
    }

    /**
     * Driven by the view model after a cancel. Removing the last remaining item shows the empty
     * layout.
     */
    private fun removeShipmentItems(shipmentId: Int) {
        outgoingShipmentAdapter.removeShipmentItems(shipmentId)
        showNoItemLayout(outgoingShipmentAdapter.itemCount <= 0)
    }

    private fun startShipmentActivity(
        shipmentItem: ShipmentItemsResponse.ShipmentItem,
        shipmentDestinations: java.util.ArrayList<ShipmentDestinationModel>
    ) {
        val intent = Intent(requireContext(), ShipmentActivity::class.java)
        // The destinations, the item and the edit flag go to ShipmentActivity. Launching through
        // resultLauncher means a RESULT_OK return refreshes this list.
        intent.putExtra("ADDRESSES_KEY", shipmentDestinations)
        intent.putExtra("SHIPMENT_DETAILS", shipmentItem)
        intent.putExtra("EDIT_SHIPMENT", true)
        resultLauncher.launch(intent)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    /**
     * The swipe-to-refresh spinner doubles as the progress indicator for every load the view model
     * reports, not only swipes.
     */
    fun showProgress(show: Boolean) {
        binding.swipeContainer.isRefreshing = show
    }

    /**
     * When a payment issue is flagged, the user gets the credit-card prompt instead of editing.
     * Otherwise the destinations request leads to startShipmentActivityLiveData and then
     * ShipmentActivity.
     */
    private fun onEditShipment(shipmentItem: ShipmentItemsResponse.ShipmentItem) {
        if (AccountStatusUtils.getIsPaymentIssue()) {
            AccountStatusUtils.handlePaymentIssue(
                requireContext(),
                this.resources.getString(R.string.update_your_credit_card),
                getString(R.string.change),
                getString(R.string.cancel)
            )
        } else {
            viewModel.getShipmentDestinations(shipmentItem)
        }
    }

    private fun onCancelShipment(shipmentItem: ShipmentItemsResponse.ShipmentItem) {

        // Uses the same payment-issue gate as editing, so neither edit nor cancel is reachable
        // while the flag is set.
        if (AccountStatusUtils.getIsPaymentIssue()) {
            AccountStatusUtils.handlePaymentIssue(
                requireContext(),
                this.resources.getString(R.string.update_your_credit_card),
                getString(R.string.change),
                getString(R.string.cancel)
            )
        } else {
            // Only the positive button cancels, passing the shipment id to the view model. The
            // removal then comes back through removeShipmentItemsLiveData.
            MaterialDialog.Builder(requireContext())
                .title(R.string.cancel_shipment_dialog)
                .negativeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selection_color
                    )
                )
                .positiveColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selection_color
                    )
                )
                .positiveText(R.string.cancel_shipment_dialog_ok)
                .negativeText(R.string.cancel_shipment_dialog_cancel)
                .onPositive { _, _ ->
                    viewModel.cancelShipment(shipmentItem.id)
                }
                .show()
        }
    }

    /**
     * The section name tells the details screen which kind of shipment it shows. The result goes
     * through resultLauncher, so RESULT_OK there refreshes the list.
     */
    private fun onSelectShipment(shipmentItem: ShipmentItemsResponse.ShipmentItem) {
        val intent = Intent(requireContext(), ShipmentDetailsActivity::class.java)
        intent.putExtra("SHIPMENT_TYPE", viewModel.sectionName)
        intent.putExtra("SHIPMENT_DETAILS", shipmentItem)
        resultLauncher.launch(intent)
    }

    /**
     * Started without a result callback, so returning from tracking never triggers a refresh.
     */
    private fun onTrackShipment(shipmentItem: ShipmentItemsResponse.ShipmentItem) {
        val intent = Intent(requireActivity(), ShipmentTrackingActivity::class.java)
        intent.putExtra("SHIPMENT_TRACKING_NUMBER", shipmentItem.trackingNumber)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SHIPMENT_ACTIVITY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
    }

    private fun showNoItemLayout(show: Boolean) {
        // GONE rather than INVISIBLE, so the layout takes no space while the list has items.
        binding.noItemsLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}
