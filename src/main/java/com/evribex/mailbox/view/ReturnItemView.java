/*
 * Callbacks for returning an item: progress, messages by int or text, and a view refresh.
 */
package com.evribex.mailbox.view;

public interface ReturnItemView {
    void showProgress(boolean show);

    void showToastMessage(int resource);

    void updateView();

    void showToastMessage(String message);
}
