package com.evribex.mailbox.Interfaces;

public interface OnItemSelectedListener<T> {
    /**
     * The user picked item from a list.
     */
    void onItemSelectedListener(T item);
}
