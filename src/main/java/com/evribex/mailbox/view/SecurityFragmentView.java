/*
 * Callbacks for a password change screen: progress, enabling or disabling the save button, and
 * success and error dialogs. It also shows separate errors for the old, new and confirm fields,
 * messages, and a dialog built from three plain strings rather than int ids.
 */
package com.evribex.mailbox.view;

public interface SecurityFragmentView {
    void showProgress(boolean show);

    void activateSaveButton();

    void deactivateSaveButton();

    void showSuccessDialog(int title, int description);

    void showErrorDialog(int title, int description, int button);

    void setErrorToConfirmPasswordField(int messageResource);

    void setErrorToNewPasswordField(int messageResource);

    void setErrorToOldPasswordField(int messageResource);

    void showToastMessage(int resource);

    void showDialog(String title, String error_message, String done);
}
