/*
 * Loads a single shipment item for a details screen. The progress indicator is shown before the
 * request, and each of the three interactor callbacks hides it again. A successful response hands
 * its shipment item to the view. A server error goes to the shared BasePresenter handler, and a
 * lost connection shows a toast.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractor;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.view.ShipmentDetailsView;

public class ShipmentDetailsPresenter extends BasePresenter {

    /**
     * Created in the constructor as a ShipmentItemsInteractorImp, so callers cannot supply their
     * own interactor.
     */
    ShipmentItemsInteractor shipmentItemsInteractor;
    ShipmentDetailsView shipmentDetailsView;
    Context context;

    public ShipmentDetailsPresenter(Context context, ShipmentDetailsView shipmentDetailsView) {
        this.context = context;
        this.shipmentDetailsView = shipmentDetailsView;
        this.shipmentItemsInteractor = new ShipmentItemsInteractorImp();
    }

    public void getShipment(int shipmentItemId) {
        shipmentDetailsView.showProgress(true);
        // The callback runs later, so getShipment returns at once; until one of the three
        // callbacks hides it, progress stays visible.
        shipmentItemsInteractor.getShipment(context, shipmentItemId, new OnResponse<ShipmentItemResponse>() {
            @Override
            public void onNext(ShipmentItemResponse response) {
                shipmentDetailsView.showProgress(false);
                shipmentDetailsView.setShipmentItem(response.getShipmentItem());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                shipmentDetailsView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                shipmentDetailsView.showProgress(false);
                shipmentDetailsView.showToast(R.string.error_no_internet_connection);
            }
        });
    }

}
