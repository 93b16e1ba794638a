/*
 * Callback contract for a tracking screen: it toggles progress, receives Tracking and Courier
 * objects, shows a message chosen by an int, and closes.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.aftership_sdk.Classes.Courier;
import com.evribex.mailbox.aftership_sdk.Classes.Tracking;

public interface ShipmentTrackingView {
    void showProgress(boolean show);

    void setTrackingData(Tracking tracking);

    void showToastMessage(int resource);

    void setCourier(Courier courier);

    void close();
}
