package com.evribex.mailbox.Interfaces;

/**
 * Marker for a listener of long presses on mail rows. The adapters only hold it; long presses
 * start selection in the adapter itself and are reported through ItemsSelectionListener.
 */
public interface OnItemLongPressListener {
}
