/*
 * Callbacks the presenter uses to drive this screen's progress, messages and navigation.
 */
package com.evribex.mailbox.ui.inactive_user_screen.view;

public interface InactiveUserView {

    void showProgress(boolean show);

    void showToastMessage(int resId);

    void startHomeActivity();

    void startLoginActivity();
}
