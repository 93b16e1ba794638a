/*
 * Shows a paged list of pending consolidation requests, lets the user pick one, and adds items to
 * the chosen request through a Process menu action. On view creation, the list handed over through
 * the activity-scoped ConsolidationViewModel is moved into this fragment's own view model. The
 * menu, adapter, observers and recycler view are then set up in that order. Each adapter selection
 * writes requestId and selectedRequest into the view model and invalidates the menu, so
 * onPrepareMenu re-runs and enables Process only when both are set. Results arrive through
 * LiveData observers that show a toast or dialog, set RESULT_OK on the host activity and pop the
 * navigation back stack.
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
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BasePaginationScrollListener
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentPendingConsolidationRequestsBinding
import com.evribex.mailbox.ui.consolidation_screen.adapter.PendingConsolidationRequestsAdapter
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel
import com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel
import com.evribex.mailbox.ui.pending_consolidation_screen.view.PendingConsolidationDetailsActivity
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import java.io.Serializable
import kotlin.math.abs

class PendingConsolidationRequestsFragment : BaseFragment() {

    internal val viewModel: PendingConsolidationRequestsViewModel by viewModels()
    private val sharedViewModel: ConsolidationViewModel by activityViewModels()
    private lateinit var binding: FragmentPendingConsolidationRequestsBinding
    private val args : PendingConsolidationRequestsFragmentArgs by navArgs()

    private lateinit var processMenuItem: MenuItem

    private var menu: Menu? = null
    private lateinit var pendingConsolidationRequestsAdapter: PendingConsolidationRequestsAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingConsolidationRequestsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared list is cleared right after being copied, so the handoff happens once; on a
        // later view recreation addAll finds nothing and the entries already held here are not
        // doubled.
        viewModel.pendingConsolidationRequestsList.addAll(sharedViewModel.pendingConsolidationRequestsList)
        sharedViewModel.pendingConsolidationRequestsList.clear()
        val menuHost: MenuHost = requireActivity()
        // Binding the provider to viewLifecycleOwner at STARTED means the menu is shown only while
        // the view is started and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_process, menu)
                processMenuItem = menu.findItem(R.id.action_process)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                // Keeps the latest menu instance that the host passed in for preparation.
                this@PendingConsolidationRequestsFragment.menu = menu
                // Change menu item properties or visibility here
                val processMenuItem = menu.findItem(R.id.action_process)
                // For example, requestId 12 with selectedRequest 3 enables Process; while either
                // is still -1 (nothing picked), the item stays disabled.
                processMenuItem?.isEnabled =
                    viewModel.requestId != -1 && viewModel.selectedRequest != -1
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle menu item selection
                when (menuItem.itemId) {
                    R.id.action_process -> {
                        // Without a connection the request is never sent and only a toast is
                        // shown.
                        if (!NetworkUtils.isNetworkConnected(requireContext())) {
                            UiUtils.showToast(
                                requireContext(),
                                getString(R.string.error_no_internet_connection)
                            )
                        } else {
                            viewModel.addItemToPendingConsolidationRequest()
                        }
                    }

                    android.R.id.home -> {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        return true
                    }
                }
                // The Process branch also reaches this line, so only the home branch reports the
                // event as consumed.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
        initAdapter()
        setupObserver()
        initRecyclerView()
    }

    private fun setupObserver() {
        viewModel.finishAddToExistingConsolidationLiveData.observe(viewLifecycleOwner) {
            UiUtils.showNonCancelableOptionDialog(
                requireContext(),
                message = run {
                    // For example, with itemsCount 4 and 4 added items, the plain success text is
                    // used; with 3 added items, the mixed text gets 3 added and abs(4 - 3) = 1
                    // failed.
                    if (it.size == args.itemsCount) {
                        getString(
                            R.string.items_are_added_to_an_existing_consolidation_request_successfully,
                            it.size
                        )
                    } else {
                        getString(
                            R.string.items_are_added_to_an_existing_consolidation_request_successfully_and_failed,
                            it.size,
                            abs(args.itemsCount - it.size)
                        )
                    }
                },
                positive = getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
                val returnIntent = Intent()
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                // Pops only this destination, while the other result paths below pop back to the
                // graph's start destination.
                findNavController().popBackStack()
            }
        }
        viewModel.pendingRequestIsNotPendingAnymoreLiveData.observe(viewLifecycleOwner) {
            UiUtils.showToast(requireContext(), it)
            val returnIntent = Intent()
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            // Passing inclusive = false keeps the start destination itself on the stack, so
            // navigation lands on it.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
        viewModel.getPendingConsolidationRequestsListLiveData.observe(viewLifecycleOwner) {
            // Each page from the view model is handed to the adapter through addToList, alongside
            // the entries that were seeded at creation.
            pendingConsolidationRequestsAdapter.addToList(it)
        }

        viewModel.addItemsToExistingConsolidationErrorLiveData.observe(viewLifecycleOwner) {
            UiUtils.showOptionDialog(
                requireContext(),
                message = it,
                positive = getString(R.string.ok),
            ) { _, _ ->
                val returnIntent = Intent()
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                // Runs only when the user presses the positive button, so the dialog stays up
                // until the error is acknowledged.
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
            }
        }
    }

    private fun initAdapter() {
        // The adapter field lives on the fragment instance and survives view recreation, so the
        // guard keeps the existing adapter and avoids seeding the handed-over list into it a
        // second time.
        if (::pendingConsolidationRequestsAdapter.isInitialized) return
        pendingConsolidationRequestsAdapter = PendingConsolidationRequestsAdapter(
            openDetails = {
                val intent = Intent(
                    context,
                    PendingConsolidationDetailsActivity::class.java
                )
                intent.putExtra(
                    "CONSOLIDATION_DETAILS",
                    it as Serializable
                )
                intent.putExtra("title", getString(R.string.details))
                viewModel.resetVariables()
                startActivity(intent)

            },
            selectRequest = { requestId: Int, selectedRequest: Int ->
                viewModel.requestId = requestId
                viewModel.selectedRequest = selectedRequest
                activity?.invalidateMenu()
            }
        ).apply {
            // Seeds the adapter with the requests moved over from the shared view model in
            // onViewCreated.
            addToList(viewModel.pendingConsolidationRequestsList)
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.consolidationItemsRecyclerView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }
        binding.consolidationItemsRecyclerView.addOnScrollListener(object :
            BasePaginationScrollListener(binding.consolidationItemsRecyclerView.layoutManager as LinearLayoutManager) {
            // The listener reads the view model's page flags, so no further loading is triggered
            // once the last page is reached or while a page is still loading.
            override fun isLastPage(): Boolean = viewModel.isLastPage

            override fun isLoading(): Boolean = viewModel.loadingNextPage

            override fun loadMoreItems() {
                viewModel.getPendingConsolidationRequests()
            }
        })
        binding.consolidationItemsRecyclerView.adapter = pendingConsolidationRequestsAdapter
    }

    override fun onDestroyView() {
        // The RecyclerView's reference to the adapter is dropped here because the adapter outlives
        // the view.
        binding.consolidationItemsRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Gives BaseFragment this fragment's own view model rather than the shared one.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Returns the root of the current binding, which is replaced on each onCreateView.
     */
    override fun getActivityBinding(): View = binding.root

}
