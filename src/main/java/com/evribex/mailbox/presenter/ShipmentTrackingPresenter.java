/*
 * Fetches tracking data for a tracking number in two chained asynchronous requests. The presenter
 * is the completion listener for both requests, so onTaskComplete branches on the finished
 * request's method number. The first request detects couriers for the number. Its result starts
 * the second request, which looks up tracking by number using the first courier's slug. The number
 * is kept in a field between the two steps because the first result does not carry it back.
 */
package com.evribex.mailbox.presenter;

import com.evribex.mailbox.R;
import com.evribex.mailbox.aftership_sdk.Classes.AsyncTaskCompleteListener;
import com.evribex.mailbox.aftership_sdk.Classes.ConnectionAPI;
import com.evribex.mailbox.aftership_sdk.Classes.Courier;
import com.evribex.mailbox.aftership_sdk.Classes.Tracking;
import com.evribex.mailbox.aftership_sdk.Enums.ConnectionAPIMethods;
import com.evribex.mailbox.view.ShipmentTrackingView;

import java.util.List;

public class ShipmentTrackingPresenter extends BasePresenter implements AsyncTaskCompleteListener<ConnectionAPI> {

    ShipmentTrackingView shipmentTrackingView;
    static final String API_KEY = "YOUR_AFTERSHIP_API_KEY";
    /**
     * Set by getShipmentTracking and read when the courier result arrives, so a new call before
     * that result arrives replaces the number used in the second step.
     */
    String trackingNumber;

    public ShipmentTrackingPresenter(ShipmentTrackingView shipmentTrackingView) {
        this.shipmentTrackingView = shipmentTrackingView;
    }

    public void getShipmentTracking(String trackingNumber) {
        shipmentTrackingView.showProgress(true);
        this.trackingNumber = trackingNumber;
        new ConnectionAPI(API_KEY, ConnectionAPIMethods.detectCouriers, this, trackingNumber).execute();
    }

    @Override
    public void onTaskComplete(ConnectionAPI connectionApi) {
        ConnectionAPIMethods trackingNumber = connectionApi.getMethod();
        switch (trackingNumber.getNumberMethod()) {
            // This branch reads the result as a courier list. It shows the first courier and
            // requests tracking with that courier's slug, leaving progress visible until the
            // tracking result hides it. With no couriers, the screen is closed after a failure
            // toast.
            case 8: {
                @SuppressWarnings("unchecked")
                List<Courier> couriers = (List<Courier>) connectionApi.getReturn();
                if (couriers != null && couriers.size() > 0) {
                    Tracking tracking = new Tracking(this.trackingNumber);
                    shipmentTrackingView.setCourier(couriers.get(0));
                    tracking.setSlug(couriers.get(0).getSlug());
                    new ConnectionAPI(API_KEY, ConnectionAPIMethods.getTrackingByNumber, this, tracking).execute();
                } else {
                    shipmentTrackingView.showToastMessage(R.string.error_shipment_tracking_fail);
                    shipmentTrackingView.close();
                }
            }
            break;
            // This branch reads the result as a Tracking object. A null result closes the screen,
            // a non-null one is shown, and progress is hidden in both cases.
            case 2: {
                Tracking tracking = (Tracking) connectionApi.getReturn();
                if (tracking == null) {
                    shipmentTrackingView.showToastMessage(R.string.error_shipment_tracking_fail);
                    shipmentTrackingView.close();
                } else {
                    shipmentTrackingView.setTrackingData(tracking);
                }
                shipmentTrackingView.showProgress(false);
            }
        }
    }

}
