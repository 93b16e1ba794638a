/*
 * Callbacks that let this screen open login, toggle loading and show messages.
 */
package com.evribex.mailbox.view;

public interface UnderMaintenanceView {
    void startLoginActivity();

    void showLoadingDialog(boolean shouldShow);

    void showToastMessage(int message);
}
