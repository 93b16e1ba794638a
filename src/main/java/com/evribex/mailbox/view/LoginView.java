/*
 * Callbacks for login: progress, opening the mail list or password recovery, a prefilled user
 * name, an error dialog, and enabling or disabling the login button.
 */
package com.evribex.mailbox.view;

public interface LoginView {
    void showProgress(boolean show);

    void startAllMailsActivity();

    void showToastMessage(int resource);

    void setUserName(String email);

    void startForgotPasswordActivity();

    void showErrorDialog(int title, int description, int button, boolean is_custom_title);

    void activateLoginButton();

    void deactivateLoginButton();
}
