/*
 * Pages through pending consolidation requests and cancels single ones, publishing the results
 * through LiveData. getPendingConsolidation advances currentPage before each request and rolls it
 * back on error. isLastPage and loadingNextPage describe where paging stands. Failures passed to
 * handleErrorFLow are first tagged with an action string, and for cancels the id is kept in
 * consolidationItemId, so onRefreshTokenFinished can repeat the matching request.
 */
package com.evribex.mailbox.ui.home_screen.view_model

import androidx.lifecycle.MutableLiveData
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.domain.consolidation_usecases.CancelConsolidationUseCase
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase
import com.evribex.mailbox.model.model.wrapper.GetPendingConsolidationRequestsWrapper
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import javax.inject.Inject

class PendingConsolidationViewModel @Inject constructor(
    private val getPendingConsolidationUseCase: GetPendingConsolidationUseCase,
    private val cancelConsolidationUseCase: CancelConsolidationUseCase
) : BaseViewModel() {

    /**
     * Rebuilt for every page request, carrying only the page number being asked for.
     */
    private var pendingConsolidationRequestsWrapper: GetPendingConsolidationRequestsWrapper? = null
    /**
     * The last page number requested; 0 means nothing has loaded yet, so the first call asks for
     * page 1.
     */
    var currentPage = 0
    var isLastPage = false
    var loadingNextPage = false
    val pendingConsolidationCountLiveData by lazy { MutableLiveData<Int>() }
    val pendingConsolidationListLiveData by lazy { MutableLiveData<List<ConsolidationMailOperation>>() }
    val cancelConsolidationSuccessLiveData by lazy { MutableLiveData<Int>() }
    val cancelConsolidationFailedLiveData by lazy { MutableLiveData<Int>() }
    val cancelConsolidationNotPendingLiveData by lazy { MutableLiveData<Int>() }


    fun getPendingConsolidation() {
        currentPage++
        pendingConsolidationRequestsWrapper =
            GetPendingConsolidationRequestsWrapper(currentPage)
        getPendingConsolidationUseCase.sendRequest(pendingConsolidationRequestsWrapper!!) {
            onComplete {
                // A page is final when the server's lastPage equals the page just fetched, for
                // example lastPage 3 after fetching page 3.
                isLastPage = it.consolidationItemResponse.lastPage == currentPage
                pendingConsolidationCountLiveData.value = it.consolidationItemResponse.total
                // Each emission carries only the newly fetched page's items, not the pages loaded
                // before it.
                pendingConsolidationListLiveData.value = it.consolidationItemResponse.dataList
            }
            onError {
                // Step back one page because getPendingConsolidation increments before sending, so
                // the next call asks for the same page: if page 3 failed, 3 becomes 2 here and the
                // call sends 3 again.
                currentPage = currentPage!! - 1
                it.action = GET_PENDING_CONSOLIDATION_DATA_ACTION
                handleErrorFLow(it)
            }
            isLoading {
                // True while this page request runs.
                loadingNextPage = it
            }
        }
    }

    fun cancelConsolidation(consolidationId: Int) {

        cancelConsolidationUseCase.sendRequest(consolidationId) {
            onComplete { response ->
                if (response.status == 1) {
                    cancelConsolidationSuccessLiveData.value = consolidationId
                }else{

                    val errorWrapper: ErrorWrapper = ErrorWrapper()
                    errorWrapper.messageId = R.string.general_error
                    showMessage.value = errorWrapper
                }
            }
            onError {

                // The first error's code picks the route: 307 and 311 each post the server's
                // message and the id to their own LiveData and return early, so they skip
                // handleErrorFLow.
                if (!it.errors.isNullOrEmpty() && it.errors!![0].code == 307) {

                    it.message = it.errors!![0].msg
                    cancelConsolidationFailedLiveData.value = consolidationId
                    showMessage.value = it

                    return@onError
                }

                if (!it.errors.isNullOrEmpty() && it.errors!![0].code == 311) {
                    it.message = it.errors!![0].msg
                    cancelConsolidationNotPendingLiveData.value = consolidationId
                    showMessage.value = it

                    return@onError
                }
                it.action = CANCEL_CONSOLIDATION_REQUEST_ACTION
                // Saved so onRefreshTokenFinished can resend the cancel for the same id; only the
                // latest failed id is kept.
                consolidationItemId = consolidationId
                handleErrorFLow(it)
            }
            isLoading {
            }
        }
    }

    var consolidationItemId = -1

    /**
     * Calls super first, then repeats whichever request the action tag names; any other action
     * only reaches super.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        if (action == GET_PENDING_CONSOLIDATION_DATA_ACTION) {
            getPendingConsolidation()
        } else if (action == CANCEL_CONSOLIDATION_REQUEST_ACTION) {
            cancelConsolidation(consolidationItemId)
        }
    }

    /**
     * Zeroes the paging state so the next getPendingConsolidation asks for page 1 again;
     * loadingNextPage is left unchanged.
     */
    fun restData() {
        currentPage = 0
        isLastPage = false
    }

    companion object {
        const val GET_PENDING_CONSOLIDATION_DATA_ACTION =
            "get_pending_consolidation_data_action"
        const val CANCEL_CONSOLIDATION_REQUEST_ACTION =
            "cancel_consolidation_request_action"
    }

}
