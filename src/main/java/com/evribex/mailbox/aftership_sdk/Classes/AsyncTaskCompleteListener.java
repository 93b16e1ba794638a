package com.evribex.mailbox.aftership_sdk.Classes;

/**
 * Called on the main thread when a background request has finished.
 */
public interface AsyncTaskCompleteListener<T> {
    void onTaskComplete(T result);
}
