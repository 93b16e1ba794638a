/*
 * Feeds the base pagination scroll listener from the fragment's view model: paging stops on the
 * last page or while a page is loading, and otherwise the next page is requested.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing

import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.bases.BasePaginationScrollListener

class PendingConsolidationScrollListener(
    private val fragment: PendingConsolidationFragment,
    manager: LinearLayoutManager
) :
    BasePaginationScrollListener(manager) {

    override fun isLastPage(): Boolean =
        fragment.viewModel.isLastPage

    override fun isLoading(): Boolean =
        fragment.viewModel.loadingNextPage

    override fun loadMoreItems() =
        fragment.viewModel.getPendingConsolidation()
}
