/*
 * Callbacks the move-to-folder presenter uses to drive the screen: messages, progress, paged
 * folder lists, the moved-items result, keyboard and dialog control, and returning a selected
 * folder.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public interface MoveToFolderView {
    void showToastMessage(int msgResId);


    void showToastMessage(String msg);

    void showProgress(boolean isLoading);

    void showRefreshing(boolean refreshing);

    /**
     * A page of 1 replaces the list; higher pages append to it.
     */
    void showFolders(ArrayList<FolderModel> response, Integer page);

    void onItemsMoved(ArrayList<Integer> mailIds);

    void hideKeyboard();

    void dismissCreateFolderDialog();

    void selectFolderForAutomation(FolderModel selectedFolder);
}
