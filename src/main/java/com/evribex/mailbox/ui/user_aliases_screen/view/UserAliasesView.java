/*
 * Callbacks the alias presenter uses to show a page of aliases, toasts and the progress indicator.
 */
package com.evribex.mailbox.ui.user_aliases_screen.view;

import com.evribex.mailbox.model.model.UserAliasesModel;

import java.util.ArrayList;

public interface UserAliasesView {

    /**
     * A page of 1 or less means the list is replaced, and higher pages are appended.
     */
    void showUsers(ArrayList<UserAliasesModel> userAliasesModels, int page);

    void showToastMessage(int errorMessage);

    void showToastMessage(String message);

    void showProgress(boolean b);

}
