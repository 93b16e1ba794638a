/*
 * Loads and manages shipment items for one outgoing section, which is chosen by a string given at
 * construction. getShipment routes to either the pending or the completed loader, and both pass
 * each result page and the server total to addShipmentItems. cancelShipment either removes a
 * cancelled item from the view or maps server error codes to messages followed by a refresh.
 * getShipmentDestinations fetches the destination list before the view opens a shipment screen for
 * a given item.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractor;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.view.OutgoingItemsView;

public class OutgoingItemsPresenterImp extends BasePresenter {

    private ShipmentItemsInteractor shipmentItemsInteractor;
    private ShipmentInteractor shipmentInteractor;
    private Context context;

    private OutgoingItemsView outgoingItemsView;
    /**
     * Compared with the exact text "Pending Shipments" in getShipment; any other value, including
     * a different letter case, selects completed shipments.
     */
    private String section;

    public OutgoingItemsPresenterImp(Context context, OutgoingItemsView outgoingItemsView, String section) {
        this.context = context;
        this.section = section;
        this.outgoingItemsView = outgoingItemsView;
        shipmentItemsInteractor = new ShipmentItemsInteractorImp();
        shipmentInteractor = new ShipmentInteractorImp();
    }

    public void getShipment(final Integer page) {
        if (section.equals("Pending Shipments"))
            getPendingShipment(page);
        else
            getCompletedShipment(page);
    }

    public void getPendingShipment(final Integer page) {

        // Progress is shown only for page 1 or lower, so later pages load without it, yet every
        // callback still calls showProgress(false).
        if (page<=1) {
            outgoingItemsView.showProgress(true);
        }

        shipmentItemsInteractor.getPendingShipment(context, page, new OnResponse<ShipmentItemsResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                outgoingItemsView.showProgress(false);
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentItemsResponse response) {

                outgoingItemsView.showProgress(false);
                // The requested page and the server's total are passed along with the items.
                outgoingItemsView.addShipmentItems(response.getShipmentItems(),page, response.getTotal());
            }
        });
    }

    /**
     * Same flow as getPendingShipment apart from the interactor call, but private, so it is
     * reached only through getShipment.
     */
    private void getCompletedShipment(final Integer page) {
        if (page<=1) {
            outgoingItemsView.showProgress(true);
        }
        shipmentItemsInteractor.getCompletedShipment(context, page, new OnResponse<ShipmentItemsResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                outgoingItemsView.showProgress(false);
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentItemsResponse response) {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.addShipmentItems(response.getShipmentItems(),page, response.getTotal());
            }
        });

    }

    public void cancelShipment(final int shipmentId) {
        outgoingItemsView.showProgress(true);
        shipmentItemsInteractor.cancelShipment(context, shipmentId,new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                outgoingItemsView.showProgress(false);
                // A response with status 0 is handled as a cancel failure with a specific message
                // and then refresh(); a null response or any other status goes to
                // handleGeneralErrorResponse.
                if (response != null && response.getStatus() == 0) {
                    // 29: shipment not found, 30: shipment no longer pending
                    if (response.getErrors().size() > 0 && response.getErrors().get(0).getCode() == 29) {
                        outgoingItemsView.showToastMessage(R.string.error_shipment_not_found);
                    } else if (response.getErrors().size() > 0 && response.getErrors().get(0).getCode() == 30) {
                        outgoingItemsView.showToastMessage(R.string.error_shipment_not_pending);
                    } else {
                        outgoingItemsView.showToastMessage(R.string.cancel_shipment_fail_message);
                    }
                    // The view is refreshed after every status-0 failure, whichever message was
                    // shown.
                    outgoingItemsView.refresh();
                } else {
                    handleGeneralErrorResponse(context,response);
                }
            }

            @Override
            public void onNoInternetConnection() {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.showToastMessage(R.string.cancel_shipment_success_message);
                // On success the item is removed from the view by id instead of reloading the
                // whole list.
                outgoingItemsView.removeShipmentItems(shipmentId);

            }
        });
    }

    /**
     * shipmentItem is final so that onNext can pass it to startShipmentActivity together with the
     * loaded destinations.
     */
    public void getShipmentDestinations(final ShipmentItemsResponse.ShipmentItem shipmentItem) {
        outgoingItemsView.showProgress(true);
        shipmentInteractor.getShipmentDestinations(context,new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                outgoingItemsView.showProgress(false);
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentDestinationsResponse response) {
                outgoingItemsView.showProgress(false);
                outgoingItemsView.startShipmentActivity(shipmentItem,response.getShipmentDestinations());
            }
        });
    }
}
