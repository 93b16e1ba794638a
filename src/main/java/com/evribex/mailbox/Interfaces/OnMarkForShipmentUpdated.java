package com.evribex.mailbox.Interfaces;

/**
 * Told when items were marked for or unmarked from shipment, so the shipment count can be
 * loaded again.
 */
public interface OnMarkForShipmentUpdated {
    void OnMarkForShipmentUpdated();
}
