/*
 * Loads one shipment for the details screen and, separately, marks a notification as read in the
 * background. getShipment shows progress, calls the interactor and reports to the view, while
 * markNotificationAsRead reads a stored notification id and hands the work to WorkManager instead
 * of calling an interactor.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractor;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.service.MarkNotificationAsReadWorker;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsView;

public class ShipmentDetailsPresenterImp extends ShipmentDetailsPresenter {

    ShipmentItemsInteractor shipmentItemsInteractor;
    ShipmentDetailsView shipmentDetailsView;
    Context context;

    public  ShipmentDetailsPresenterImp(Context context, ShipmentDetailsView shipmentDetailsView){
        this.context = context;
        this.shipmentDetailsView = shipmentDetailsView;
        shipmentItemsInteractor = new ShipmentItemsInteractorImp();
    }
    @Override
    public void getShipment(int shipmentItemId) {
        // Each callback hides the indicator first, so it is off whichever way the request ends.
        shipmentDetailsView.showProgress(true);
        shipmentItemsInteractor.getShipment(context, shipmentItemId, new OnResponse<ShipmentItemResponse>() {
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

            @Override
            public void onNext(ShipmentItemResponse shipmentItemResponse) {
                shipmentDetailsView.showProgress(false);
                shipmentDetailsView.setShipmentItem(shipmentItemResponse.getShipmentItem());
            }
        });
    }

    @Override
    public void markNotificationAsRead() {
        // The id is read from shared preferences under mark_notification_id; 0 is the default and
        // means none is stored, so nothing is enqueued.
        int notification_id = SharedPreferencesManager.instance.getPreferenceInt("mark_notification_id", 0);
        if (notification_id == 0){
            return;
        }
        // The id reaches the worker as input data under the key notification_id.
        Data data = new Data.Builder()
                .putInt("notification_id", notification_id)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MarkNotificationAsReadWorker.class)
                .setInputData(data)
                .build();
        // Enqueued through WorkManager, so the request does not depend on this screen staying
        // open; this method returns without waiting for a result.
        WorkManager.getInstance(context).enqueue(workRequest);

    }
}
