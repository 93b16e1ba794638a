/*
 * Display actions for the add-alias screen: show a name error, toggle progress, show a toast from
 * text or a string resource id, and close.
 */
package com.evribex.mailbox.ui.add_user_alias_screen.view;

public interface AddUserAliasView {
    void showNameError(String error);
    void close();
    void showProgress(boolean show);
    void showToastMessage(String message);
    void showToastMessage(int resId);
}
