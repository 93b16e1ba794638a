package com.evribex.mailbox.aftership_sdk.Enums;

/**
 * Requests ConnectionAPI can make. Each carries a fixed number, which a listener switches on to
 * tell the replies apart.
 */
public enum ConnectionAPIMethods {

    /**
     * getTrackingByNumber: GET trackings/{slug}/{tracking_number}; returns a Tracking.
     */
    getTrackingByNumber(2),

    /**
     * detectCouriers: POST couriers/detect; returns the List of Courier that fit the number.
     */
    detectCouriers(8);

    private final int numberMethod;

    ConnectionAPIMethods(int numberMethod) {
        this.numberMethod = numberMethod;
    }

    public int getNumberMethod() {
        return numberMethod;
    }
}
