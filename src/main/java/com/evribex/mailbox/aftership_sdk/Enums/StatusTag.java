package com.evribex.mailbox.aftership_sdk.Enums;

/**
 * Parsed shipping status of the main tracking status.
 */

public enum StatusTag {

    /**
     * Pending: The initial status received before the courier has picked up the item.
     */
    Pending,

    /**
     * InTransit: The item (shipment) is in the process of being delivered to the recipient.
     */
    InTransit,

    /**
     * OutForDelivery: Item (shipment) is out for delivery or ready for collection.
     */
    OutForDelivery,

    /**
     * AttemptFail: An attempt to deliver the item has failed.
     */
    AttemptFail,

    /**
     * Delivered: The item (shipment) is delivered to the recipient.
     */
    Delivered,

    /**
     * Exception: There was a problem during the delivery of the item other than an attempted fail delivery.
     */
    Exception,

    /**
     * Expired: The shipment has not been updated for a long time.
     */
    Expired,

    /**
     * InfoReceived: Shipment information has been received from the sender but the item has not yet been received for delivery.
     */
    InfoReceived,

}
