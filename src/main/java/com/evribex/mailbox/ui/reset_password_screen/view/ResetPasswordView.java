/*
 * Screen operations the reset-password presenter drives: button state, field errors, progress,
 * dialogs, toasts and navigation to login. The int arguments are string resource ids.
 */
package com.evribex.mailbox.ui.reset_password_screen.view;

public interface ResetPasswordView {
    void activateResetButton();
    void deactivateResetButton();
    void setErrorToPasswordField(int resId);
    void setErrorToConfirmPasswordField(int resId);
    void startLoginActivity();

    void showProgress(boolean isShow);
    void showErrorDialog(int title, int content, int positive);
    void showSuccessDialog(int content, int positive);

    void showToastMessage(int resId);

    void showForceUpdateDialog();
}
