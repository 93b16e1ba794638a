/*
 * Shows the mail items in a consolidation cart as a paged list and lets the user consolidate them,
 * ship them directly, or add them to an existing consolidation request through options-menu
 * actions. Data moves one way: the activity-scoped view model loads pages and results into
 * LiveData, and the observers here update the adapter, warning views and dialogs. Each item-list
 * or pending-count change invalidates the menu, so onPrepareMenu recomputes which actions show.
 * Each of the three cart actions checks for a payment issue first and a network connection second
 * before calling the view model or navigating. A successful ShipmentActivity result or a completed
 * consolidation sets RESULT_OK, clears the navigation back stack and finishes the host activity.
 */
package com.evribex.mailbox.ui.consolidation_screen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.helpscout.common.extensions.isNotNullOrEmpty
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BasePaginationScrollListener
import com.evribex.mailbox.databinding.FragmentConsolidationMailItemsBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.model.model.ShipmentDestinationModel
import com.evribex.mailbox.ui.consolidation_screen.adapter.ConsolidationAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import java.io.Serializable
import kotlin.math.abs

class ConsolidationCartFragment : BaseFragment() {
    /**
     * Shared with the host activity, so its counts, page state and LiveData outlive this fragment;
     * onStart and onDestroy reset it for that reason.
     */
    private val viewModel: com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel by activityViewModels()

