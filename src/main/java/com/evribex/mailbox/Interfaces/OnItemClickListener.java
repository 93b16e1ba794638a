package com.evribex.mailbox.Interfaces;

public interface OnItemClickListener {
    /**
     * The row at position was clicked. Returns true when the click was consumed by the listener,
     * e.g. to toggle a selection, and false when the row should do its own click handling.
     */
    boolean onItemClickListener(int position);
}
