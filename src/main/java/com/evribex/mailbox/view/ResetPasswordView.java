/*
 * Callbacks for password reset: progress, enabling or disabling the reset button, success and
 * error dialogs, messages, errors on the password and confirm fields, and a forced-update dialog.
 */
package com.evribex.mailbox.view;

public interface ResetPasswordView {
    void showProgress(boolean show);

    void activateResetButton();

    void deactivateResetButton();

    void showSuccessDialog(int title, int description);

    void showErrorDialog(int title, int description, int button);

    void showToastMessage(int resource);

    void setErrorToPasswordField(int messageResource);

    void setErrorToConfirmPasswordField(int messageResource);

    void showForceUpdateDialog();
}
