/*
 * Declares loading one shipment's details and marking a notification as read.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class ShipmentDetailsPresenter extends BasePresenter {
    public abstract void getShipment(int shipmentItemId);
    public abstract void markNotificationAsRead();


}