    private lateinit var binding: FragmentConsolidationMailItemsBinding
    private lateinit var consolidationAdapter: ConsolidationAdapter
    /**
     * Assigned only in onCreateMenu; code that reads these items directly must run after the menu
     * has been created.
     */
    private lateinit var consolidateMenuItem: MenuItem
    private lateinit var shipMenuItem: MenuItem
    private lateinit var addToExistingMenuItem: MenuItem

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The callback acts only when ShipmentActivity returns both
     * data and RESULT_OK; any other outcome leaves this screen open.
     */
    private val resultIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.data != null) {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    // Popping to the start destination inclusively empties the navigation back
                    // stack before the activity finishes.
                    findNavController().popBackStack(findNavController().graph.startDestinationId, true)
                    activity?.finish()
                }
            }
        }

    /**
     * Captured in onPrepareMenu; until then setMenuOptionsVisibility does nothing because this
     * stays null.
     */
    private var menu: Menu? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConsolidationMailItemsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the provider is removed when the view is
        // destroyed and added again on the next view.
        prepareMenu()
    }

    private fun prepareMenu() {
        val menuHost: MenuHost = requireActivity()
        // Inflates the menu, keeps references to its three cart actions, handles taps on them and
        // on the Up button, and sets their visibility each time the menu is invalidated.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_consolidate, menu)
                consolidateMenuItem = menu.findItem(R.id.action_consolidate)
                shipMenuItem = menu.findItem(R.id.action_ship)
                addToExistingMenuItem = menu.findItem(R.id.action_add_to_existing_consolidation)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_consolidate -> {
                        if (::consolidateMenuItem.isInitialized) {
                            // Disabled at tap time so repeated taps do not send duplicate
                            // requests; the enableConsolidateLiveData observer turns it back on.
                            consolidateMenuItem.isEnabled = false
                        }
                        // A payment issue takes priority over everything else: the user is shown
                        // the card-update prompt and no request is made.
                        if (AccountStatusUtils.getIsPaymentIssue()) {
                            AccountStatusUtils.handlePaymentIssue(
                                requireContext(),
                                resources.getString(R.string.update_your_credit_card),
                                getString(R.string.change),
                                getString(R.string.cancel)
                            )
                        } else {
                            if (NetworkUtils.isNetworkConnected(requireContext())) {
                                // The outcome arrives later through
                                // consolidateRequestSuccessLiveData or
                                // consolidationRequestErrorMsgLiveData, not as a return value.
                                viewModel.consolidate()
                            } else {
                                UiUtils.showToast(
                                    requireContext(),
                                    getString(R.string.error_no_internet_connection)
                                )
                            }

                        }
                        return true
                    }

                    R.id.action_ship -> {
                        // All menu items are created together in onCreateMenu
                        if (::consolidateMenuItem.isInitialized) {
                            shipMenuItem.isEnabled = false
                        }
                        if (AccountStatusUtils.getIsPaymentIssue()) {
                            AccountStatusUtils.handlePaymentIssue(
                                requireContext(),
                                resources.getString(R.string.update_your_credit_card),
                                getString(R.string.change),
                                getString(R.string.cancel)
                            )
                        } else {
                            if (NetworkUtils.isNetworkConnected(requireContext())) {
                                // The destinations arrive through
                                // getShipmentDestinationsListLiveData, and that observer is what
                                // launches ShipmentActivity.
                                viewModel.getShipmentDestinations()
                            } else {
                                UiUtils.showToast(
                                    requireContext(),
                                    getString(R.string.error_no_internet_connection)
                                )
                            }
                        }
                        return true
                    }

                    R.id.action_add_to_existing_consolidation -> {
                        if (::addToExistingMenuItem.isInitialized) {
                            addToExistingMenuItem.isEnabled = false
                        }
                        if (AccountStatusUtils.getIsPaymentIssue()) {
                            AccountStatusUtils.handlePaymentIssue(
                                requireContext(),
                                resources.getString(R.string.update_your_credit_card),
                                getString(R.string.change),
                                getString(R.string.cancel)
                            )
                        } else {
                            if (NetworkUtils.isNetworkConnected(requireContext())) {
                                // Passes the current total item count as a navigation argument to
                                // the pending-requests screen.
                                val action =
                                    ConsolidationCartFragmentDirections
                                        .actionConsolidationMailItemsFragmentToPendingConsolidationRequestsFragment(
                                            viewModel.totalMailItemsCount
                                        )
                                findNavController().navigate(action)
                            } else {
                                UiUtils.showToast(
                                    requireContext(),
                                    getString(R.string.error_no_internet_connection)
                                )
                                return true
                            }
                        }
                    }

                    android.R.id.home -> {
                        // Delegates Up to the back dispatcher so it behaves the same as the system
                        // Back button.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        return true
                    }

                    else -> {}
                }
                // Returning false for unhandled ids lets other menu providers or the activity
                // handle them.
                return false
            }


            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                this@ConsolidationCartFragment.menu = menu
                // With the conditions in isConsolidateCondition, a single item never requires
                // consolidation, whatever its weight. Two items weighing 0.9 in total do, because
                // the weight exceeds 0.81 and the count exceeds 1. Seventeen items always do.
                if (isConsolidateCondition()) {
                    // Every option not passed as true is hidden, so this call shows only
                    // Consolidate, and the next step may add the Add to Existing option.
                    setMenuOptionsVisibility(showConsolidate = true)
                    // Written here rather than in an observer because the warning must match the
                    // menu state chosen in the same pass.
                    viewModel.handleWarningVisibilityLiveData.value = true
                    prepareConsolidateAndAddToExistingMenuOptions()
                } else {
                    setMenuOptionsVisibility(showShip = true)
                    viewModel.handleWarningVisibilityLiveData.value = false
                }

            }

        }, viewLifecycleOwner)
    }

    private fun prepareConsolidateAndAddToExistingMenuOptions() {
        // Adds Add to Existing only when the view model reports pending requests; otherwise only
        // Consolidate stays visible from the earlier call.
        if (viewModel.isTherePendingConsRequests) {
            setMenuOptionsVisibility(showConsolidate = true, showAddToExisting = true)
        }
    }

    // The cart must be consolidated when it exceeds the limits for shipping items directly
    private fun isConsolidateCondition() = (viewModel.totalMailItemsCount > 16
            || (viewModel.totalMailItemsWeight > 0.81 && viewModel.totalMailItemsCount > 1)
            || (viewModel.totalPackageItemsCount > 0 && viewModel.totalMailItemsCount > 1))


    override fun onStart() {
        super.onStart()
        // All view wiring happens in onStart, before the first load, so the adapter and observers
        // exist when the data arrives.
        initAdapter()
        initRecyclerView()
        setupObservers()
        initClickListener()
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            // Resetting first makes the request start again from the first page instead of
            // continuing where a previous visit stopped.
            viewModel.resetVariables()
            viewModel.getConsolidationMailItems()
        } else {
            UiUtils.showToast(
                requireContext(),
                getString(R.string.error_no_internet_connection)
            )
        }
    }

    private fun initAdapter() {
        // The callback handles removing a single item from the cart; during a payment issue it
        // shows the card prompt and nothing is deleted.
        consolidationAdapter = ConsolidationAdapter(
            requireContext(),
        ) { mailModel: MailItemModel ->
            if (AccountStatusUtils.getIsPaymentIssue()) {
                AccountStatusUtils.handlePaymentIssue(
                    requireContext(),
                    resources.getString(R.string.update_your_credit_card),
                    getString(R.string.change),
                    getString(R.string.cancel)
                )
            } else {
                viewModel.deleteConsolidationItem(mailModel)
            }
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context)
        binding.apply {
            mailItemsRecyclerView.setHasFixedSize(true)
            mailItemsRecyclerView.layoutManager = mLayoutManager
            // The pagination listener asks for the next page near the end of the list and is held
            // back while isLastPage or loadingNextPage is true.
            mailItemsRecyclerView.addOnScrollListener(object :
                BasePaginationScrollListener(mLayoutManager) {
                override fun loadMoreItems() {
                    viewModel.getConsolidationMailItems()
                }

                override fun isLastPage() = viewModel.isLastPage

                override fun isLoading() = viewModel.loadingNextPage
            })
            mailItemsRecyclerView.adapter = consolidationAdapter
        }
    }

    private fun setupObservers() {
        viewModel.apply {

            mailItemsListLiveData.observe(viewLifecycleOwner) {
                // An empty cart closes the host activity; the rest of the block still runs on this
                // pass.
                if (it.isEmpty()) {
                    requireActivity().finish()
                }
                // currentPage == 1 tells the adapter whether this list is the first page or a
                // later page loaded while scrolling.
                consolidationAdapter.setMailItemsList(it, currentPage == 1)
                updateConsolidateEnable()
                binding.addItemsTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
                // Triggers onPrepareMenu so the menu options follow the new counts and weight.
                activity?.invalidateMenu()
            }


            consolidateRequestSuccessLiveData.observe(viewLifecycleOwner) { addedItemsIds ->
                val msgDialog =
                    if (addedItemsIds.size == totalMailItemsCount) getString(
                        R.string.consolidation_request_has_been_sent_successfully_for_items,
                        addedItemsIds.size
                    )
                    else getString(
                        R.string.consolidation_request_has_been_sent_successfully_for_items_and_failed,
                        addedItemsIds.size, abs(addedItemsIds.size - totalMailItemsCount)
                    )
                // The dialog cannot be cancelled, so pressing OK is the only way out, and it
                // always sets RESULT_OK and finishes the activity.
                UiUtils.showNonCancelableOptionDialog(
                    requireContext(),
                    getString(R.string.done),
                    msgDialog,
                    getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    findNavController().popBackStack(findNavController().graph.startDestinationId, true)
                    activity?.finish()
                }

            }

            handleWarningVisibilityLiveData.observe(viewLifecycleOwner) {
                binding.cartExceededShippingLimitWarningTextView.visibility =
                    if (it) View.VISIBLE else View.GONE
                binding.warningIconImageView.visibility =
                    if (it) View.VISIBLE else View.GONE
            }

            getShipmentDestinationsListLiveData.observe(viewLifecycleOwner) {
                // Launches shipping only when the adapter holds item ids; otherwise it only hides
                // the loading bar that the destination request turned on.
                if (consolidationAdapter.getMailItemsListIds().isNotNullOrEmpty()) {
                    startShipmentActivity(it, consolidationAdapter.getMailItemsListIds())
                } else {
                    viewModel.showLoadingProgressBar.value = false
                }
            }

            pendingConsolidationCountLiveData.observe(viewLifecycleOwner) {
                // A change in the pending count can change whether Add to Existing should show, so
                // the menu is rebuilt.
                activity?.invalidateMenu()
            }

            moveToPendingConsolidationRequestFragmentLiveData.observe(viewLifecycleOwner) {
                // No argument is passed here, unlike the menu action, so the destination's default
                // value applies.
                findNavController().navigate(ConsolidationCartFragmentDirections.actionConsolidationMailItemsFragmentToPendingConsolidationRequestsFragment())
            }

            enableConsolidateLiveData.observe(viewLifecycleOwner) {
                // Re-enables the item that the tap handler disabled; this relies on onCreateMenu
                // having already assigned the item.
                consolidateMenuItem.isEnabled = it
            }
            enableShipLiveData.observe(viewLifecycleOwner) {
                shipMenuItem.isEnabled = it
            }
            enableAddToExistingLiveData.observe(viewLifecycleOwner) {
            }

            consolidationRequestErrorMsgLiveData.observe(viewLifecycleOwner) {
                UiUtils.showErrorDialog(
                    requireContext(),
                    it
                )
            }
        }
    }


    /**
     * Packs the destinations, the selected ids, the total weight and the full item list into one
     * launch of ShipmentActivity. The result is handled by resultIntent.
     */
    fun startShipmentActivity(
        shipmentDestinationList: ArrayList<ShipmentDestinationModel>?,
        selectedMailItemsIdsList: ArrayList<Int>?
    ) {
        val intent = Intent(context, ShipmentActivity::class.java)
        intent.putExtra("SHIPMENT_CART", false)
        intent.putExtra(
            "ADDRESSES_KEY",
            shipmentDestinationList as Serializable?
        )
        intent.putExtra(
            "MAIL_IDS_KEY",
            selectedMailItemsIdsList as Serializable?
        )

        // The shipment screen hands the weight to its customs screen, whose weights must add up to it.
        intent.putExtra("SHIPMENT_WEIGHT", viewModel.totalMailItemsWeight)
        intent.putExtra(
            "SHIPMENT_MAIL_ITEMS",
            consolidationAdapter.getMailItemsList() as Serializable
        )
        resultIntent.launch(intent)
    }


    private fun initClickListener() {
        binding.addItemsTextView.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(requireActivity())) {
                val intent = Intent(requireContext(), HomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing task, so HomeActivity
                // starts as its new root.
                intent.flags =
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The back stack is cleared and this activity is finished, so Back from
                // HomeActivity cannot return to the cart.
                findNavController().popBackStack(findNavController().graph.startDestinationId, true)
                startActivity(intent)
                activity?.finish()
            } else {
                UiUtils.showToast(
                    requireActivity(),
                    getString(R.string.error_no_internet_connection)
                )
            }
        }
    }

    private fun updateConsolidateEnable() {
        // The consolidate enabled state is worked out again in onPrepareMenu, which this
        // invalidation triggers.
        activity?.invalidateMenu()

    }

    private fun setMenuOptionsVisibility(
        showConsolidate: Boolean = false,
        showShip: Boolean = false,
        showAddToExisting: Boolean = false,
    ) {
        // Uses the menu captured in onPrepareMenu; findItem with a safe call skips any id that is
        // not in the inflated menu.
        menu?.apply {
            findItem(R.id.action_consolidate)?.isVisible = showConsolidate
            findItem(R.id.action_ship)?.isVisible = showShip
            findItem(R.id.action_add_to_existing_consolidation)?.isVisible = showAddToExisting
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity, so without this reset its counters and page
        // state would carry over to the next time this screen is created.
        viewModel.resetVariables()

    }

    /**
     * Gives BaseFragment the shared view model and the root view that the binding inflated.
     */
    override fun getBaseViewModel() = viewModel
    override fun getActivityBinding() = binding.root


}
