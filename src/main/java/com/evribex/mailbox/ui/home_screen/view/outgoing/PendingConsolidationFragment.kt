/*
 * Shows a paged list of pending consolidation requests that the view model loads and publishes
 * through LiveData. onCreateView inflates the view, registers observers, builds the adapter, sets
 * up the RecyclerView with a scroll listener for paging, and fetches the first page when a network
 * is available. Tapping an item stores its id in the view model and opens the details screen; an
 * OK result writes the returned mail items back into that row. Cancelling asks for confirmation
 * first, then calls cancelConsolidation, and the outcome observers update or remove the row.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.FragmentPendingConsolidationBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.ui.home_screen.adapter.ConsolidationItemsAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel
import com.evribex.mailbox.ui.pending_consolidation_screen.view.PendingConsolidationDetailsActivity
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingConsolidationFragment : Hilt_PendingConsolidationFragment() {

    companion object {
        fun newInstance() = PendingConsolidationFragment()
    }

    private lateinit var binding: FragmentPendingConsolidationBinding
    internal lateinit var consolidationAdapter: ConsolidationItemsAdapter
    internal val viewModel: PendingConsolidationViewModel by viewModels()

    /**
     * Created as a property initializer so it is registered before the fragment starts, as the
     * Activity Result API requires. The callback relies on consolidationItemId, set when the
     * screen was launched, to know which row gets the returned list.
     */
    private val resultIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val mailItems = result.data
                    ?.getSerializableExtra("MAIL_ITEMS") as ArrayList<MailItemModel>
                consolidationAdapter.changeItemData(viewModel.consolidationItemId, mailItems)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingConsolidationBinding.inflate(inflater, container, false)
        (activity as HomeActivity).setTitle(R.string.pending_consolidation)
        setupObserver()
        // Must run before initRecyclerView, which assigns consolidationAdapter to the list;
        // reading the lateinit property earlier would throw.
        initAdapter()
        initRecyclerView()
        setupSwipeToRefreshListener()

        // When offline, only a toast is shown and no request is made, so the list stays empty
        // until a swipe refresh succeeds.
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            showProgress(true)
            viewModel.getPendingConsolidation()
        } else
            UiUtils.showToast(
                requireContext(),
                getString(R.string.error_no_internet_connection)
            )

        return binding.root
    }

    private fun setupObserver() {
        viewModel.apply {
            pendingConsolidationCountLiveData.observe(viewLifecycleOwner) { count ->
                // update the outgoing mails badge count
                (activity as HomeActivity).setOutgoingMailsBadgeCount(count)
            }
            pendingConsolidationListLiveData.observe(viewLifecycleOwner) { items ->
                showProgress(false)
                // The empty layout is shown only for an empty first page. For example, page 1 with
                // 0 items shows it, while page 3 with 0 items keeps the rows already loaded.
                showNoItemLayout(viewModel.currentPage == 1 && items.isEmpty())
                consolidationAdapter.addToList(items)
            }
            // Success and failure both remove the row through updateViewAfterCancellation; only
            // success shows a toast.
            cancelConsolidationSuccessLiveData.observe(viewLifecycleOwner) { itemId ->
                updateViewAfterCancellation(itemId)
                UiUtils.showToast(
                    requireContext(),
                    getString(R.string.cancel_consolidation_success)
                )
            }
            cancelConsolidationFailedLiveData.observe(viewLifecycleOwner) { itemId ->
                updateViewAfterCancellation(itemId)
            }
            // When the request is no longer pending, the row is kept and only its state is changed
            // in the adapter.
            cancelConsolidationNotPendingLiveData.observe(viewLifecycleOwner) { itemId ->
                consolidationAdapter.changeItemState(itemId)
            }
        }
    }

    private fun initAdapter() {
        // The guard keeps the existing adapter, and the rows it already holds, when the view is
        // recreated on the same fragment instance.
        if (!::consolidationAdapter.isInitialized)
            consolidationAdapter = ConsolidationItemsAdapter({ item ->
                val intent =
                    Intent(context, PendingConsolidationDetailsActivity::class.java)

                intent.putExtra("CONSOLIDATION_DETAILS", item)
                // The id is stored in the view model so the result callback can find the row after
                // the details screen returns.
                viewModel.consolidationItemId = item.id
                resultIntent.launch(intent)
            }, { item ->
                UiUtils.showTwoOptionDialog(
                    requireContext(),
                    getString(R.string.confirm),
                    getString(R.string.cancel_consolidation_request),
                    getString(R.string.yes),
                    getString(R.string.no),
                    { dialog, _ ->
                        if (NetworkUtils.isNetworkConnected(requireContext())) {
                            // When offline, the dialog is not dismissed, so the user can retry
                            // from it.
                            dialog.dismiss()
                            viewModel.cancelConsolidation(item.id)
                        } else UiUtils.showToast(
                            requireContext(),
                            getString(R.string.error_no_internet_connection)
                        )
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            })
    }

    private fun initRecyclerView() {
        binding.consolidationItemsRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = consolidationAdapter

            // The listener gets the fragment so it can read the view model's paging state and
            // request further pages.
            addOnScrollListener(
                PendingConsolidationScrollListener(
                    this@PendingConsolidationFragment,
                    binding.consolidationItemsRecyclerView.layoutManager as LinearLayoutManager
                )
            )
        }
    }

    private fun setupSwipeToRefreshListener() {
        binding.swipeContainer.setOnRefreshListener {
            if (NetworkUtils.isNetworkConnected(requireContext())) {
                // Clearing the adapter and calling restData before the request makes the reloaded
                // first page replace the old rows instead of being appended to them.
                consolidationAdapter.clear()
                viewModel.restData()
                viewModel.getPendingConsolidation()
            } else {
                UiUtils.showToast(
                    requireContext(),
                    getString(R.string.error_no_internet_connection)
                )
                // Stops the spinner that the swipe gesture started, since no request will end it.
                showProgress(false)
            }
        }
    }

    private fun updateViewAfterCancellation(itemId: Int) {
        // removeItemById returns the number of rows left, so 0 means the last row was just
        // removed.
        val itemListIsEmpty = consolidationAdapter.removeItemById(itemId) == 0
        showNoItemLayout(itemListIsEmpty)
    }

    private fun showProgress(isLoading: Boolean) {
        binding.swipeContainer.isRefreshing = isLoading
    }

    private fun showNoItemLayout(visibility: Boolean) {
        binding.noItemsLayout.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Gives the base fragment this screen's view model and root view.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getActivityBinding(): View = binding.root
}
