/*
 * Implements the user and account operations by issuing requests through NetworkManager, running
 * each on a new background thread and delivering results on the Android main thread. Every
 * networked method except the asynchronous getUser first checks connectivity and reports
 * onNoInternetConnection instead of sending a request when offline. Login and token refresh keep
 * the auth token in SharedPreferencesManager under "TOKEN". The user object lives under
 * "USER_OBJECT", where getUser and updateAccount read it and successful fetches and updates
 * rewrite it. Hand-written observers map HTTP failures to ErrorResponse objects and, on error code
 * 11, refresh the token and repeat the same call; the remaining operations hand failure handling
 * to BaseObserver along with a lambda that repeats the call.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse;
import com.evribex.mailbox.model.response.RefreshTokenResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.utils.UpdateUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so separate instances, such as the ones created for token refreshes, share
 * state only through SharedPreferencesManager.
 */
public class UserInteractorImp extends UserInteractor {

    /**
     * Signs in with the given credentials. On success, the returned token and the username are
     * persisted before the listener is told.
     */
    @Override
    public void login(Context context, String username, String password, final OnResponse<LoginResponse> listener){
        if(NetworkUtils.isNetworkConnected(context)) {
            // Sends a store id only when the validate_store_in_login flag resource is true. For
            // example, with the flag false the request carries null, and with it true the store_id
            // integer resource is sent as its decimal string.
            String storeId = context.getResources().getBoolean(R.bool.validate_store_in_login) ? String.valueOf(context.getResources().getInteger(R.integer.store_id)) : null;
            // Requests run on a fresh thread, but every callback below is observed on the main
            // thread, so listeners are called on the main thread.
            NetworkManager.getInstance(context).login(username, password, storeId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP failures are mapped by status: 410 becomes ErrorResponse(2,
                            // 410), and 503 keeps the raw error body. Any other status tries to
                            // parse the body as an error payload, falling back to just the status
                            // code if there is no body or reading it fails.
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                if (exception.code() == 410) {
                                    listener.onError(new ErrorResponse(2, 410));
                                } else if (exception.code() == 503) {
                                    listener.onError(new ErrorResponse(503, exception.response().errorBody()));
                                } else {
                                    ResponseBody responseBody = exception.response().errorBody();
                                    if (responseBody != null) {
                                        try {
                                            // string() reads the body through, and parsing that
                                            // text supplies the server's own error details to the
                                            // listener.
                                            ErrorResponse errorResponse = new ErrorResponse(responseBody.string());
                                            listener.onError(errorResponse);
                                        } catch (IOException ex) {
                                            listener.onError(new ErrorResponse(exception.code()));
                                        }
                                    } else {
                                        listener.onError(new ErrorResponse(exception.code()));
                                    }
                                }
                            } else {
                                // Any other Throwable, for instance an I/O failure, is reported as
                                // a null ErrorResponse, so listeners must handle null.
                                listener.onError(null);
                            }
                        }

                        @Override
                        public void onNext(LoginResponse response) {
                            // The token and username are saved before the listener runs, so the
                            // listener already finds the new token under TOKEN.
                            storeUserAction(context, response.getNewLoginResponse().getToken(), username);
                            listener.onNext(response);
                        }
                    });
        }
        else {
            // With no connection the request is never built, so no callback other than
            // onNoInternetConnection fires.
            listener.onNoInternetConnection();
        }
    }

    /**
     * Asks the server for a new token. The listener hears onSuccess once the token is stored, or
     * onError with a parsed error, a status-only error, or null.
     */
    @Override
    public void refreshToken(Context context,final OnRefreshTokenListener listener){
        if(NetworkUtils.isNetworkConnected(context)) {
            // The observable emits Retrofit's raw Response wrapper, so non-200 statuses arrive in
            // onNext rather than in onError and are handled there.
            NetworkManager.getInstance(context).refreshToken()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RefreshTokenResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                ResponseBody responseBody = exception.response().errorBody();
                                if (responseBody != null) {
                                    try {
                                        ErrorResponse errorResponse = new ErrorResponse(responseBody.string());
                                        // Error code 12 in the first listed error triggers
                                        // UpdateUtils.invalidToken, and the parsed error is passed
                                        // to the listener in either case.
                                        if (errorResponse.getErrors().get(0).getCode() == 12) {
                                            UpdateUtils.invalidToken(context);
                                        }
                                        listener.onError(errorResponse);
                                    } catch (IOException ex) {
                                        listener.onError(null);
                                    }
                                } else {
                                    listener.onError(null);
                                }
                            } else {
                                listener.onError(null);
                            }
                        }

                        @Override
                        public void onNext(Response<RefreshTokenResponse> response) {
                            // A non-200 status always ends in onError carrying only the status
                            // code. The body is read just for 404, solely to check for error code
                            // 12, and a failure to read it is ignored.
                            if (response.code() != 200) {
                                try {
                                    if(response.code() == 404) {
                                        ErrorResponse errorResponse = new ErrorResponse(response.errorBody().string());
                                        if (errorResponse.getErrors().get(0).getCode() == 12) {
                                            UpdateUtils.invalidToken(context);
                                        }
                                    }
                                } catch (IOException e) {
                                }
                                listener.onError(new ErrorResponse(response.code()));
                            } else {
                                // The new token is the Authorization header with its first word
                                // stripped. For "Bearer abc" the space is at index 6, so
                                // substring(7) stores "abc"; a header without a space gives
                                // indexOf -1, and substring(0) keeps the whole value.
                                String jwt = response.headers().get("Authorization");
                                String token = jwt.substring(jwt.indexOf(" ") + 1);
                                // The token is saved before onSuccess, so callers that retry a
                                // request in onSuccess run after the stored token has been
                                // replaced.
                                storeTokenAction(context, token);
                                listener.onSuccess();
                            }
                        }
                    });
        }
        else{
            listener.onNoInternetConnection();
        }
    }


    @Override
    public void logout(Context context, Integer userId, final OnResponse<BaseResponse> listener){
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // BaseObserver receives the listener and a lambda that repeats this logout with identical
        // arguments. Every BaseObserver-based method below follows the same pattern with its own
        // arguments.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> logout(context, userId, listener));
        NetworkManager.getInstance(context).logout(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Delivers the user to listener.updateViews from the cache or the network, refreshing the
     * token and retrying the fetch when the server reports error code 11.
     */
    @Override
    public void getUser(Context context,boolean isForceRefresh, final OnUserListener listener){
        // Unless a refresh is forced, a cached user answers immediately and no request is made.
        // With no cached user, the method falls through to a network fetch.
        if(!isForceRefresh){
            UserModel userModel = getUser(context);
            if(userModel!=null){
                // A cached answer is delivered synchronously on the caller's thread, while fetched
                // results arrive later on the main thread.
                listener.updateViews(userModel);
                return;
            }
        }
        // Because the observer receives Retrofit's Response wrapper, a non-200 status is examined
        // in onNext, while onError handles thrown failures.
        NetworkManager.getInstance(context).getUser()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;

                            if (exception.code() == 410) {
                                listener.onError(new ErrorResponse(2, 410));
                            } else if (exception.code() == 503) {
                                listener.onError(new ErrorResponse(503, exception.response().errorBody()));
                            } else {
                                // Unlike login, statuses other than 410 and 503 are reported with
                                // only the code, and the error body is not parsed.
                                listener.onError(new ErrorResponse(exception.code()));
                            }
                        } else {
                            listener.onError(null);
                        }
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (response.code() != 200) {
                            if (response.code() != 410 && response.code() != 503) {
                                try {
                                    // The error body is acted on only when its status is 0 and it
                                    // lists at least one error. The first error's code then
                                    // chooses between a token refresh, token invalidation, or
                                    // passing the error on with the HTTP status attached.
                                    ErrorResponse errorResponse = new ErrorResponse(response.errorBody().string());
                                    if (errorResponse.getStatus() == 0 && errorResponse.getErrors().size() > 0) {
                                        // Code 11 starts a token refresh through a separate
                                        // interactor and, once the new token is stored, repeats
                                        // the fetch. A failed refresh is forwarded to this
                                        // listener.
                                        if (errorResponse.getErrors().get(0).getCode() == 11) {
                                            new UserInteractorImp().
                                                    refreshToken(context, new OnRefreshTokenListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // The retry passes true, so it fetches the user
                                                            // again instead of answering from the cache.
                                                            getUser(context,true, listener);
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
                                                            // A lost connection during the refresh is reported
                                                            // to this listener as onError(null).
                                                            listener.onError(null);
                                                        }
                                                    });

                                        } else if (errorResponse.getErrors().get(0).getCode() == 12) {
                                            UpdateUtils.invalidToken(context);
                                        } else{
                                            // Attaching the HTTP status lets the listener see both
                                            // the server's error list and the status that carried
                                            // it.
                                            errorResponse.setResponseCode(response.code());
                                            listener.onError(errorResponse);
                                        }
                                    }
                                } catch (IOException e) {
                                    // If the body cannot be read, the listener still gets an
                                    // ErrorResponse carrying the status code.
                                    listener.onError(new ErrorResponse(response.code()));
                                }
                            } else {
                                listener.onError(new ErrorResponse(503, response.errorBody()));
                            }
                        } else {
                            // A 200 with a body replaces the cached USER_OBJECT before the views
                            // are updated, so later non-forced getUser calls return this copy.
                            UserResponse userResponse = response.body();
                            if (userResponse != null) {
                                storeUserObjectAction(context,userResponse.getUser());
                                listener.updateViews(userResponse.getUser());
                            }
                        }
                    }
                });
    }

    @Override
    public UserModel getUser(Context context) {
        // Reads the cached user straight from preferences with no network access. The asynchronous
        // getUser treats a null result as a cache miss.
        return (UserModel) SharedPreferencesManager.instance
                .getPreferenceObject("USER_OBJECT", UserModel.class);
    }


    /**
     * Hands the three strings to NetworkManager.resetPassword and relays its parsed response.
     */
    @Override
    public void resetPassword(final Context context, final String userId, final String oldPassowrd,final String newPassword,final OnResponse<ResetPasswordResponse> listener){
        if(NetworkUtils.isNetworkConnected(context)) {
            // Here the observable emits the parsed body, so a non-2xx status arrives as an
            // HttpException in onError, which follows the same mapping as login.
            NetworkManager.getInstance(context).resetPassword(userId,oldPassowrd,newPassword)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResetPasswordResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                if (exception.code() == 410) {
                                    listener.onError(new ErrorResponse(2, 410));
                                } else if (exception.code() == 503) {
                                    listener.onError(new ErrorResponse(503, exception.response().errorBody()));
                                } else {
                                    ResponseBody responseBody = exception.response().errorBody();
                                    if (responseBody != null) {
                                        try {
                                            ErrorResponse errorResponse = new ErrorResponse(responseBody.string());
                                            listener.onError(errorResponse);
                                        } catch (IOException ex) {
                                            listener.onError(new ErrorResponse(exception.code()));
                                        }
                                    } else {
                                        listener.onError(new ErrorResponse(exception.code()));
                                    }
                                }
                            } else {
                                listener.onError(null);
                            }
                        }

                        @Override
                        public void onNext(ResetPasswordResponse response) {
                            // The success response is passed through unchanged; unlike login,
                            // nothing is stored locally.
                            listener.onNext(response);
                        }
                    });
        }
        else{
            listener.onNoInternetConnection();
        }
    }

    /**
     * Sends the changed user fields and, on success, stores the returned user as the new cached
     * user.
     */
    @Override
    public void updateUser(Context context,int id, HashMap<String, String> updatedFields,final OnResponse<UserResponse> listener) {

        if (NetworkUtils.isNetworkConnected(context)) {
            // Uses the same status handling as getUser, but on code 11 it retries the update
            // itself, with the same id and fields, after the token refresh.
            NetworkManager.getInstance(context).updateUser(id, updatedFields)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<UserResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                if (exception.code() == 410) {
                                    listener.onError(new ErrorResponse(2, 410));
                                } else if (exception.code() == 503) {
                                    listener.onError(new ErrorResponse(503, exception.response().errorBody()));
                                } else {
                                    listener.onError(new ErrorResponse(exception.code()));
                                }
                            } else {
                                listener.onError(null);
                            }
                        }

                        @Override
                        public void onNext(Response<UserResponse> response) {
                            if (response.code() != 200) {
                                if (response.code() != 410 && response.code() != 503) {
                                    try {
                                        ErrorResponse errorResponse = new ErrorResponse(response.errorBody().string());
                                        if (errorResponse.getStatus() == 0 && errorResponse.getErrors().size() > 0) {
                                            if (errorResponse.getErrors().get(0).getCode() == 11) {
                                                new UserInteractorImp().
                                                        refreshToken(context, new OnRefreshTokenListener() {
                                                            @Override
                                                            public void onSuccess() {
                                                                // The retry repeats the whole call, including the
                                                                // connectivity check, with the original arguments.
                                                                updateUser(context, id, updatedFields, listener);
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
                                                                // Here a lost connection during the refresh is
                                                                // passed on as onNoInternetConnection, whereas
                                                                // getUser reports it as onError(null).
                                                                listener.onNoInternetConnection();
                                                            }
                                                        });

                                            } else if (errorResponse.getErrors().get(0).getCode() == 12) {
                                                UpdateUtils.invalidToken(context);
                                            } else{
                                                errorResponse.setResponseCode(response.code());
                                                listener.onError(errorResponse);
                                            }
                                        }
                                    } catch (IOException e) {
                                        listener.onError(new ErrorResponse(response.code()));
                                    }
                                } else {

                                    listener.onError(new ErrorResponse(503, response.errorBody()));
                                }
                            } else {
                                UserResponse userResponse = response.body();
                                if (userResponse != null) {
                                    // The returned user overwrites the cached USER_OBJECT before
                                    // the listener runs, keeping the cache in step with the
                                    // server's copy.
                                    SharedPreferencesManager.instance
                                            .setPreferenceObject("USER_OBJECT", userResponse.getUser());
                                    listener.onNext(userResponse);
                                }
                            }
                        }
                    });
        }
        else{
            listener.onNoInternetConnection();
        }
    }

    /**
     * Writes the user under USER_OBJECT, the same key that getUser(Context) reads and that
     * updateUser and updateAccount rewrite.
     */
    private void storeUserObjectAction(Context context, UserModel userModel) {
        //store user object
        SharedPreferencesManager.instance
                .setPreferenceObject("USER_OBJECT", userModel);
    }

    /**
     * Sends the changed account fields. Success replaces only the account inside the cached user.
     */
    @Override
    public void updateAccount(Context context,int accountId, HashMap<String, String> updatedFields,final OnResponse<AccountResponse> listener) {

        if (NetworkUtils.isNetworkConnected(context)) {
            // The cached user is captured once, before the request, and the success handler
            // updates this snapshot. Any change made to the cache while the request is in flight
            // is overwritten when the snapshot is written back.
            SharedPreferencesManager accsharedPreferencesManager = SharedPreferencesManager.instance;
            final UserModel user = (UserModel) accsharedPreferencesManager
                    .getPreferenceObject("USER_OBJECT", UserModel.class);
            NetworkManager.getInstance(context).updateAccount(accountId, updatedFields)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AccountResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                if (exception.code() == 410) {
                                    listener.onError(new ErrorResponse(2, 410));
                                } else if (exception.code() == 503) {
                                    listener.onError(new ErrorResponse(503, exception.response().errorBody()));
                                } else {
                                    listener.onError(new ErrorResponse(exception.code()));
                                }
                            } else {
                                listener.onError(null);
                            }
                        }

                        @Override
                        public void onNext(Response<AccountResponse> response) {
                            if (response.code() != 200) {
                                if (response.code() != 410 && response.code() != 503) {
                                    try {
                                        ErrorResponse errorResponse = new ErrorResponse(response.errorBody().string());
                                        if (errorResponse.getStatus() == 0 && errorResponse.getErrors().size() > 0) {
                                            // Code 11 refreshes the token and then repeats
                                            // updateAccount with the same account id and fields.
                                            if (errorResponse.getErrors().get(0).getCode() == 11) {
                                                new UserInteractorImp().
                                                        refreshToken(context, new OnRefreshTokenListener() {
                                                            @Override
                                                            public void onSuccess() {
                                                                updateAccount(context, accountId, updatedFields, listener);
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
                                            } else{
                                                errorResponse.setResponseCode(response.code());
                                                listener.onError(errorResponse);
                                            }
                                        }
                                    } catch (IOException e) {
                                        listener.onError(new ErrorResponse(response.code()));
                                    }
                                } else {
                                    listener.onError(new ErrorResponse(503, response.errorBody()));
                                }
                            } else {
                                // With a cached user, only its account is replaced by the returned
                                // one and the whole user is stored again. Without one, the cache
                                // stays empty, and the listener still receives the body.
                                if (user != null) {
                                    user.setAccount(response.body().getAccount());
                                    accsharedPreferencesManager.setPreferenceObject("USER_OBJECT", user);
                                }
                                listener.onNext(response.body());
                            }
                        }
                    });
        }
        else{
            listener.onNoInternetConnection();
        }
    }
    @Override
    public void closeAccount(Context context,int accountId,Integer closureId,final OnResponse<BaseResponse> listener){
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Follows the same BaseObserver pattern as logout. closureId is an Integer and is
        // forwarded as given, so a null value reaches NetworkManager unchanged.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> closeAccount(context, accountId, closureId, listener));
        NetworkManager.getInstance(context).closeAccount(accountId, closureId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changePlan(Context context, int accountId, int planId, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Failure handling is left to BaseObserver, and the lambda repeats the plan change with
        // the same account and plan ids.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> changePlan(context, accountId, planId, listener));
        NetworkManager.getInstance(context).changePlan(accountId, planId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getUpgradePlanFees(Context context, int accountId, int planId, OnResponse<PlanUpgradeFeesResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Follows the same pattern as changePlan, but the listener is typed for
        // PlanUpgradeFeesResponse rather than BaseResponse.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> getUpgradePlanFees(context, accountId, planId, listener));
        NetworkManager.getInstance(context).getPlanUpgradeFees(accountId, planId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelProposedPlan(Context context, int accountId, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Takes only the account id, and the retry lambda repeats the call with it unchanged.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> cancelProposedPlan(context, accountId, listener));
        NetworkManager.getInstance(context).cancelProposedPlan(accountId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changeCreditCard(Context context, int accountId, String cardHolderName, String cardNumber, String expiryMonth, String expiryYear, String cvvNumber, String street, String city, String state, String zipCode, String country, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // The card details and billing address are passed to NetworkManager unchanged. The retry
        // lambda captures all of them to repeat the identical request.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> changeCreditCard(context, accountId, cardHolderName, cardNumber, expiryMonth, expiryYear, cvvNumber, street, city, state, zipCode, country, listener));
        NetworkManager.getInstance(context).changeCreditCard(accountId, cardHolderName, cardNumber, expiryMonth, expiryYear, cvvNumber, street, city, state, zipCode, country)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void suspendedChangeCreditCared(Context context, int accountId, String cardHolderName, String cardNumber, String expiryMonth, String expiryYear, String cvvNumber, String street, String city, String state, String zipCode, String country, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Matches changeCreditCard field for field but calls
        // NetworkManager.suspendedChangeCreditCared instead.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> suspendedChangeCreditCared(context, accountId, cardHolderName, cardNumber, expiryMonth, expiryYear, cvvNumber, street, city, state, zipCode, country, listener));
        NetworkManager.getInstance(context).suspendedChangeCreditCared(accountId, cardHolderName, cardNumber, expiryMonth, expiryYear, cvvNumber, street, city, state, zipCode, country)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Saves the last login name and the token in one chain of setters; a later login replaces both
     * values.
     */
    private void storeUserAction(Context context,String token,String username) {
        SharedPreferencesManager.instance
                .setPreferenceString("LAST_USER_NAME", username)
                .setPreferenceString("TOKEN", token);
    }

    /**
     * Overwrites only TOKEN, leaving LAST_USER_NAME as it was set at login.
     */
    private void storeTokenAction(Context context,String token) {
        //store token
        SharedPreferencesManager.instance
                .setPreferenceString("TOKEN", token);
    }

    @Override
    public void activateInactiveAccount(Context context,int accountId, String firstName, String lastName, String street, String city, String state, String zip, String country, String phone, String email, String company, boolean forwardEmails, int planId, String promoCode, Boolean promiseToAnswerAccountCallsInEnglish, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Every request value, including the nullable Boolean flag, is captured so that the retry
        // resends the same activation.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> activateInactiveAccount(context, accountId, firstName, lastName, street, city, state, zip, country, phone, email, company, forwardEmails, planId, promoCode, promiseToAnswerAccountCallsInEnglish,listener));
        NetworkManager.getInstance(context).activateInactiveAccount(accountId, firstName, lastName, street, city, state, zip, country, phone, email, company, forwardEmails, planId, promoCode, promiseToAnswerAccountCallsInEnglish)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void activateInactiveUser(Context context,boolean sendNotification, OnResponse<BaseResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)){
            listener.onNoInternetConnection();
            return;
        }
        // Only the sendNotification flag is sent; unlike the account operations above, no account
        // id is passed.
        Observer observer = BaseObserver.getBaseObserver(context, listener, () -> activateInactiveUser(context, sendNotification, listener));
        NetworkManager.getInstance(context).activateInactiveUser(sendNotification)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
