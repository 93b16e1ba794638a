/*
 * Callbacks for folder management: it shows folders with a selected index, messages, and loading
 * and refresh indicators. It removes a folder by id, applies a rename at a position, dismisses the
 * create dialog, and hides the keyboard.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public interface ManageFoldersView {
    void showFolders(ArrayList<FolderModel> foldersModelArrayList, int selected);

    void showToastMessage(int resource);

    void showLoadingDialog(boolean show);

    void showRefreshing(boolean show);

    void removeFolder(int folderId);

    void onEditFolderDone(int position, String newName);

    void dismissCreateFolderDialog();

    void hideKeyboard();
}
