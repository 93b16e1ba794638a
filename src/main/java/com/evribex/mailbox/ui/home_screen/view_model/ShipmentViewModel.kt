/*
 * Backs the shipment lists on the home screen. It pages through pending or completed shipments
 * depending on sectionName, cancels a shipment, and loads destinations before a shipment is
 * opened. Results, progress and messages go out through single-shot live events. Each failed
 * request is tagged with an action key, and the state it needs (page, id or item) is kept in
 * fields, so onRefreshTokenFinished can send the same request again. sectionName should be set
 * before getShipment is called.
 */
package com.evribex.mailbox.ui.home_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.shipment_usecases.CancelShipmentsUseCase
import com.evribex.mailbox.domain.shipment_usecases.GetCompletedShipmentsUseCase
import com.evribex.mailbox.domain.shipment_usecases.GetPendingShipmentsUseCase
import com.evribex.mailbox.domain.shipment_usecases.GetShipmentDestinationsUseCase
import com.evribex.mailbox.model.model.ShipmentDestinationModel
import com.evribex.mailbox.model.model.ShipmentResponse
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import javax.inject.Inject

class ShipmentViewModel @Inject constructor(
    private val getPendingShipmentsUseCase: GetPendingShipmentsUseCase,
    private val getCompletedShipmentsUseCase: GetCompletedShipmentsUseCase,
    private val cancelShipmentsUseCase: CancelShipmentsUseCase,
    private val getShipmentDestinationsUseCase: GetShipmentDestinationsUseCase,
) : BaseViewModel() {

    /**
     * Action keys tag errors passed to handleErrFLow; each must match a branch in
     * onRefreshTokenFinished, or that request is not retried.
     */
    companion object {
        private const val GET_PENDING_SHIPMENT_ACTION = "get_pending_shipment_data"
        private const val GET_COMPLETED_SHIPMENT_ACTION = "get_completed_shipment_data"
        private const val CANCEL_SHIPMENT_ACTION = "cancel_shipment_action"
        private const val GET_SHIPMENT_DESTINATIONS_ACTION = "get_shipment_destinations"

    }

    /**
     * The last page requested. Setting it to 0 makes the next getShipment start again from page 1.
     */
    var currentPage = 0
    var isLastShipmentPage = false
    var shipmentId = 0
    /**
     * Set only by getShipmentDestinations; it is read on retry only for that action, after it has
     * been set.
     */
    lateinit var shipmentItem: ShipmentItemsResponse.ShipmentItem
    /**
     * Must equal "Pending Shipments" exactly to load pending shipments. Any other value, including
     * the empty default, loads completed ones.
     */
    var sectionName: String = ""
    var isLoadingShipmentPage = true

    val shipmentItemsLiveData by lazy { SingleLiveEvent<ShipmentResponse>() }
    val refreshOutgoingLiveData by lazy { SingleLiveEvent<Boolean>() }

    val removeShipmentItemsLiveData by lazy { SingleLiveEvent<Int>() }
    val startShipmentActivityLiveData by lazy {
        SingleLiveEvent<Pair<ShipmentItemsResponse.ShipmentItem, ArrayList<ShipmentDestinationModel>>>()
    }
    val showProgressLiveData by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Increments the page before any check. For example, currentPage 0 becomes 1, which shows the
     * progress indicator, clears the last-page flag and requests page 1.
     */
    fun getShipment() {

        currentPage++
        if (currentPage == 1) {
            showProgressLiveData.value = true
            isLastShipmentPage = false
        }

        // Once a response had no next page URL, later calls send no request until paging restarts
        // from page 1.
        if (isLastShipmentPage)
            return

        if (sectionName == "Pending Shipments")
            getPendingShipment(currentPage)
        else getCompletedShipment(currentPage)
    }

    private fun getPendingShipment(page: Int) {
        getPendingShipmentsUseCase.sendRequest(page)
        {
            onComplete {
                isLoadingShipmentPage = false
                // A null next page URL marks this page as the last one.
                isLastShipmentPage = it.nextPageUrl == null
                // Passes the page number with the items and total, so observers know which page
                // the items belong to.
                shipmentItemsLiveData.value =
                    ShipmentResponse(it.shipmentItems, page, it.total)
            }

            onError {
                isLoadingShipmentPage = false
                it.action = GET_PENDING_SHIPMENT_ACTION
                handleErrorFLow(it)
            }

            isLoading {
                isLoadingShipmentPage = it
                // The full progress indicator follows loading only on the first page; for later
                // pages it is kept hidden.
                if (page <= 1)
                    showProgressLiveData.value = it
                else showProgressLiveData.value = false
            }
        }
    }

    /**
     * Mirrors getPendingShipment, using the completed use case and its own action key.
     */
    private fun getCompletedShipment(page: Int) {
        getCompletedShipmentsUseCase.sendRequest(page)
        {

            onComplete {
                isLoadingShipmentPage = false
                isLastShipmentPage = it.nextPageUrl == null
                shipmentItemsLiveData.value =
                    ShipmentResponse(it.shipmentItems, page, it.total)
            }

            onError {
                isLoadingShipmentPage = false
                it.action = GET_COMPLETED_SHIPMENT_ACTION
                handleErrorFLow(it)
            }

            isLoading {
                isLoadingShipmentPage = it
                if (page <= 1)
                    showProgressLiveData.value = it
                else showProgressLiveData.value = false
            }
        }
    }

    fun cancelShipment(shipmentId: Int) {
        // Stored so a cancel retried after a token refresh uses the same id.
        this.shipmentId = shipmentId
        cancelShipmentsUseCase.sendRequest(shipmentId)
        {
            onComplete {
                showMessage.value = ErrorWrapper().apply {
                    messageId = R.string.cancel_shipment_success_message
                }
                // Emits the id so observers can drop that shipment from their list.
                removeShipmentItemsLiveData.value = shipmentId
            }

            onError { error ->

                if (error.status == 0) {
                    error.messageId = when {
                        error.errors != null && error.errors!!.isNotEmpty() && error.errors!![0].code == 29 -> R.string.error_shipment_not_found
                        error.errors != null && error.errors!!.isNotEmpty() && error.errors!![0].code == 30 -> R.string.error_shipment_not_pending
                        else -> R.string.cancel_shipment_fail_message
                    }
                    showMessage.value = error
                    refreshOutgoingLiveData.value = true
                } else {
                    error.action = CANCEL_SHIPMENT_ACTION
                    handleErrorFLow(error)
                }
            }

            isLoading { showProgressLiveData.value = it }
        }
    }

    fun getShipmentDestinations(shipmentItem: ShipmentItemsResponse.ShipmentItem) {
        this.shipmentItem = shipmentItem
        getShipmentDestinationsUseCase.sendRequest(Unit) {
            // Emits the item together with its destination list as one event.
            onComplete { shipmentDestinationsResponse ->
                startShipmentActivityLiveData.value =
                    Pair(shipmentItem, shipmentDestinationsResponse.shipmentDestinations)
            }
            onError { error ->
                error.action = GET_SHIPMENT_DESTINATIONS_ACTION
                handleErrorFLow(error)
            }

            isLoading { showProgressLiveData.value = it }
        }
    }

    // Repeats the request that failed before the token was refreshed
    override fun onRefreshTokenFinished(action: String) {
        // Calls super first, then retries the tagged request. Paging reuses currentPage without
        // incrementing it, so the same page is fetched again. Unknown actions are ignored.
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_PENDING_SHIPMENT_ACTION -> getPendingShipment(currentPage)
            GET_COMPLETED_SHIPMENT_ACTION -> getCompletedShipment(currentPage)
            CANCEL_SHIPMENT_ACTION -> cancelShipment(shipmentId)
            GET_SHIPMENT_DESTINATIONS_ACTION -> getShipmentDestinations(shipmentItem)
        }
    }
}
