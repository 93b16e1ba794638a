package com.evribex.mailbox.Interfaces;

public interface OnItemRecycledListener {
    /**
     * The item shown at position was sent to recycling and leaves the list.
     */
    void onItemRecycled(int position);
}
