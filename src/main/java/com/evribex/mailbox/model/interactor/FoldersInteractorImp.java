/*
 * Performs folder requests in the same pattern as the other interactors: an offline check that
 * ends in onNoInternetConnection, then a NetworkManager call run on a new thread. The result
 * reaches a BaseObserver on the main thread. Each observer holds a retry lambda that calls the
 * same method with the same arguments after a token refresh.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CreateFolderResponse;
import com.evribex.mailbox.model.response.FoldersCountResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoldersInteractorImp extends FoldersInteractor {

    /**
     * Overrides getFolders(addressId, type) by position. The first int, named type here, and the
     * nullable Integer, named folderId here, go unchanged to NetworkManager.getFolders in that
     * order.
     */
    @Override
    public void getFolders(final Context context, final int type, final Integer folderId, final OnResponse<FoldersResponse> listener) {

        // When offline, onNoInternetConnection is the only callback and no request is made.
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getFolders(context, type, folderId, listener));

            NetworkManager.getInstance(context)
                    .getFolders(type, folderId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    /**
     * The int named type fills the abstract's addressId slot and is sent first, with the folder
     * name second.
     */
    @Override
    public void createFolder(final Context context, final int type, final String name, final OnResponse<CreateFolderResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> createFolder(context, type, name, listener));

            NetworkManager.getInstance(context)
                    .createFolder(type, name)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void deleteFolders(final Context context, final int type, final int folderId, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> deleteFolders(context, type, folderId, listener));

            // Goes to NetworkManager.deleteFolder with a single folder id.
            NetworkManager.getInstance(context)
                    .deleteFolder(type, folderId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void editFolder(final Context context, final int type, final int folderId, final Integer sourceFolderId, final String name, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // sourceFolderId and name are passed on as given, including null, and the retry
            // resends them unchanged.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> editFolder(context, type, folderId, sourceFolderId, name, listener));

            NetworkManager.getInstance(context)
                    .editFolder(type, folderId, sourceFolderId, name)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    /**
     * All four criteria are boxed Integers and reach NetworkManager.getFoldersCount in the same
     * order, nulls included.
     */
    @Override
    public void getFoldersCount(final Context context, final Integer scanned, final Integer state, final Integer folderId, final Integer color, final OnResponse<FoldersCountResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getFoldersCount(context, scanned, state, folderId, color, listener));

            NetworkManager.getInstance(context)
                    .getFoldersCount(scanned, state, folderId, color)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }
}
