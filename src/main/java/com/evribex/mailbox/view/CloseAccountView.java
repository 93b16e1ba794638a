/*
 * Callbacks for closing an account: an int-keyed message and a logout request.
 */
package com.evribex.mailbox.view;

public interface CloseAccountView {
    void showToastMessage(int resource);

    void logout();
}
