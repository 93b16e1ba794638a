/*
 * Looks up tracking data in two chained asynchronous ConnectionAPI requests. The first detects
 * couriers for a tracking number; the second fetches the tracking for the first courier's slug.
 * Both requests report to onTaskComplete, which tells them apart by method number. The tracking
 * number is kept in a field between the two steps. If either step returns nothing, the view shows
 * a toast and closes.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import com.evribex.mailbox.R;
import com.evribex.mailbox.aftership_sdk.Classes.AsyncTaskCompleteListener;
import com.evribex.mailbox.aftership_sdk.Classes.ConnectionAPI;
import com.evribex.mailbox.aftership_sdk.Classes.Courier;
import com.evribex.mailbox.aftership_sdk.Classes.Tracking;
import com.evribex.mailbox.aftership_sdk.Enums.ConnectionAPIMethods;
import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentTrackingView;

import java.util.List;

public class ShipmentTrackingPresenter extends BasePresenter implements AsyncTaskCompleteListener<ConnectionAPI> {

    static final String API_KEY = "YOUR_AFTERSHIP_API_KEY";
    ShipmentTrackingView shipmentTrackingView;
    String trackingNumber;

    public ShipmentTrackingPresenter(ShipmentTrackingView shipmentTrackingView) {
        this.shipmentTrackingView = shipmentTrackingView;
    }

    /**
     * Stores the number for use when the courier reply arrives. Calling this again before that
     * reply replaces the stored number.
     */
    public void getShipmentTracking(String trackingNumber){
        shipmentTrackingView.showProgress(true);
        this.trackingNumber = trackingNumber;
        ConnectionAPI connectionAPIDetect = new ConnectionAPI(API_KEY, ConnectionAPIMethods.detectCouriers, this, trackingNumber);
        connectionAPIDetect.execute();
    }

    @Override
    public void onTaskComplete(ConnectionAPI connectionAPI) {
        // Numbers other than 2 and 8 match no case and are ignored.
        switch (connectionAPI.getMethod().getNumberMethod()) {
            // This is the case whose result is a Tracking. A null result closes the view;
            // otherwise the data is shown. The indicator is hidden either way.
            case 2:{
                Tracking tracking = (Tracking) connectionAPI.getReturn();
                if (tracking==null) {
                    shipmentTrackingView.showToastMessage(R.string.error_shipment_tracking_fail);
                    shipmentTrackingView.close();
                } else {
                    shipmentTrackingView.setTrackingData(tracking);
                }
                shipmentTrackingView.showProgress(false);
                break;
            }
            // This is the case whose result is a courier list. Only the first courier is used: it
            // goes to the view, and its slug is set on a new Tracking for the saved number, which
            // starts the second request.
            case 8: {
                List<Courier> couriers = (List<Courier>) connectionAPI.getReturn();
                if (couriers == null|| couriers.size()<=0) {
                    shipmentTrackingView.showToastMessage(R.string.error_shipment_tracking_fail);
                    shipmentTrackingView.close();
                } else {
                    Tracking tracking = new Tracking(trackingNumber);
                    shipmentTrackingView.setCourier(couriers.get(0));
                    tracking.setSlug(couriers.get(0).getSlug());
                    ConnectionAPI connectionAPIGetTracking = new ConnectionAPI(API_KEY, ConnectionAPIMethods.getTrackingByNumber, this, tracking);
                    connectionAPIGetTracking.execute();
                }
                break;
            }
        }
    }

}
