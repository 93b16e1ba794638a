/*
 * Pages through pending consolidation requests and adds items to a chosen request, publishing the
 * results to the screen through single-shot live events. Each network call runs through a use case
 * with onComplete, onError and isLoading callbacks. Errors are tagged with an action string before
 * they go to the shared error flow, and onRefreshTokenFinished uses that tag to repeat the same
 * call. Paging state lives in currentPage and isLastPage, which resetVariables returns to their
 * starting values before a fresh listing.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model

import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.consolidation_usecases.AddItemsToPendingConsolidationRequestUseCase
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase
import com.evribex.mailbox.model.model.wrapper.GetPendingConsolidationRequestsWrapper
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import javax.inject.Inject

class PendingConsolidationRequestsViewModel @Inject constructor(
    private val getPendingConsolidationUseCase: GetPendingConsolidationUseCase,
    private val addItemsToPendingConsolidationRequestUseCase: AddItemsToPendingConsolidationRequestUseCase
) : BaseViewModel() {
    /**
     * Set when the latest page response reports a lastPage no greater than the page just fetched.
     */
    var isLastPage = false
    /**
     * Mirrors the list call's loading callback, so a caller can check it before starting another
     * page load.
     */
    var loadingNextPage = false
    var currentPage = 1
    /**
     * Request id sent by addItemToPendingConsolidationRequest; it stays -1 until assigned.
     */
    var requestId = -1
    var selectedRequest = -1
    var pendingConsolidationRequestsList: MutableList<ConsolidationMailOperation> = mutableListOf()
    private var getPendingConsolidationRequestsWrapper: GetPendingConsolidationRequestsWrapper? =
        null

    val finishAddToExistingConsolidationLiveData by lazy { SingleLiveEvent<List<Int>>() }
    val pendingRequestIsNotPendingAnymoreLiveData by lazy { SingleLiveEvent<String>() }
    val getPendingConsolidationRequestsListLiveData by lazy { SingleLiveEvent<List<ConsolidationMailOperation>>() }
    val addItemsToExistingConsolidationErrorLiveData by lazy { SingleLiveEvent<String>() }

    fun getPendingConsolidationRequests() {
        // The page is advanced before the wrapper is built, so with currentPage at 1 the request
        // asks for page 2, and the value sent stays stored in currentPage.
        getPendingConsolidationRequestsWrapper = GetPendingConsolidationRequestsWrapper(++currentPage).apply {
            withFilterByMaxWeight = 1
            withFrozen = 0
        }

        getPendingConsolidationUseCase.sendRequest(getPendingConsolidationRequestsWrapper!!) {
            onComplete {
                // Example: lastPage 3 with currentPage 3 gives true, while currentPage 2 gives
                // false.
                isLastPage = it.consolidationItemResponse.lastPage <= currentPage
                getPendingConsolidationRequestsListLiveData.value = it.consolidationItemResponse.dataList
            }
            onError {
                // The next call increments again, so step back to ask for the failed page again
                currentPage -= 1
                // Tagging the error lets onRefreshTokenFinished repeat this listing call after a
                // token refresh, and because currentPage was stepped back, the repeat asks for the
                // same page.
                it.action = GET_CONSOLIDATION_ITEMS_ACTION
                handleErrorFLow(it)
            }
            isLoading { loadingNextPage = it }
        }
    }

    fun addItemToPendingConsolidationRequest() {
        addItemsToPendingConsolidationRequestUseCase.sendRequest(requestId) {
            onComplete {
                // Only a status of 1 publishes the added ids; any other status publishes nothing.
                if (it.status == 1) {
                    finishAddToExistingConsolidationLiveData.value = it.addedItemsIds
                }
            }
            onError {
                // Only the first error's code picks the outcome, and a null or empty error list
                // goes to the common error flow.
                if (!it.errors.isNullOrEmpty()) {
                    when (it.errors!![0].code) {
                        // Codes 305 and 321 both put their message on the same error event, or an
                        // empty string if it is absent, while 320 goes to the separate not-pending
                        // event.
                        305 -> {
                            addItemsToExistingConsolidationErrorLiveData.value = it.errors?.get(0)?.msg.orEmpty()
                        }
                        320 -> {
                            pendingRequestIsNotPendingAnymoreLiveData.value = it.errors!![0].msg
                        }
                        321 -> {
                            addItemsToExistingConsolidationErrorLiveData.value = it.errors?.get(0)?.msg.orEmpty()
                        }
                        else -> {
                            it.action = ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST_ACTION
                            handleErrorFLow(it)
                        }
                    }
                } else {
                    it.action = ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST_ACTION
                    handleErrorFLow(it)
                }
            }
            // Unlike the list call, this call drives the shared progress bar.
            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * Restores paging to its start, so the next listing call advances from page 1.
     */
    fun resetVariables() {
        currentPage = 1
        isLastPage = false
    }

    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)

        // Actions not matched here get only the base class handling.
        when (action) {
            GET_CONSOLIDATION_ITEMS_ACTION -> {
                getPendingConsolidationRequests()
            }
            ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST_ACTION -> addItemToPendingConsolidationRequest()
        }
    }

    companion object {
        private const val GET_CONSOLIDATION_ITEMS_ACTION = "get_consolidation_items"
        private const val ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST_ACTION = "add_items_to_pending_consolidation_request_action"
    }
}
