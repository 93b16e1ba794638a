package com.evribex.mailbox.Interfaces;

/**
 * Result of switching the session back from a user the original (admin) user had switched into.
 * Callers override only what they need; the others do nothing.
 */
public interface OnSwitchBackUserListener {
    /**
     * The original user's session is restored.
     */
    default void onSwitchBack() {
    }

    /**
     * The original user's session is restored and the screen should load that user's data again.
     * Called right after onSwitchBack.
     */
    default void onSwitchBackUser() {
    }

    /**
     * The switch back could not be made because the device is offline.
     */
    default void onNoInternetConnection() {
    }
}
