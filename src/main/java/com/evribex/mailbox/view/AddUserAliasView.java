/*
 * Callbacks for an alias form: it shows messages by int or text, toggles progress, shows a name
 * error, and closes.
 */
package com.evribex.mailbox.view;

public interface AddUserAliasView {
    void showToastMessage(int resource);

    void showToastMessage(String message);

    void showProgress(boolean show);

    void showNameError(String fullError);

    void close();
}
