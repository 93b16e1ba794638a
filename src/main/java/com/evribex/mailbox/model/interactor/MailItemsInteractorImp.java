/*
 * Loads mail items from the server through NetworkManager's Rx observables and turns each HTTP
 * outcome into calls on the caller's listener. Each request is subscribed on a new thread and
 * observed on the Android main thread, so every listener callback runs on the UI thread. The
 * section loader also keeps paging state in SharedPreferencesManager: an ETag per section and
 * page, the last page reached, and the newest item id seen on page 1, which is sent back with
 * later page-1 requests. The first three loaders handle error code 11 themselves by refreshing the
 * token through a UserInteractorImp and then repeating the same call. The later ones hand
 * responses to BaseObserver along with a lambda that repeats the call. The context field is shared
 * between the load methods and showSuspendPage, so the suspend check uses the context most
 * recently stored by a load method.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.MailItemsResponse;
import com.evribex.mailbox.model.response.MarkItemReadResponse;
import com.evribex.mailbox.model.response.PickedUpItemsResponse;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.utils.UpdateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MailItemsInteractorImp extends MailItemsInteractor {

    /**
     * Written by both loadMailItems methods, loadDeletedMailItems and getPickedUpItems, and read
     * by showSuspendPage, which takes no context parameter of its own.
     */
    private Context context;
    /**
     * Used for the token refresh after error code 11 and for fetching the user in showSuspendPage.
     */
    private UserInteractor userInteractorImp;
    /**
     * The id sent with the current section request. The 200 handler uses a copy taken when its own
     * request started, not this field.
     */
    private String lastSeenId = null;

    public MailItemsInteractorImp() {
        userInteractorImp = new UserInteractorImp();
    }

    /**
     * Requests one page of a section and reports through listener. onNext carries the body and a
     * page-1 flag, onSuccess follows a 200 or 304, and onError carries a parsed ErrorResponse or
     * null. requestId 0 marks the first request of a series. Only that request may send the stored
     * ETag, and only it turns 410 or 503 into an error. Non-zero ids get onNext(null, true, ...)
     * in that case.
     */
    @Override
    public void loadMailItems(Context context, String section, int page, OnLoadItemsFinishedListener listener, String cacheControl, int requestId, boolean setETag) {
        // The ETag is read first and then cleared below unless this request qualifies to send it.
        SharedPreferencesManager spManager = SharedPreferencesManager.instance;
        String etag = spManager.getETag(section, page);
        this.context = context;

        // The stored ETag is only sent for a connected first request that asks for it
        if (NetworkUtils.isNetworkConnected(context) && requestId == 0 && setETag) {
            // Only page 1 carries a last-seen id; here it is the newest id stored from the last
            // successful page-1 response. For example, a stored "40" is sent as 40.
            if (page == 1) {
                lastSeenId = spManager.getLastSeenId(section);
            } else {
                lastSeenId = null;
            }

        } else {
            // When offline, for follow-up requests, or when setETag is false, no ETag is sent, so
            // the server has nothing to answer 304 against. Page 1 then reuses the id that was
            // sent with the last successful page-1 request rather than the newest id seen.
            etag = null;
            if (page == 1) {
                lastSeenId = spManager.getLastSeenIdRequested(section);
            } else {
                lastSeenId = null;
            }
        }
        // The local copy is captured here so it survives another loadMailItems call on this
        // instance rewriting the field before this response arrives.
        String requestedLastSeenId = lastSeenId;

        // lastSeenId must be numeric text, since Integer.parseInt throws on anything else; null is
        // passed on as a null Integer.
        NetworkManager
                .getInstance(context)
                .loadMailItems(section, page, lastSeenId != null ? Integer.parseInt(lastSeenId) : null, etag, cacheControl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MailItemsResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that arrive here rather than in onNext. A 410 follows the same
                        // requestId rule as the 410 case below.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            if (error.code() == 410) {
                                if (requestId == 0)
                                    listener.onError(new ErrorResponse(2, 410));
                                else {
                                    listener.onNext(null, true, section, page, requestId);

                                }
                            } else {
                                // Other HTTP errors are parsed from the error body; a missing body
                                // or a failed read gives onError(null).
                                ResponseBody errorBody = error.response().errorBody();
                                if (errorBody == null) {
                                    listener.onError(null);
                                } else {
                                    try {
                                        ErrorResponse errorResponse = new ErrorResponse(errorBody.string());
                                        listener.onError(errorResponse);
                                    } catch (IOException e1) {
                                        listener.onError(null);
                                    }
                                }
                            }
                        } else {
                            // Non-HTTP failures, such as connection exceptions, report
                            // onError(null).
                            listener.onError(null);
                        }
                    }

                    @Override
                    public void onNext(Response<MailItemsResponse> mailItemResponse) {
                        // Retrofit's body() is null for non-2xx codes, so only the 200 branch can
                        // see real content; the 504 branch passes null on.
                        MailItemsResponse mailItemsResponse = mailItemResponse.body();
                        switch (mailItemResponse.code()) {
                            case 200:
                                // The header value is stored for every 200, including null when
                                // the response has no etag header.
                                spManager.setETag(section, page, mailItemResponse.headers().get("etag"));
                                // Paging state changes only while connected and only when the
                                // body, data, items and mail item list are all present. onNext is
                                // still called either way.
                                if (NetworkUtils.isNetworkConnected(context) && mailItemsResponse != null) {
                                    if (mailItemsResponse.getData() != null && mailItemsResponse.getData().getItems() != null && mailItemsResponse.getData().getItems().getMailItems() != null)
                                        if (mailItemsResponse.getData().getItems().getMailItems().size() > 0) {
                                            // A non-empty page only moves lastPage forward. With
                                            // lastPage 3, a full page 2 leaves it at 3 and a full
                                            // page 5 raises it to 5.
                                            if (page > spManager.getLastPage(section)) {
                                                spManager.setLastPage(section, page);
                                            }
                                            // The first item's id becomes the new last-seen id,
                                            // and the id this request sent is kept as the
                                            // requested one. For example, if the request sent 40
                                            // and the first item has id 57, lastSeenId becomes
                                            // "57" and lastSeenIdRequested becomes "40". A null
                                            // sent id is stored as null.
                                            if (page == 1) {
                                                spManager.setLastSeenId(section, String.valueOf(mailItemsResponse.getData().getItems().getMailItems().get(0).getId()));
                                                spManager.setLastSeenIdRequested(section, requestedLastSeenId);
                                            }
                                        } else {
                                            // An empty page sets lastPage to this page whatever it
                                            // was before. With lastPage 5, an empty page 2 sets it
                                            // to 2.
                                            spManager.setLastPage(section, page);
                                        }
                                }
                                // The flag passed to onNext is page == 1, and onSuccess then
                                // follows for the same requestId.
                                listener.onNext(mailItemsResponse, page == 1, section, page, requestId);
                                listener.onSuccess(requestId);
                                break;
                            // 304 means the server matched the sent ETag, so no items are
                            // delivered and only onSuccess is called.
                            case 304:
                                listener.onSuccess(requestId);
                                break;
                            // Only the first request (requestId 0) reports an error. Later
                            // requests get onNext with a null body and the flag set to true.
                            case 410:
                            case 503:
                                if (requestId == 0) {
                                    listener.onError(new ErrorResponse(mailItemResponse.code(), mailItemResponse.errorBody()));
                                } else {
                                    listener.onNext(null, true, section, page, requestId);
                                }
                                break;
                            // 504 calls onNext without onSuccess.
                            case 504:
                                listener.onNext(mailItemsResponse, page == 1, section, page, requestId);
                                break;
                            // Other codes are parsed from the error body. With status 0, the first
                            // error's code picks the action: 11 refreshes the token and repeats
                            // this exact call, 12 calls UpdateUtils.invalidToken, and 15 runs the
                            // account status check. Any other code goes to the listener with the
                            // HTTP code attached, and so does any non-zero status.
                            default:
                                try {
                                    ErrorResponse errorResponse = new ErrorResponse(mailItemResponse.errorBody().string());
                                    if (errorResponse.getStatus() == 0) {
                                        if (errorResponse.getErrors().size() > 0) {
                                            if (errorResponse.getErrors().get(0).getCode() == 11) {
                                                // The retry re-enters loadMailItems with the
                                                // original arguments, so the ETag and last-seen id
                                                // are chosen again from the current preferences.
                                                userInteractorImp.refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        loadMailItems(context, section, page, listener, cacheControl, requestId, setETag);
                                                    }

                                                    @Override
                                                    public void onError(ErrorResponse errorResponse) {
                                                        listener.onError(errorResponse);
                                                    }

                                                    @Override
                                                    public void onNext() {

                                                    }

                                                    @Override
                                                    public void onNoInternetConnection() {
                                                        listener.onError(null);
                                                    }
                                                });
                                            } else if (errorResponse.getErrors().get(0).getCode() == 12) {
                                                // No listener callback follows for code 12; what
                                                // happens next is up to UpdateUtils.
                                                UpdateUtils.invalidToken(context);
                                            } else if (errorResponse.getErrors().get(0).getCode() == 15) {
                                                // Code 15 also ends without a listener callback.
                                                showSuspendPage();
                                                return;
                                            } else {
                                                errorResponse.setResponseCode(mailItemResponse.code());
                                                listener.onError(errorResponse);
                                            }
                                        }
                                    } else {
                                        errorResponse.setResponseCode(mailItemResponse.code());
                                        listener.onError(errorResponse);
                                    }
                                } catch (IOException e) {
                                    // A failure while reading the error body reports
                                    // onError(null).
                                    listener.onError(null);
                                }


                        }

                    }
                });
    }


    /**
     * Loads items filtered by trash flag, status lists, sort, folder and ddc, and keeps no ETag or
     * paging state. 200 and 504 go to onNext with the page, and 410 and 503 go to onError. Other
     * codes go through the same error-body handling as the section loader.
     */
    @Override
    public void loadMailItems(Context context, Integer is_trashed, ArrayList<Integer> mail_last_status, ArrayList<Integer> scan_status,
                              Integer sort_by, String sort_order, Integer with_invisible_folders, Integer folder_id, Integer ddc, int page, String cacheControl, OnLoadItemsWithStatusListener listener) {
        this.context = context;


        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        }

        NetworkManager
                .getInstance(context)
                .loadMailItems(is_trashed, mail_last_status, scan_status, sort_by, sort_order, with_invisible_folders, folder_id, ddc, page, cacheControl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MailItemsFromStateResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            // Unlike the section loader, a 410 here is always reported as an
                            // error.
                            if (error.code() == 410) {
                                listener.onError(new ErrorResponse(2, 410));
                            } else {
                                ResponseBody errorBody = error.response().errorBody();
                                if (errorBody == null) {
                                    listener.onError(null);
                                } else {
                                    try {
                                        ErrorResponse errorResponse = new ErrorResponse(errorBody.string());
                                        listener.onError(errorResponse);
                                    } catch (IOException e1) {
                                        listener.onError(null);
                                    }
                                }
                            }
                        } else {
                            listener.onError(null);
                        }
                    }

                    @Override
                    public void onNext(Response<MailItemsFromStateResponse> mailItemResponse) {
                        MailItemsFromStateResponse mailItemFromStateResponse = mailItemResponse.body();
                        switch (mailItemResponse.code()) {
                            // For 504 the Retrofit body is null, so onNext receives null.
                            case 200:
                            case 504:
                                listener.onNext(mailItemFromStateResponse, page);
                                break;
                            case 410:
                            case 503:
                                listener.onError(new ErrorResponse(mailItemResponse.code(), mailItemResponse.errorBody()));
                                break;
                            default:
                                try {
                                    ErrorResponse errorResponse = new ErrorResponse(mailItemResponse.errorBody().string());
                                    if (errorResponse.getStatus() == 0) {
                                        if (errorResponse.getErrors().size() > 0) {
                                            if (errorResponse.getErrors().get(0).getCode() == 11) {
                                                // A successful refresh repeats this request with
                                                // every original filter. A lost connection during
                                                // the refresh goes to onNoInternetConnection.
                                                userInteractorImp.refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        loadMailItems(context, is_trashed, mail_last_status, scan_status,
                                                                sort_by, sort_order, with_invisible_folders, folder_id, ddc, page, cacheControl, listener);
                                                    }

                                                    @Override
                                                    public void onError(ErrorResponse errorResponse) {
                                                        listener.onError(errorResponse);
                                                    }

                                                    @Override
                                                    public void onNext() {

                                                    }

                                                    @Override
                                                    public void onNoInternetConnection() {
                                                        listener.onNoInternetConnection();
                                                    }
                                                });
                                            } else if (errorResponse.getErrors().get(0).getCode() == 12) {
                                                UpdateUtils.invalidToken(context);
                                            } else if (errorResponse.getErrors().get(0).getCode() == 15) {
                                                showSuspendPage();
                                                return;
                                            } else {
                                                errorResponse.setResponseCode(mailItemResponse.code());
                                                listener.onError(errorResponse);
                                            }
                                        }
                                    } else {
                                        errorResponse.setResponseCode(mailItemResponse.code());
                                        listener.onError(errorResponse);
                                    }
                                } catch (IOException e) {
                                    listener.onError(null);
                                }
                        }
                    }
                });

    }

    /**
     * Returns at once when offline. The response handling matches the filtered loader, except that
     * every failure reaching onError, HTTP or not, reports onError(null) without reading an error
     * body.
     */
    @Override
    public void loadDeletedMailItems(Context context, Integer with_deleted, ArrayList<Integer> mail_last_status, Integer sort_by, String sort_order, Integer with_invisible_folders, int page, OnLoadItemsWithStatusListener listener) {
        this.context = context;


        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        NetworkManager
                .getInstance(context)
                .loadDeletedMailItems(with_deleted, mail_last_status, sort_by, sort_order, with_invisible_folders, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MailItemsFromStateResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(null);
                    }

                    @Override
                    public void onNext(Response<MailItemsFromStateResponse> mailItemResponse) {
                        MailItemsFromStateResponse mailItemFromStateResponse = mailItemResponse.body();
                        switch (mailItemResponse.code()) {
                            case 200:
                            case 504:
                                listener.onNext(mailItemFromStateResponse, page);
                                break;
                            case 410:
                            case 503:
                                listener.onError(new ErrorResponse(mailItemResponse.code(), mailItemResponse.errorBody()));
                                break;
                            default:
                                try {
                                    ErrorResponse errorResponse = new ErrorResponse(mailItemResponse.errorBody().string());
                                    if (errorResponse.getStatus() == 0) {
                                        if (errorResponse.getErrors().size() > 0) {
                                            if (errorResponse.getErrors().get(0).getCode() == 11) {
                                                // When the refresh succeeds, the deleted-items
                                                // request is repeated with the same arguments.
                                                userInteractorImp.refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        loadDeletedMailItems(context, with_deleted, mail_last_status,
                                                                sort_by, sort_order, with_invisible_folders, page, listener);
                                                    }

                                                    @Override
                                                    public void onError(ErrorResponse errorResponse) {
                                                        listener.onError(errorResponse);
                                                    }

                                                    @Override
                                                    public void onNext() {

                                                    }

                                                    @Override
                                                    public void onNoInternetConnection() {
                                                        listener.onNoInternetConnection();
                                                    }
                                                });
                                            } else if (errorResponse.getErrors().get(0).getCode() == 12) {
                                                UpdateUtils.invalidToken(context);
                                            } else if (errorResponse.getErrors().get(0).getCode() == 15) {
                                                showSuspendPage();
                                                return;
                                            } else {
                                                errorResponse.setResponseCode(mailItemResponse.code());
                                                listener.onError(errorResponse);
                                            }
                                        }
                                    } else {
                                        errorResponse.setResponseCode(mailItemResponse.code());
                                        listener.onError(errorResponse);
                                    }
                                } catch (IOException e) {
                                    listener.onError(null);
                                }
                        }
                    }
                });


    }

    /**
     * Fetches the items for one role_id. Response and error handling, including the token refresh,
     * is left to BaseObserver, and the lambda is the action that repeats this call.
     */
    @Override
    public void loadShipmentMailItems(Context context, int role_id, OnResponse<MailItemsFromStateResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        Observer<Response<MailItemsFromStateResponse>> baseObserver = BaseObserver.getBaseObserver(
                context,
                listener,
                () -> loadShipmentMailItems(context, role_id, listener));

        NetworkManager
                .getInstance(context)
                .loadShipmentMailItems(role_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches a single item by id in the same BaseObserver pattern; unlike the list loaders it
     * does not set the context field.
     */
    @Override
    public void getMailItem(Context context, int id, OnResponse<MailItemResponse> response) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            response.onNoInternetConnection();
            return;
        }

        Observer<Response<MailItemResponse>> baseObserver = BaseObserver.getBaseObserver(
                context, response, () -> getMailItem(context, id, response));

        NetworkManager
                .getInstance(context)
                .getMailItem(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches several items in parallel, issuing one getMailItem request per id, each subscribed
     * on its own new thread.
     */
    @Override
    public void getMailItems(Context context, ArrayList<Integer> ids, OnResponse<ArrayList<MailItemResponse>> response) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            response.onNoInternetConnection();
            return;
        }

        Observer<Response<ArrayList<MailItemResponse>>> baseObserver = BaseObserver.getBaseObserver(
                context, response, () -> getMailItems(context, ids, response));

        List<Observable<Response<MailItemResponse>>> requests = new ArrayList<>();

        for (int i = 0; i < ids.size(); i++) {
            Observable<Response<MailItemResponse>> observable = NetworkManager
                    .getInstance(context)
                    .getMailItem(ids.get(i))
                    .subscribeOn(Schedulers.newThread());
            requests.add(observable);
        }

        // zip waits for one response from every request and combines them. Items whose body is
        // null are dropped, so the list can be shorter than ids; otherwise it keeps the order of
        // ids. For example, ids [3, 8, 9] with a null body for 8 give items for 3 and 9. If any
        // request errors, zip errors and no list is built.
        Observable.zip(requests, responses -> {
            ArrayList<MailItemResponse> mailItemResponses = new ArrayList<>();
            if (responses.length > 0) {
                for (int i = 0; i < responses.length; i++) {
                    Response<MailItemResponse> mailItemResponse = (Response<MailItemResponse>) responses[i];
                    if (mailItemResponse.body() != null) {
                        mailItemResponses.add(mailItemResponse.body());
                    }
                }
                // The list is wrapped with Response.success so BaseObserver receives it like any
                // other successful response.
                return Response.success(mailItemResponses);
            }
            return null;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Runs a section query with status, sort and folder filters for one page, handled by
     * BaseObserver. It keeps none of the ETag or last-seen state of the first loadMailItems.
     */
    @Override
    public void getMailItems(Context context, String section, ArrayList<Integer> mail_last_status, ArrayList<Integer> scan_status, Integer sort_by, String sort_order, Integer with_invisible_folders, Integer folder_id, int page, OnResponse<MailItemsFromStateResponse> response) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            response.onNoInternetConnection();
            return;
        }

        Observer<Response<MailItemsFromStateResponse>> baseObserver = BaseObserver.getBaseObserver(
                context, response, () -> {
                    getMailItems(context, section, mail_last_status, scan_status, sort_by, sort_order, with_invisible_folders, folder_id, page, response);
                });

        NetworkManager
                .getInstance(context)
                .loadMailItems(section, mail_last_status ,scan_status, sort_by, sort_order, with_invisible_folders, folder_id, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches the user with getUser using the shared context field. If the account status is
     * anything other than 1, it passes that status to AccountStatusUtils.handleNotActiveAccount.
     * Errors and no-connection results from the fetch do nothing.
     */
    private void showSuspendPage() {
        userInteractorImp.getUser(context, false, new UserInteractor.OnUserListener() {
            @Override
            public void onNoInternetConnection() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void updateViews(UserModel user) {
                if (user.getAccount().getAccount_status() != 1) {
                    AccountStatusUtils.INSTANCE.handleNotActiveAccount(context, user.getAccount().getAccount_status());
                }
            }
        });


    }

    /**
     * Sends the read mark only when connected. The caller gets no result or error back, because
     * the observer only reads the body and otherwise does nothing.
     */
    @Override
    public void markItemAsRead(Context context, int id) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        NetworkManager
                .getInstance(context)
                .markItemAsRead(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MarkItemReadResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<MarkItemReadResponse> markItemReadResponseResponse) {
                        MarkItemReadResponse response = markItemReadResponseResponse.body();
                    }
                });
    }

    /**
     * Fetches picked-up items for id and code through BaseObserver, and stores context in the
     * shared field as the list loaders do.
     */
    @Override
    public void getPickedUpItems(Context context, int id, String code, OnResponse<PickedUpItemsResponse> response) {
        this.context = context;

        if (!NetworkUtils.isNetworkConnected(context)) {
            response.onNoInternetConnection();
            return;
        }

        Observer<Response<PickedUpItemsResponse>> baseObserver = BaseObserver.getBaseObserver(
                context, response, () -> getPickedUpItems(context, id, code, response));

        NetworkManager
                .getInstance(context)
                .getPickedUpItems(id, code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
