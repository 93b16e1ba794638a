package com.evribex.mailbox.Interfaces;

/**
 * Tells a mail list page that the selection action mode of its host started or ended.
 */
public interface ActionModeListener {
    void onCreateActionMode();

    void onDestroyActionMode();
}
