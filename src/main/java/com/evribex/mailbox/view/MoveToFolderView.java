/*
 * Callbacks for moving items to a folder: folders with a boxed Integer selected id, messages by
 * int or text, progress and refresh indicators, and the moved items.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public interface MoveToFolderView {
    void showFolders(ArrayList<FolderModel> foldersModels, Integer selectedFolderId);

    void showToastMessage(int resource);

    void onItemsMoved(ArrayList<Integer> integers);

    void showProgress(boolean show);

    void showRefreshing(boolean show);

    void showToastMessage(String message);
}
