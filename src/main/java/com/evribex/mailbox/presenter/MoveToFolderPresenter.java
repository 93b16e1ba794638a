/*
 * Drives a screen that lists the folders that mail items can be moved into, and then performs the
 * move. getFolders loads folders through FoldersInteractor, filters them, and hands the resulting
 * page to MoveToFolderView. moveToFolder sends the chosen folder's id and the item ids through
 * MailActionsInteractor. Each callback first turns off its own indicator (refreshing for folder
 * loads, progress for moves) and then reports results, errors or a lost connection to the view.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.view.MoveToFolderView;

import java.util.ArrayList;

public class MoveToFolderPresenter extends BasePresenter{

    Context context;
    FoldersInteractor foldersInteractor;
    MoveToFolderView moveToFolderView;
    MailActionsInteractor mailActionsInteractor;
    /**
     * Folder id that is removed from every loaded folder list; it is set once in the constructor
     * and never changed here.
     */
    int filterFolderId;

    public MoveToFolderPresenter(Context context, MoveToFolderView moveToFolderView,int filterFolderId) {
        this.context = context;
        this.moveToFolderView = moveToFolderView;
        this.filterFolderId = filterFolderId;
        foldersInteractor = new FoldersInteractor();
        mailActionsInteractor = new MailActionsInteractorImp();
    }

    /**
     * page is final so that onNext can pass the same value back to showFolders together with the
     * filtered list, while id is only forwarded to the interactor.
     */
    public void getFolders(int id, final Integer page){
        moveToFolderView.showRefreshing(true);
        foldersInteractor.getFolders(context,id,page,new OnResponse<FoldersResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                moveToFolderView.showRefreshing(false);
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                moveToFolderView.showRefreshing(false);
                moveToFolderView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(FoldersResponse response) {
                moveToFolderView.showRefreshing(false);

                ArrayList<FolderModel> folders = new ArrayList<>();

                for(FolderModel model:response.getFolders()){
                    // Keeps a folder only if it is visible, not deleted and not filterFolderId.
                    // For example, loaded ids 3, 5 and 7 with filterFolderId 5, where 7 is marked
                    // deleted, leave just 3.
                    if(model.isVisible() && (!model.isDeleted()) &&
                            model.getId() != filterFolderId)
                        folders.add(model);
                }

                // The list can be empty when every folder was filtered out; the view still
                // receives it along with the page.
                moveToFolderView.showFolders(folders,page);
            }
        });
    }

    /**
     * folder is final because the success callback uses its name in the message; only
     * folder.getId() goes into the request.
     */
    public void moveToFolder(final FolderModel folder,ArrayList<Integer> mailItemsIds){
        moveToFolderView.showProgress(true);
        mailActionsInteractor.actionMoveToFolder(context,folder.getId(),mailItemsIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                moveToFolderView.showProgress(false);
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                moveToFolderView.showProgress(false);
                moveToFolderView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                moveToFolderView.showProgress(false);
                // The count in the message is the size of response.getData(), not of mailItemsIds.
                // For example, sending 4 ids and getting 3 entries back shows 3 with the folder
                // name.
                moveToFolderView.showToastMessage(context.getString(R.string.move_to_folder_success_message,response.getData().size(),folder.getFolderName()));
                // The same response data is handed to the view after the message.
                moveToFolderView.onItemsMoved(response.getData());
            }
        });
    }
}
