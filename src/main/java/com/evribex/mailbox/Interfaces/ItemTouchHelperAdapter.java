package com.evribex.mailbox.Interfaces;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called on every step of a drag, with the adapter positions of the two rows swapped.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called once when the drag ends, with where it started and where the row was dropped.
     */
    void onItemDropped(int fromPosition, int toPosition);
}
