package com.evribex.mailbox.Interfaces;

/**
 * Edits made in a row of the customs declaration list.
 */
public interface OnCustomItemChangedListener {
    /**
     * The weight of some row changed; the listener sums the weights again itself.
     */
    void onWeightChanged();

    /**
     * The description of the row at position was edited.
     */
    void onDescriptionChanged(String description, int position);
}
