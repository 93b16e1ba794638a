/*
 * Callbacks the folder-management presenter uses to update the screen: paged results, removals,
 * renames, messages, progress, keyboard and dialog control.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public interface ManageFoldersView {

    /**
     * A page of 1 replaces the shown list; higher pages append to it.
     */
    void showFolders(ArrayList<FolderModel> folder, int page);
    void removeFolder(int position);
    void onEditFolderDone(int position,String name);
    void showToastMessage(int msgResId);
    void showLoadingDialog(boolean isLoading);
    void showRefreshing(boolean refreshing);
    void hideKeyboard();
    void dismissCreateFolderDialog();
}
