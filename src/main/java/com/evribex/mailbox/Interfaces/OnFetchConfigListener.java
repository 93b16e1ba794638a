package com.evribex.mailbox.Interfaces;

public interface OnFetchConfigListener {
    /**
     * Called once a remote config fetch has finished; changed is true only when the base URL
     * changed and the client was rebuilt.
     */
    void onComplete(boolean changed);
}
