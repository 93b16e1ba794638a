/*
 * Drives the folder-management screen by calling FoldersInteractor and turning each callback into
 * ManageFoldersView updates. Listing shows a refresh indicator and keeps only custom, non-deleted
 * folders. Create, edit and delete map known server error codes to specific toasts and send every
 * other error to the general handler. Deleting a folder, or a "not found" answer to an edit or
 * delete, removes the folder from the view by id, and creating a folder reloads page 1.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.view.ManageFoldersView;

import java.util.ArrayList;

public class ManageFoldersPresenter extends BasePresenter {
    Context context;
    ManageFoldersView foldersView;
    FoldersInteractor foldersInteractor;

    public ManageFoldersPresenter(Context context, ManageFoldersView foldersView) {
        this.context = context;
        this.foldersView = foldersView;
        this.foldersInteractor = new FoldersInteractor();
    }


    /**
     * Filters the response before handing it on. For example, three folders where one is deleted
     * and one is not custom leave one folder, which is passed with the requested page.
     */
    public void getFolders(final int clientId, Integer page) {
        foldersView.showRefreshing(true);
        foldersInteractor.getFolders(context, clientId, page, new OnResponse<FoldersResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showRefreshing(false);
                // The error is forwarded even when it is null; what happens then depends on
                // BasePresenter.
                ManageFoldersPresenter.this.handleGeneralErrorResponse(context, errorResponse);

            }

            @Override
            public void onNext(FoldersResponse response) {
                foldersView.showRefreshing(false);
                ArrayList<FolderModel> folders = new ArrayList<>();
                for (FolderModel folder : response.getFolders()) {
                    if (folder.isCustom() && !folder.isDeleted())
                        folders.add(folder);
                }
                foldersView.showFolders(folders, page);
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showRefreshing(false);
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });

    }

    /**
     * Shows no progress indicator. On success it dismisses the dialog and reloads page 1, passing
     * userId as the client id.
     */
    public void createFolder(final int userId, final String folderName) {
        foldersInteractor.createFolder(context, userId, folderName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error's code is checked; for 165 the create dialog stays open,
                // because it is dismissed only in onNext.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    if (errorResponse.getErrors().get(0).getCode() == 165)//folder name already taken
                        foldersView.showToastMessage(R.string.error_folder_already_exists);
                    else
                        handleGeneralErrorResponse(context, errorResponse);
                }else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(BaseResponse response) {
                foldersView.showToastMessage(R.string.success_create_folder);
                foldersView.hideKeyboard();
                foldersView.dismissCreateFolderDialog();
                getFolders(userId, 1);
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * moveToFolder may be null and is passed through unchanged; index identifies the row that
     * onEditFolderDone updates.
     */
    public void editFolders(final int clientId, final int folderId, Integer moveToFolder, final String folderName, final int index) {
        foldersView.showRefreshing(true);

        foldersInteractor.editFolder(context, clientId, folderId, moveToFolder, folderName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showRefreshing(false);

                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    if (errorResponse.getErrors().get(0).getCode() == 165)//folder name already taken
                        foldersView.showToastMessage(R.string.error_folder_already_exists);
                    else if (errorResponse.getErrors().get(0).getCode() == 132) {
                        foldersView.showToastMessage(R.string.error_folder_not_found);
                        foldersView.hideKeyboard();
                        foldersView.removeFolder(folderId);
                    } else
                        handleGeneralErrorResponse(context, errorResponse);
                }else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(BaseResponse response) {
                //Folder Edited

                foldersView.showRefreshing(false);

                foldersView.hideKeyboard();
                // The row text is updated only when a new name was given.
                if (folderName != null) {
                    foldersView.onEditFolderDone(index, folderName);
                }
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showRefreshing(false);

                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    public void deleteFolders(final int clientId, final int folderId) {
        // Uses a loading dialog rather than the refresh indicator; both success and error 132
        // remove the folder from the view.
        foldersView.showLoadingDialog(true);
        foldersInteractor.deleteFolders(context, clientId, folderId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showLoadingDialog(false);

                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // A folder that still holds items only triggers a toast and stays in the list.
                    if (errorResponse.getErrors().get(0).getCode() == 164)//folder has items
                        foldersView.showToastMessage(R.string.error_folder_has_items);
                    else if (errorResponse.getErrors().get(0).getCode() == 132) {
                        foldersView.showToastMessage(R.string.error_folder_not_found);
                        foldersView.removeFolder(folderId);
                    } else
                        handleGeneralErrorResponse(context, errorResponse);
                }else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(BaseResponse response) {
                foldersView.showLoadingDialog(false);
                foldersView.showToastMessage(R.string.success_folder_delete);
                foldersView.removeFolder(folderId);
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showLoadingDialog(false);
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
