/*
 * Backs the consolidation screen: it loads mail items page by page, asks the server to consolidate
 * them, deletes single items, and fetches shipment destinations and pending consolidation
 * requests, publishing each result through live data fields. Paging state (currentPage,
 * pageRequestFailed, isLastPage) and the running totals persist across calls and return to their
 * start values only in resetVariables. A successful page-1 load chains into
 * getPendingConsolidationRequests, and a successful delete resets the state and reloads from page
 * 1. Each failing request is tagged with an action string, and onRefreshTokenFinished uses that
 * tag to run the same request again.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model

import androidx.lifecycle.MutableLiveData
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.consolidation_usecases.ConsolidateUseCase
import com.evribex.mailbox.domain.consolidation_usecases.DeleteConsolidationItemUseCase
import com.evribex.mailbox.domain.consolidation_usecases.GetConsolidationMailItemsUseCase
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase
import com.evribex.mailbox.domain.shipment_usecases.GetShipmentDestinationsUseCase
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.model.model.ShipmentDestinationModel
import com.evribex.mailbox.model.model.body.DeleteConsolidationItemBody
import com.evribex.mailbox.model.model.wrapper.GetPendingConsolidationRequestsWrapper
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import javax.inject.Inject

class ConsolidationViewModel @Inject constructor(
    private val getConsolidationMailItemsUseCase: GetConsolidationMailItemsUseCase,
    private val consolidateUseCase: ConsolidateUseCase,
    private val deleteConsolidationItemUseCase: DeleteConsolidationItemUseCase,
    private val getShipmentDestinationsUseCase: GetShipmentDestinationsUseCase,
    private val getPendingConsolidationUseCase: GetPendingConsolidationUseCase
) : BaseViewModel() {

    val mailItemsListLiveData by lazy { SingleLiveEvent<List<MailItemModel>>() }
    val consolidateRequestSuccessLiveData by lazy { SingleLiveEvent<List<Int>>() }
    val getShipmentDestinationsListLiveData
            by lazy { SingleLiveEvent<ArrayList<ShipmentDestinationModel>>() }
    val enableConsolidateLiveData by lazy { SingleLiveEvent<Boolean>() }
    val enableShipLiveData by lazy { SingleLiveEvent<Boolean>() }
    val enableAddToExistingLiveData by lazy { SingleLiveEvent<Boolean>() }
    val handleWarningVisibilityLiveData by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Unlike the event fields above, this is a plain MutableLiveData, so the latest pending count
     * stays stored after it is observed.
     */
    val pendingConsolidationCountLiveData by lazy { MutableLiveData<Int>() }
    val moveToPendingConsolidationRequestFragmentLiveData by lazy { SingleLiveEvent<Boolean>() }
    val consolidationRequestErrorMsgLiveData by lazy { SingleLiveEvent<String>() }

    /**
     * Holds the last page requested; 0 means no page has been requested yet, and each
     * getConsolidationMailItems call advances it before sending.
     */
    var currentPage = 0
    var itemId = 0
    var isLastPage = false
    var isTherePendingConsRequests = false
    var loadingNextPage = false
    var totalMailItemsCount = 0
    var totalPackageItemsCount = 0
    var totalMailItemsWeight = 0.0
    /**
     * Filled only by getPendingConsolidationRequests and emptied only by resetVariables, so each
     * reload must go through a reset first or entries are added twice.
     */
    var pendingConsolidationRequestsList: MutableList<ConsolidationMailOperation> = mutableListOf()
    /**
     * Holds the item from the last delete call so onRefreshTokenFinished can send that same delete
     * again.
     */
    private lateinit var mailItemModel: MailItemModel
    private var pendingConsolidationRequestsWrapper: GetPendingConsolidationRequestsWrapper? = null
    /**
     * Replaced by each loaded page rather than appended to, so it holds only the most recent
     * page's items.
     */
    var markedForConsolidationItemsList: ArrayList<MailItemModel> = arrayListOf()
    /**
     * Set when a page load fails, so the next call requests the same page again instead of
     * advancing past it.
     */
    private var pageRequestFailed = false

    /**
     * Tags set on an error before handleErrorFLow, and matched in onRefreshTokenFinished to choose
     * which request to re-run.
     */
    companion object {
        private const val GET_CONSOLIDATION_ITEMS_ACTION = "get_consolidation_items"
        private const val CONSOLIDATE_REQUEST_ACTION = "consolidate_request"
        private const val DELETE_CONSOLIDATION_ITEM_ACTION = "delete_consolidation_item"
        private const val SHIP_CONSOLIDATION_ITEM_ACTION = "ship_consolidation_item"
        private const val GET_PENDING_CONSOLIDATION_DATA_ACTION = "get_pending_consolidation_data"
    }

    fun consolidate() {
        consolidateUseCase.sendRequest(Unit) {
            onComplete {
                consolidateRequestSuccessLiveData.value = it.addedItemsIds
            }
            onError {
                // Turns the consolidate control back on after any failure so the user can try
                // again.
                enableConsolidateLiveData.value = true
                // These error codes carry a message that is shown to the user directly
                when (it.errors?.get(0)?.code) {
                    304,
                    305 -> {
                        // For error codes 304 and 305 the server's text is shown as-is, and an
                        // empty string is posted when the error carries no message.
                        consolidationRequestErrorMsgLiveData.value = it.errors?.get(0)?.msg ?: ""
                    }
                    else -> {
                        it.action = CONSOLIDATE_REQUEST_ACTION
                        handleErrorFLow(it)
                    }
                }

            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    fun getShipmentDestinations() {
        // The progress bar is switched on here and off in both callbacks, because this request has
        // no isLoading block.
        showLoadingProgressBar.value = true
        getShipmentDestinationsUseCase.sendRequest(Unit) {
            onComplete {
                val destinations = it.shipmentDestinations
                // Observers get null for both a missing list and an empty list, so a null value is
                // the single "no destinations" case.
                if (destinations != null && destinations.size != 0) {
                    getShipmentDestinationsListLiveData.value = destinations
                } else {
                    getShipmentDestinationsListLiveData.value = null
                }
                showLoadingProgressBar.value = false
            }
            onError {
                it.action = SHIP_CONSOLIDATION_ITEM_ACTION
                // All three action controls are turned back on, so a failed destinations lookup
                // does not leave the screen stuck.
                enableConsolidateLiveData.value = true
                enableShipLiveData.value = true
                enableAddToExistingLiveData.value = true
                handleErrorFLow(it)
                showLoadingProgressBar.value = false
            }
        }
    }

    fun getConsolidationMailItems() {
        // Pre-increment means the first call, or the first after resetVariables, requests page 1,
        // and each later call requests the next page, or the same page again if it failed.
        val page = if (pageRequestFailed) currentPage else ++currentPage
        pageRequestFailed = false
        getConsolidationMailItemsUseCase.sendRequest(page) {
            onComplete {
                mailItemsListLiveData.value = it.mailItems.mailItems
                markedForConsolidationItemsList = it.mailItems.mailItems
                // Checks whether the page just loaded is the final one: with last_page 3, this is
                // true only after the third page has loaded.
                isLastPage = (it.mailItems.last_page == currentPage)
                totalMailItemsCount = it.total
                // Count, weight and package totals keep adding up across pages until
                // resetVariables sets them back to zero.
                calculateTotalPackagesCount()
                // Pending requests are fetched only with the first page, so later pages do not add
                // them to the list again.
                if (currentPage == 1) {
                    getPendingConsolidationRequests()
                }
            }
            onError {
                it.action = GET_CONSOLIDATION_ITEMS_ACTION
                pageRequestFailed = true
                handleErrorFLow(it)
            }
            isLoading {
                // The full-screen progress bar shows only for the first page; loadingNextPage
                // tracks the loading state for every page.
                if (currentPage == 1) {
                    showLoadingProgressBar.value = it
                }
                loadingNextPage = it
            }
        }
    }

    fun deleteConsolidationItem(mailItemModel: MailItemModel) {
        this.mailItemModel = mailItemModel
        itemId = mailItemModel.id
        deleteConsolidationItemUseCase.sendRequest(DeleteConsolidationItemBody(listOf(mailItemModel.id))) {
            onComplete {
                // After a delete the list is reloaded from page 1, which also clears and then
                // fetches the pending requests again.
                resetVariables()
                getConsolidationMailItems()
            }
            onError {
                it.action = DELETE_CONSOLIDATION_ITEM_ACTION
                handleErrorFLow(it)
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    internal fun getPendingConsolidationRequests() {
        // The wrapper is built from currentPage, which is 1 when this runs as part of a first-page
        // load.
        pendingConsolidationRequestsWrapper = GetPendingConsolidationRequestsWrapper(currentPage).also {
            it.withFilterByMaxWeight = 1
            it.withFrozen = 0
        }
        getPendingConsolidationUseCase.sendRequest(pendingConsolidationRequestsWrapper!!) {
            onComplete {
                isTherePendingConsRequests = it.consolidationItemResponse.total > 0
                // Appends to the list instead of replacing it, so it relies on resetVariables
                // having cleared it before.
                pendingConsolidationRequestsList.addAll(it.consolidationItemResponse.dataList)
                pendingConsolidationCountLiveData.value = it.consolidationItemResponse.total
            }
            onError {
                it.action = GET_PENDING_CONSOLIDATION_DATA_ACTION
                handleErrorFLow(it)
            }
        }
    }

    internal fun calculateTotalPackagesCount() {
        markedForConsolidationItemsList.forEach {
            // Each addition goes through BigDecimal, built from the Double's decimal text, so 0.1
            // + 0.2 adds up to 0.3 rather than 0.30000000000000004.
            totalMailItemsWeight = (totalMailItemsWeight.toBigDecimal() + it.item_mail.weight!!.toBigDecimal()).toDouble()
            // Item type 2 is a package
            if (it.item_type_id == 2) {
                totalPackageItemsCount++
            }
        }
    }

    /**
     * Runs the request whose action tag matches, after the base class's own handling; any tag not
     * listed here causes nothing to be re-run.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_CONSOLIDATION_ITEMS_ACTION -> {
                getConsolidationMailItems()
            }
            SHIP_CONSOLIDATION_ITEM_ACTION -> {
                getShipmentDestinations()
            }
            DELETE_CONSOLIDATION_ITEM_ACTION -> {
                deleteConsolidationItem(mailItemModel)
            }
            CONSOLIDATE_REQUEST_ACTION -> {
                consolidate()
            }
            GET_PENDING_CONSOLIDATION_DATA_ACTION -> {
                getPendingConsolidationRequests()
            }
        }
    }

    /**
     * Must be called before loading again from page 1; without it, the totals and the pending list
     * would carry over and be counted twice.
     */
    fun resetVariables() {
        currentPage = 0
        pageRequestFailed = false
        isLastPage = false
        totalMailItemsCount = 0
        totalPackageItemsCount = 0
        totalMailItemsWeight = 0.0
        isTherePendingConsRequests = false
        pendingConsolidationRequestsList.clear()
    }
}
