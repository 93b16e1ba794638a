package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.model.FolderModel;

/**
 * Actions on the rows of the manage folders list.
 */
public interface OnFolderActionListener {
    /**
     * The row being added for a new folder was dismissed.
     */
    void cancelNewFolder();

    void editFolderName(FolderModel folder, String newName, int position);

    /**
     * isVisible tells whether the folder is shown in the folders menu.
     */
    void editFolderVisibility(FolderModel folder, boolean isVisible);

    void deleteFolder(FolderModel folder);
}
