package com.evribex.mailbox.Interfaces;

/**
 * Lets a fragment change the title shown by its host's toolbar.
 */
public interface OnChangeTitleListener {
    void changeTitle(String title);
}
