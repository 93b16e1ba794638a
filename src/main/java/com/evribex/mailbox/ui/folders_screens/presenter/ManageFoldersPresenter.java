/*
 * Declares the folder-management presenter contract: paged folder loading, plus create, edit (with
 * optional parent id and name, and a list index) and delete, all keyed by user id.
 */
package com.evribex.mailbox.ui.folders_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class ManageFoldersPresenter extends BasePresenter {

    public abstract void getFolders(int userId, Integer page);

    public abstract void createFolder(int userId, String folderName);

    public abstract void editFolders(int userId, int folderId, Integer parentId, String folderName, int index);

    public abstract void deleteFolders(int userId, int id);

}
