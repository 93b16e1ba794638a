package com.evribex.mailbox.Interfaces;

/**
 * Unread and unseen marks shown by the host of the mail list pages.
 */
public interface OnUnreadItemsListener {
    /**
     * itemsCount unread items were read.
     */
    void decreaseUnreadCount(int itemsCount);

    /**
     * The tab at position has items the user has not seen yet.
     */
    void showUnseenIndicator(int position);
}
