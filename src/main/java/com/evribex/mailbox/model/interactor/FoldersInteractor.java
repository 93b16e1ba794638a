/*
 * Declares folder operations: creating, listing, editing and deleting folders, and fetching folder
 * counts. Each operation answers through an OnResponse listener.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CreateFolderResponse;
import com.evribex.mailbox.model.response.FoldersCountResponse;
import com.evribex.mailbox.model.response.FoldersResponse;

public abstract class FoldersInteractor {

    public abstract void createFolder(final Context context, int addressId, String name, final OnResponse<CreateFolderResponse> listener);

    /**
     * Integer parameters, unlike int ones, accept null.
     */
    public abstract void getFolders(final Context context, int addressId, Integer type, final OnResponse<FoldersResponse> listener);

    public abstract void deleteFolders(final Context context, int addressId, int folderId, final OnResponse<BaseResponse> listener);

    /**
     * sourceFolderId is an optional Integer passed alongside the folder being edited and its new
     * name.
     */
    public abstract void editFolder(final Context context, int addressId, int folderId, Integer sourceFolderId, String name, final OnResponse<BaseResponse> listener);

    /**
     * Takes four nullable Integer criteria and returns counts in a FoldersCountResponse.
     */
    public abstract void getFoldersCount(final Context context, final Integer scanned, final Integer state, final Integer folderId, final Integer color, final OnResponse<FoldersCountResponse> listener);
}
