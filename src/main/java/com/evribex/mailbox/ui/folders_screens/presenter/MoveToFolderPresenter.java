/*
 * Declares the folder-picker presenter contract: loading a page of folders, moving item ids into a
 * folder, and creating a folder with follow-up ids and a selectFolder flag.
 */
package com.evribex.mailbox.ui.folders_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public abstract class MoveToFolderPresenter extends BasePresenter {

    public abstract void getFolders(int userId, Integer page);

    public abstract void moveToFolder(FolderModel folderModel, ArrayList<Integer> ids);

    public abstract void createFolder(int userId, String folderName, ArrayList<Integer> ids, Boolean selectFolder);
}
