/*
 * Lets the user pick a destination folder for a set of item ids and move them there, or create a
 * new folder from the same screen. getFolders lists visible, non-deleted folders, leaving out the
 * one whose id was given as filterFolderId at construction. moveToFolder sends the ids through the
 * mail-actions interactor. createFolder, on success, either chains straight into moveToFolder with
 * the new folder or hands that folder to the view, depending on its selectFolder flag.
 */
package com.evribex.mailbox.ui.folders_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.interactor.FoldersInteractorImp;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.CreateFolderResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.ui.folders_screens.view.MoveToFolderView;

import java.util.ArrayList;

public class MoveToFolderPresenterImp extends MoveToFolderPresenter {

    Context context;
    MoveToFolderView moveToFolderView;
    FoldersInteractor foldersInteractor;
    MailActionsInteractor mailActionsInteractor;
    /**
     * Folder id that getFolders leaves out of the list; it is fixed for this presenter's lifetime.
     */
    int filterFolderId;

    public MoveToFolderPresenterImp(Context context, MoveToFolderView moveToFolderView, int filterFolderId) {
        this.context = context;
        this.moveToFolderView = moveToFolderView;
        this.filterFolderId = filterFolderId;
        foldersInteractor = new FoldersInteractorImp();
        mailActionsInteractor = new MailActionsInteractorImp();
    }

    @Override
    public void getFolders(int userId, Integer page) {
        moveToFolderView.showRefreshing(true);
        foldersInteractor.getFolders(context, userId, page, new OnResponse<FoldersResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                moveToFolderView.showRefreshing(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                moveToFolderView.showRefreshing(false);
                moveToFolderView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(FoldersResponse foldersResponse) {
                moveToFolderView.showRefreshing(false);
                ArrayList<FolderModel> customFolders = new ArrayList<>();
                for (FolderModel models : foldersResponse.getFolders()) {
                    // Visibility decides here rather than isCustom, so non-custom folders pass as
                    // long as they are visible; with filterFolderId 7, a visible folder with id 7
                    // is still skipped.
                    if (models.isVisible() && !models.isDeleted() && models.getId() != filterFolderId)
                        customFolders.add(models);
                }

                moveToFolderView.showFolders(customFolders, page);
            }
        });
    }

    @Override
    public void moveToFolder(FolderModel folderModel, ArrayList<Integer> ids) {
        moveToFolderView.showProgress(true);
        // Only the folder's id goes into the request; its name is read later for the success
        // message.
        mailActionsInteractor.actionMoveToFolder(context, folderModel.getId(), ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                moveToFolderView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                moveToFolderView.showProgress(false);
                moveToFolderView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                moveToFolderView.showProgress(false);
                // The count in the message is the size of the returned data, not of ids: three
                // returned entries moved into a folder named Work produce a message built from 3
                // and Work.
                moveToFolderView.showToastMessage(context.getString(R.string.move_to_folder_success_message, actionsResponse.getData().size(), folderModel.getFolderName()));
                // The view is told about the returned data rather than the ids that were sent.
                moveToFolderView.onItemsMoved(actionsResponse.getData());
            }
        });
    }

    @Override
    public void createFolder(int userId, String folderName, ArrayList<Integer> ids, Boolean selectFolder) {
        // No progress indicator is shown for creation, so none of these callbacks clears one.
        foldersInteractor.createFolder(context, userId, folderName, new OnResponse<CreateFolderResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // 165: folder already exists
                    if (errorResponse.getErrors().get(0).getCode() == 165)
                        moveToFolderView.showToastMessage(R.string.error_folder_already_exists);
                    else
                        handleGeneralErrorResponse(context, errorResponse);
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                moveToFolderView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(CreateFolderResponse response) {
                moveToFolderView.showToastMessage(R.string.success_create_folder);
                moveToFolderView.hideKeyboard();
                moveToFolderView.dismissCreateFolderDialog();

                // Only the id and name are copied from the created folder into a fresh model, and
                // those are the two fields moveToFolder and its success message read.
                FolderModel folder = new FolderModel();
                folder.setId(response.getFolder().getId());
                folder.setFolderName(response.getFolder().getFolderName());

                // selectFolder is unboxed here, so it must not be null; false moves ids into the
                // new folder right away, while true only passes the folder to the view and sends
                // no move request.
                if (!selectFolder)
                    moveToFolder(folder, ids);
                else
                    moveToFolderView.selectFolderForAutomation(folder);
            }
        });
    }
}
