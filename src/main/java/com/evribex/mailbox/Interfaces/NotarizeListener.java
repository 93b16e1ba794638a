package com.evribex.mailbox.Interfaces;

/**
 * The user's choice of how the generated USPS form is notarized.
 */
public interface NotarizeListener {
    void onOnlineNotarize();

    void onLocalNotarize();
}
