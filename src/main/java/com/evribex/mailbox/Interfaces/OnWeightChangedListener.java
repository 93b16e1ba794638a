/*
 * Callback contract with a single no-argument method that signals a weight value has changed.
 */
package com.evribex.mailbox.Interfaces;

public interface OnWeightChangedListener {
    void onWeightChanged();
}
