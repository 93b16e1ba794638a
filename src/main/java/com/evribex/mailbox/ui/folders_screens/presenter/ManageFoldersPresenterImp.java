/*
 * Drives the folder-management screen by calling the folders interactor with the stored context
 * and reacting in anonymous OnResponse callbacks. getFolders, editFolders and deleteFolders first
 * switch on a busy indicator, and each of their callback branches switches it off again.
 * getFolders filters the server list before display, and createFolder reloads the first page after
 * success. editFolders and deleteFolders instead patch the shown list by folder id or row index
 * rather than reloading it.
 */
package com.evribex.mailbox.ui.folders_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.interactor.FoldersInteractorImp;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CreateFolderResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.ui.folders_screens.view.ManageFoldersView;

import java.util.ArrayList;

public class ManageFoldersPresenterImp extends ManageFoldersPresenter {

    /**
     * Used both for the interactor requests and for the general error handler.
     */
    Context context;
    ManageFoldersView foldersView;
    FoldersInteractor foldersInteractor;

    public ManageFoldersPresenterImp(Context context, ManageFoldersView foldersView) {
        this.context = context;
        this.foldersView = foldersView;
        // Built here rather than passed in, so each presenter instance works with its own
        // FoldersInteractorImp.
        foldersInteractor = new FoldersInteractorImp();
    }

    @Override
    public void getFolders(int userId, Integer page) {
        // Every callback branch below turns this off, so each finished request clears the
        // indicator.
        foldersView.showRefreshing(true);
        foldersInteractor.getFolders(context, userId, page, new OnResponse<FoldersResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showRefreshing(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showRefreshing(false);
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(FoldersResponse foldersResponse) {
                foldersView.showRefreshing(false);
                // Keeps only folders that are custom and not deleted: a response holding a custom
                // folder, a deleted custom folder and a non-custom folder yields a one-element
                // list.
                ArrayList<FolderModel> customFolders = new ArrayList<>();
                for (FolderModel models : foldersResponse.getFolders()) {
                    if (models.isCustom() && !models.isDeleted())
                        customFolders.add(models);
                }

                // The requested page is handed back unchanged with the list, including when it is
                // null.
                foldersView.showFolders(customFolders, page);
            }
        });
    }

    @Override
    public void createFolder(int userId, String folderName) {
        // Unlike the other requests, no indicator is shown here, so none of these callbacks has
        // one to clear.
        foldersInteractor.createFolder(context, userId, folderName, new OnResponse<CreateFolderResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error's code is checked; a null response, a null error list or an
                // empty one all fall through to the general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // 165: folder already exists
                    if (errorResponse.getErrors().get(0).getCode() == 165)
                        foldersView.showToastMessage(R.string.error_folder_already_exists);
                    else
                        handleGeneralErrorResponse(context, errorResponse);
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(CreateFolderResponse response) {
                foldersView.showToastMessage(R.string.success_create_folder);
                foldersView.hideKeyboard();
                foldersView.dismissCreateFolderDialog();
                // Reloads from page 1 so the new folder appears; because this reuses getFolders,
                // the refresh indicator comes on until that second request ends.
                getFolders(userId, 1);
            }
        });
    }

    @Override
    public void editFolders(int userId, int folderId, Integer parentId, String folderName, int index) {
        // parentId and folderName go to the request as given and may be null, while index is used
        // only to update the view after success.
        foldersView.showRefreshing(true);
        foldersInteractor.editFolder(context, userId, folderId, parentId, folderName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showRefreshing(false);
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // 165: folder already exists, 132: folder not found
                    if (errorResponse.getErrors().get(0).getCode() == 165)
                        foldersView.showToastMessage(R.string.error_folder_already_exists);
                    else if (errorResponse.getErrors().get(0).getCode() == 132) {
                        foldersView.showToastMessage(R.string.error_folder_not_found);
                        foldersView.hideKeyboard();
                        // The server no longer has this folder, so it is dropped from the shown
                        // list by id.
                        foldersView.removeFolder(folderId);
                    } else
                        handleGeneralErrorResponse(context, errorResponse);
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showRefreshing(false);
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                foldersView.showRefreshing(false);
                foldersView.hideKeyboard();
                // With a null name, such as an edit that only passes a parentId, the row text is
                // left as it is, and only the indicator and keyboard are cleared.
                if (folderName != null) {
                    foldersView.onEditFolderDone(index, folderName);
                }
            }
        });
    }

    @Override
    public void deleteFolders(int userId, int folderId) {
        // Delete uses a loading dialog instead of the refresh indicator, and every callback branch
        // closes it.
        foldersView.showLoadingDialog(true);
        foldersInteractor.deleteFolders(context, userId, folderId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                foldersView.showLoadingDialog(false);
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // 164: folder still has items, 132: folder not found
                    if (errorResponse.getErrors().get(0).getCode() == 164)
                        foldersView.showToastMessage(R.string.error_folder_has_items);
                    else if (errorResponse.getErrors().get(0).getCode() == 132) {
                        foldersView.showToastMessage(R.string.error_folder_not_found);
                        // A folder the server cannot find is removed locally just as a successful
                        // delete would remove it, but without the success message.
                        foldersView.removeFolder(folderId);
                    } else
                        handleGeneralErrorResponse(context, errorResponse);
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                foldersView.showLoadingDialog(false);
                foldersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                foldersView.showLoadingDialog(false);
                foldersView.showToastMessage(R.string.success_folder_delete);
                // The list is updated locally by id instead of calling getFolders again.
                foldersView.removeFolder(folderId);
            }
        });
    }
}
