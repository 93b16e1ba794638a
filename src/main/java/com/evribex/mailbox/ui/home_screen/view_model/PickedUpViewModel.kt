/*
 * Loads picked-up items one page at a time through the injected use case and publishes each page
 * on single-event live data. currentPage, isLastShipmentPage and isLoadingPickUpPage are public
 * state that callers read before asking for the next page. On error the page is tagged with an
 * action, so that after a token refresh onRefreshTokenFinished can request it again.
 */
package com.evribex.mailbox.ui.home_screen.view_model

import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.pickupUseCases.GetPickupItemsUseCase
import com.evribex.mailbox.model.model.PickUpResponse
import com.evribex.mailbox.model.model.wrapper.PickupRequestWrapper
import javax.inject.Inject

class PickedUpViewModel @Inject constructor(private val getPickupItemsUseCase: GetPickupItemsUseCase) : BaseViewModel() {

    companion object {
        private const val GET_PICKED_UP_ACTION = "get_pick_up_data"
    }

    var currentPage = 0
    var isLastShipmentPage = false
    var isLoadingPickUpPage = true

    val showProgressLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val pickUpItemsLiveData: SingleLiveEvent<PickUpResponse> by lazy { SingleLiveEvent<PickUpResponse>() }

    fun getPickedUpItems() {
        // Incremented before the request, so the first call asks for page 1 and each later call
        // asks for the next one.
        currentPage++
        if (currentPage == 1) {
            showProgressLiveData.value = true
            isLastShipmentPage = false
        }
        getPickupItemsUseCase.sendRequest(
            PickupRequestWrapper(
                currentPage,
                typesList = mutableListOf(0, 1),
                sortOrder = "desc"
            )
        ) {
            onComplete {
                // A missing next page URL marks the last page; for example, a null nextPageUrl on
                // page 3 sets this to true.
                isLastShipmentPage = it.nextPageUrl == null
                // Sending the page number with the items lets the observer tell the first page
                // apart from pages that are appended.
                pickUpItemsLiveData.value = PickUpResponse(it.pickedUpItem,currentPage,it.total)
            }
            onError {
                // The next call increments again, so step back to ask for the failed page again
                currentPage--
                it.action = GET_PICKED_UP_ACTION
                handleErrorFLow(
                    it
                )
            }
            isLoading {
                isLoadingPickUpPage = it
                // The progress flag follows loading only for page 1, or page 0 after a failed
                // first page, so later pages load without it.
                if (currentPage <= 1) {
                    showProgressLiveData.value = it
                }
            }
        }
    }

    /**
     * Only GET_PICKED_UP_ACTION causes a retry; any other action gets just the base handling.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_PICKED_UP_ACTION -> {
                // Request the same page again after the token was refreshed
                getPickedUpItems()
            }
        }
    }
}
