package com.evribex.mailbox.Interfaces;

/**
 * Told by a list page when its content was refreshed, so the host's tabs can show it.
 */
public interface OnItemsUpdatedListener {
    /**
     * time is the text to show for when the list was last updated.
     */
    void setItemsUpdatedListener(String time);

    /**
     * The list shown in the tab at position now holds count items.
     */
    void setTabCount(int position, int count);
}
