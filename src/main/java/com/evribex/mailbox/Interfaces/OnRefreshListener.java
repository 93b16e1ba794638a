package com.evribex.mailbox.Interfaces;

public interface OnRefreshListener {
    /**
     * The list in the tab at position was refreshed by a swipe, so the other tabs can reload too.
     */
    void OnSwipeToRefreshListener(int position);
}
