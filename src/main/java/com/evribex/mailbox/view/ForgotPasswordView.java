/*
 * Callbacks for password recovery: progress, success and error dialogs built from int ids,
 * messages, and a forced-update dialog.
 */
package com.evribex.mailbox.view;

public interface ForgotPasswordView {
    void showProgress(boolean show);

    void showSuccessDialog(int title, int message);

    void showErrorDialog(int title, int message, int button);

    void showToastMessage(int resource);

    void showForceUpdateDialog();
}
