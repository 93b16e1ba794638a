/*
 * Callbacks for a notification settings screen: int-keyed messages and a progress toggle.
 */
package com.evribex.mailbox.view;

public interface EmailNotificationsView {
    void showToastMessage(int resource);

    void showProgress(boolean show);
}
