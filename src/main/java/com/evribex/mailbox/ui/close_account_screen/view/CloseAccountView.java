/*
 * Callbacks the close-account presenter uses to show messages and end the session.
 */
package com.evribex.mailbox.ui.close_account_screen.view;

public interface CloseAccountView {
    void showToastMessage(int messageId);
    void logout();
}
