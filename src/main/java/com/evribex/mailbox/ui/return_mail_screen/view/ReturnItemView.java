/*
 * Callbacks a return-mail screen exposes so its presenter can report progress, messages and
 * completion.
 */
package com.evribex.mailbox.ui.return_mail_screen.view;

public interface ReturnItemView {
    void updateView();
    void showToastMessage(int stringID);
    void showToastMessage(String message);
    void showProgress(boolean show);

}
