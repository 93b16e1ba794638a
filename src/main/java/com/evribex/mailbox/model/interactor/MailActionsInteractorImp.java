/*
 * Sends actions on mail items, such as opening, recycling, shredding, restoring or deleting them,
 * along with their cancellations, to the server through the NetworkManager singleton, and reports
 * each result to an OnResponse listener. Every method checks connectivity first and, when offline,
 * returns through onNoInternetConnection without making a request. Otherwise it builds an observer
 * from BaseObserver and hands it a callback that reruns the same method with the same arguments.
 * The request then runs on a new thread, and results arrive on the Android main thread. Restore
 * and permanent delete split the ids into batches of 20 and zip the replies into one response,
 * while downloadMailItem uses its own observer that handles token expiry itself.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so every call is independent and several requests may be in flight at once; all
 * state lives in the arguments captured by each call's observer and retry callback.
 */
public class MailActionsInteractorImp extends MailActionsInteractor {
    @Override
    public void actionOpen(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        // Checked before anything is built, so an offline call makes no request and the listener
        // gets only onNoInternetConnection; the same guard opens every method here, and a rerun
        // through the retry callback passes through it again.
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        // The lambda reruns this whole method with the captured arguments, connectivity check
        // included; idList is captured by reference, so a rerun sends whatever the list holds at
        // that time rather than a snapshot.
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionOpen(context, idList, listener));
        // subscribeOn puts the request on a fresh thread so the caller is not blocked, and
        // observeOn moves the observer's callbacks onto the Android main thread.
        NetworkManager.getInstance(context).openItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Same flow as actionOpen with only the NetworkManager call changed, so a change to threading
     * or to the offline guard has to be repeated in each of these near-identical methods.
     */
    @Override
    public void actionPickup(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionPickup(context, idList, listener));
        NetworkManager.getInstance(context).pickupItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionCancelPickup(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionCancelPickup(context, idList, listener));
        NetworkManager.getInstance(context).cancelPickupOpenItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionRecycle(final Context context, final ArrayList<Integer> idList, final int recyclingOptionId, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionRecycle(context, idList, recyclingOptionId, listener));
        NetworkManager.getInstance(context).recycleItems(idList, recyclingOptionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionShred(final Context context, final ArrayList<Integer> idList, final int shreddingOptionId, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        // shreddingOptionId travels with the id list to shredItems and into the retry callback; as
        // with recycling, no check on its value happens here.
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionShred(context, idList, shreddingOptionId, listener));
        NetworkManager.getInstance(context).shredItems(idList, shreddingOptionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionCancelOpen(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionCancelOpen(context, idList, listener));
        NetworkManager.getInstance(context).cancelOpenItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Cancelling needs only the ids; unlike actionRecycle, no recycling option is passed.
     */
    @Override
    public void actionCancelRecycle(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionCancelRecycle(context, idList, listener));
        NetworkManager.getInstance(context).cancelRecycleItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Takes only the ids, with no shredding option.
     */
    @Override
    public void actionCancelShred(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionCancelShred(context, idList, listener));
        NetworkManager.getInstance(context).cancelShredItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Unlike the other item actions, rescan takes a single RescanItemsModel instead of an id list,
     * and the retry callback resends that same object, so any fields changed on it in the meantime
     * go out with the rerun.
     */
    @Override
    public void actionRescan(final Context context, final RescanItemsModel request, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionRescan(context, request, listener));
        NetworkManager.getInstance(context).rescanItems(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Cancelling a rescan takes a plain id list rather than a RescanItemsModel.
     */
    @Override
    public void actionCancelRescan(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionCancelRescan(context, idList, listener));
        NetworkManager.getInstance(context).cancelRescanItems(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Sent as one request, whatever the list length, unlike actionDeletePermanently, which splits
     * the ids into batches of 20.
     */
    @Override
    public void actionDeleteDigitalCopy(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionDeleteDigitalCopy(context, idList, listener));
        NetworkManager.getInstance(context).deleteDigitalCopy(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Acts on a sender name rather than item ids and reports a plain BaseResponse; both names are
     * forwarded as given, with no check here for null, empty or equal values.
     */
    @Override
    public void editSenderName(final Context context, final String oldName, final String newName, final OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> editSenderName(context, oldName, newName, listener));
        NetworkManager.getInstance(context).editSenderName(oldName, newName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Reports through a ReturnItemResponse listener instead of ActionsResponse; reason is sent
     * along with the ids and resent unchanged on a retry.
     */
    @Override
    public void returnItem(final Context context, final ArrayList<Integer> idList, final String reason, final OnResponse<ReturnItemResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> returnItem(context, idList, reason, listener));
        NetworkManager.getInstance(context).returnItem(idList, reason)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void sendMailItem(final Context context, final String mailboxId, final List<String> recipient,
                             final ArrayList<String> idList, final String subject, final String message,
                             final OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        // The retry callback captures all six values, so a rerun sends the same recipients, item
        // ids, subject and message; the item ids here are strings, unlike the integer lists
        // elsewhere.
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener,
                () -> sendMailItem(context, mailboxId, recipient, idList, subject, message, listener));
        NetworkManager.getInstance(context).sendMailItem(mailboxId, recipient, idList, subject, message)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Uses a hand-built observer instead of BaseObserver: it receives the raw Retrofit Response
     * with its body and itself sorts status codes and handles token expiry.
     */
    @Override
    public void downloadMailItem(final Context context, final String mailItemId, final OnResponse<Response<ResponseBody>> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer<Response<ResponseBody>> observer = new Observer<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                //Do nothing
            }

            @Override
            public void onError(final Throwable throwable) {
                // Any stream error, such as a failed connection, reaches the listener as
                // onError(null) with no ErrorResponse details, so listeners of this method must
                // accept a null argument.
                listener.onError(null);
            }

            @Override
            public void onNext(final Response<ResponseBody> response) {
                // Routes by HTTP code: 200 passes the whole Response on, leaving reading and
                // closing the body to the listener; 410 and 503 become an ErrorResponse built from
                // the code and error body; every other code is parsed as an error payload.
                switch (response.code()) {
                    case 200:
                        listener.onNext(response);
                        break;
                    case 503:
                    case 410:
                        if (response.errorBody() != null) {
                            listener.onError(new ErrorResponse(response.code(), response.errorBody()));
                        }
                        break;
                    default:
                        try {
                            // A missing error body makes requireNonNull throw
                            // NullPointerException, and a failed read throws IOException; the
                            // catch below turns either into onError(null).
                            final ErrorResponse errorResponse = new ErrorResponse(Objects.requireNonNull(response.errorBody()).string());
                            // Only a payload whose status is 0 is checked for the expiry code; any
                            // other status is reported at once with the HTTP code attached.
                            if (errorResponse.getStatus() == 0) {
                                // Error code 11: the access token has expired, refresh it and retry
                                if (errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 11) {
                                    // After a successful refresh the download starts again from
                                    // scratch, including the connectivity check. If the refresh
                                    // fails or there is no connection, the original listener is
                                    // told through onError or onNoInternetConnection.
                                    final UserInteractor userInteractor = new UserInteractorImp();
                                    userInteractor.refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                        @Override
                                        public void onSuccess() {
                                            downloadMailItem(context, mailItemId, listener);
                                        }

                                        @Override
                                        public void onError(final ErrorResponse errorResponse) {
                                            listener.onError(errorResponse);
                                        }

                                        @Override
                                        public void onNoInternetConnection() {
                                            listener.onNoInternetConnection();
                                        }

                                        @Override
                                        public void onNext() {
                                            // Do nothing
                                        }
                                    });
                                } else {
                                    // Status 0 with no errors, or with a first error code other
                                    // than 11: the HTTP code is stored on the payload before
                                    // reporting, so the listener sees both.
                                    errorResponse.setResponseCode(response.code());
                                    listener.onError(errorResponse);
                                }
                            } else {
                                errorResponse.setResponseCode(response.code());
                                listener.onError(errorResponse);
                            }
                        } catch (final IOException | NullPointerException e) {
                            listener.onError(null);
                        }
                }
            }
        };
        // Unlike the other methods, no observeOn is applied, so every listener callback from this
        // observer runs off the main thread, on the thread that emits the response.
        NetworkManager.getInstance(context).downloadMailItem(mailItemId)
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    /**
     * destinationMailboxId and comment go with the ids in one request; nothing here checks the
     * destination or whether comment is null.
     */
    @Override
    public void transferItem(final Context context, final ArrayList<Integer> idList, final int destinationMailboxId, final String comment, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> transferItem(context, idList, destinationMailboxId, comment, listener));
        NetworkManager.getInstance(context).transferItem(idList, destinationMailboxId, comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionRestore(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionRestore(context, idList, listener));
        // One observable per batch, kept in id order; zip later matches results to batches by
        // their index in this list.
        final List<Observable<Response<ActionsResponse>>> listObservables = new ArrayList<>();
        // Send the ids in batches of 20 and merge the results
        for (int start = 0; start < idList.size(); ) {
            final int limit = 20;
            int end = start + limit;
            // With 45 ids, the loop builds the ranges 0–20, 20–40 and 40–45 (end exclusive),
            // giving three requests of 20, 20 and 5 ids; Math.min keeps the last end within the
            // list size.
            end = Math.min(end, idList.size());
            // subList is a view backed by idList; copying it gives each request its own list that
            // later changes to idList cannot reach.
            final ArrayList<Integer> idListTmp = new ArrayList<>(idList.subList(start, end));

            // Each batch subscribes on its own new thread, so the batch requests run side by side
            // rather than one after another.
            listObservables.add(NetworkManager.getInstance(context).restore(idListTmp).subscribeOn(Schedulers.newThread()));
            start = end;
        }
        // zip waits for one Response from every batch, then calls this function once with them in
        // batch order; an onError from any batch observable ends the stream with that error
        // instead.
        Observable.zip(listObservables, args -> {
            if (args.length > 0) {
                // The first batch's Response is returned, so its status code and headers stand for
                // all batches. The other responses contribute only their data. A batch with a
                // non-2xx status is returned as is instead, so its error reaches the observer.
                final Response<ActionsResponse> firsResponse = (Response<ActionsResponse>) args[0];
                if (!firsResponse.isSuccessful()) {
                    return firsResponse;
                }
                final ActionsResponse first = firsResponse.body();
                for (int i = 1; i < args.length; i++) {
                    final Response<ActionsResponse> response = (Response<ActionsResponse>) args[i];
                    if (!response.isSuccessful()) {
                        return response;
                    }
                    final ActionsResponse result = response.body();
                    // Data is appended in place to the first body's list.
                    first.getData().addAll(result.getData());
                }
                // With every batch successful, the first Response now carries the data of all
                // batches in batch order.
                return firsResponse;
            }
            return null;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void actionDeletePermanently(final Context context, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        // The retry callback reruns the whole batched delete, every batch included, not just one
        // that failed.
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionDeletePermanently(context, idList, listener));
        final List<Observable<Response<ActionsResponse>>> listObservables = new ArrayList<>();
        // Send the ids in batches of 20 and merge the results
        for (int start = 0; start < idList.size(); ) {
            final int limit = 20;
            int end = start + limit;
            end = Math.min(end, idList.size());
            final ArrayList<Integer> idListTmp = new ArrayList<>(idList.subList(start, end));

            // Same batching as actionRestore with deletePermanent as the per-batch call; exactly
            // 20 ids make one batch, while 21 make two (20 and 1).
            listObservables.add(NetworkManager.getInstance(context).deletePermanent(idListTmp).subscribeOn(Schedulers.newThread()));
            start = end;
        }
        // Batches are checked in order, so the first non-2xx one is returned even if later batches
        // also failed; by then, data from earlier successful batches has already been appended to
        // the first body, but that body is dropped.
        Observable.zip(listObservables, args -> {
            if (args.length > 0) {
                final Response<ActionsResponse> firsResponse = (Response<ActionsResponse>) args[0];
                if (!firsResponse.isSuccessful()) {
                    return firsResponse;
                }
                final ActionsResponse first = firsResponse.body();
                for (int i = 1; i < args.length; i++) {
                    final Response<ActionsResponse> response = (Response<ActionsResponse>) args[i];
                    if (!response.isSuccessful()) {
                        return response;
                    }
                    final ActionsResponse result = response.body();
                    first.getData().addAll(result.getData());
                }
                return firsResponse;
            }
            return null;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * The argument order is folderId then idList, both here and in moveToFolder, unlike the other
     * actions, where the ids come first.
     */
    @Override
    public void actionMoveToFolder(final Context context, final int folderId, final ArrayList<Integer> idList, final OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionMoveToFolder(context, folderId, idList, listener));
        NetworkManager.getInstance(context).moveToFolder(folderId, idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * The parameters lack final but are effectively final, which the retry lambda requires;
     * assigning to any of them in this method would stop it compiling.
     */
    @Override
    public void actionMarkForShipment(Context context, ArrayList<Integer> idList, OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionMarkForShipment(context, idList, listener));
        NetworkManager.getInstance(context).markForShipment(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Same flow and effectively-final parameters as actionMarkForShipment; only the NetworkManager
     * call differs.
     */
    @Override
    public void actionUnmarkForShipment(Context context, ArrayList<Integer> idList, OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionUnmarkForShipment(context, idList, listener));
        NetworkManager.getInstance(context).unmarkForShipment(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Same single-request flow with no batching, so the whole id list goes in one call however
     * long it is.
     */
    @Override
    public void actionMarkForConsolidation(Context context, ArrayList<Integer> idList, OnResponse<ActionsResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> actionMarkForConsolidation(context, idList, listener));
        NetworkManager.getInstance(context).markForConsolidation(idList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
