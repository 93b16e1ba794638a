/*
 * Presenter for the list of mail items marked for shipment, offering two actions: taking one item
 * out of the shipment and starting the shipping flow. It extends BasePresenter directly rather
 * than an abstract presenter like the others here, so callers use this class itself. Both actions
 * show the view's progress indicator, hide it in every callback and report to
 * ShipmentMailItemsView; removal goes through the mail-actions interactor, shipping through the
 * shipment interactor.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentMailItemsView;

import java.util.ArrayList;

public class ShipmentMailItemsPresenter extends BasePresenter {
    private MailActionsInteractor mailActionsInteractor;
    private ShipmentInteractor shipmentInteractor;

    private Context context;
    private ShipmentMailItemsView shipmentMailItemsView;

    public ShipmentMailItemsPresenter(Context context, ShipmentMailItemsView shipmentMailItemsView) {
        this.context = context;
        this.shipmentMailItemsView = shipmentMailItemsView;
        mailActionsInteractor = new MailActionsInteractorImp();
        shipmentInteractor = new ShipmentInteractorImp();
    }

    public void removeFromShipment(int mailItemID) {
        shipmentMailItemsView.showProgress(true);
        // The unmark action takes a list of ids, so the single item is wrapped in a one-element
        // list, e.g. 42 becomes [42].
        ArrayList<Integer> id = new ArrayList<>();
        id.add(mailItemID);
        mailActionsInteractor.actionUnmarkForShipment(context, id, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                shipmentMailItemsView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                shipmentMailItemsView.showProgress(false);
                shipmentMailItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                shipmentMailItemsView.showProgress(false);
                shipmentMailItemsView.showToastMessage(R.string.remove_from_shipment_cart_success);
                // After the success toast the view is told to drop the item; the list is not
                // reloaded here.
                shipmentMailItemsView.onItemRemoved();
            }
        });
    }


    /**
     * Takes its own context, which the callbacks below use instead of the field set in the
     * constructor.
     */
    public void shipItems(Context context) {
        shipmentMailItemsView.showProgress(true);
        // Fetches the saved destinations before starting the shipment screen, so that screen opens
        // with them already loaded.
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                shipmentMailItemsView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                shipmentMailItemsView.showProgress(false);
                shipmentMailItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentDestinationsResponse shipmentDestinationsResponse) {
                shipmentMailItemsView.showProgress(false);
                // Null and empty lists both become null, so startShipmentActivity sees null when
                // there are no destinations and never an empty list.
                if (shipmentDestinationsResponse.getShipmentDestinations() == null || shipmentDestinationsResponse.getShipmentDestinations().size() == 0) {
                    shipmentMailItemsView.startShipmentActivity(null);
                } else {
                    shipmentMailItemsView.startShipmentActivity(shipmentDestinationsResponse.getShipmentDestinations());
                }
            }
        });
    }

}
