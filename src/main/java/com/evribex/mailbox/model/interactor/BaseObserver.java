/*
 * Builds the Rx observer that the interactors subscribe each Retrofit call with, turning every
 * HTTP outcome into a callback on an OnResponse listener. A 200 response forwards its body. If
 * that body is a UserResponse, its user is saved under USER_OBJECT first, which is where other
 * interactors read the account. Other codes and thrown errors become ErrorResponse values, or null
 * when the error body can't be read. When the server reports error code 11, the observer refreshes
 * the token and then runs the caller's retry callback, which reissues the original request with a
 * new observer.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.utils.UpdateUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observer;

public class BaseObserver {

    /**
     * The refresh listener is the caller's retry. It runs only after a successful token refresh,
     * and nothing else in this observer calls it.
     */
    public static <A> Observer<Response<A>> getBaseObserver(final Context context, final OnResponse<A> listener, final UserInteractor.OnRefreshListener refreshListener) {
        return new Observer<Response<A>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only HttpException failures are inspected. Any other Throwable reaches the
                // listener as onError(null), so listeners must accept a null error.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    // A 410 gets a fixed ErrorResponse built from 2 and 410 without reading the
                    // body. A 503 hands over the raw error body unparsed.
                    if (httpException.code() == 410) {
                        listener.onError(new ErrorResponse(2, 410));
                    } else if (httpException.code() == 503) {
                        listener.onError(new ErrorResponse(503, httpException.response().errorBody()));
                    } else {
                        // Other codes parse the error body text. With no body, only the code is
                        // reported, and a parse or read failure yields onError(null).
                        ResponseBody errorBody = httpException.response().errorBody();
                        if (errorBody == null) {
                            listener.onError(new ErrorResponse(httpException.code()));
                        } else {
                            try {
                                ErrorResponse errorResponse = new ErrorResponse(errorBody.string());
                                listener.onError(errorResponse);
                            } catch (Exception e2) {
                                listener.onError(null);
                            }
                        }
                    }
                } else {
                    listener.onError(null);
                }
            }

            @Override
            public void onNext(Response<A> responseBodyResponse) {
                // Only 200 counts as success; every other code, other 2xx codes included, goes to
                // the error branches below.
                switch (responseBodyResponse.code()) {
                    case 200: {
                        // Saving the user before listener.onNext means the listener, and any later
                        // request, already sees the new user under USER_OBJECT.
                        if (responseBodyResponse.body() instanceof UserResponse) {
                            UserResponse response = (UserResponse) responseBodyResponse.body();
                            if (response != null) {
                                SharedPreferencesManager.instance.setPreferenceObject("USER_OBJECT", response.getUser());
                            }
                        }
                        listener.onNext(responseBodyResponse.body());
                        break;
                    }
                    // As in onError, 410 and 503 pass the code and the raw error body without
                    // parsing.
                    case 410:
                    case 503: {
                        listener.onError(new ErrorResponse(responseBodyResponse.code(), responseBodyResponse.errorBody()));
                        break;
                    }
                    default: {
                        try {
                            ErrorResponse errorResponse = new ErrorResponse(responseBodyResponse.errorBody().string());
                            // Token errors are recognized only when status is 0 and the first
                            // error carries code 11 or 12. An empty errors list falls through to a
                            // plain error.
                            if (errorResponse.getStatus() == 0) {
                                // Error code 11: refresh the token, then repeat the request
                                if (errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 11) {

                                    // On success the original listener gets no callback here: the
                                    // request reruns and its result arrives through a new
                                    // observer; if the refresh fails, the listener gets its error
                                    // or the lost connection.
                                    new UserInteractorImp().refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                        @Override
                                        public void onSuccess() {
                                            refreshListener.onSuccess();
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
                                } else if (errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 12) {
                                    // For code 12 the listener gets no callback;
                                    // UpdateUtils.invalidToken takes over.
                                    UpdateUtils.invalidToken(context);
                                } else {
                                    // The HTTP code is copied onto the parsed error, so a 400 body
                                    // with status 0 and a first error code of 5 arrives with
                                    // response code 400.
                                    errorResponse.setResponseCode(responseBodyResponse.code());
                                    listener.onError(errorResponse);
                                }
                            } else {
                                errorResponse.setResponseCode(responseBodyResponse.code());
                                listener.onError(errorResponse);
                            }
                        } catch (IOException e) {
                            // If the error body can't be read, the listener gets onError(null).
                            listener.onError(null);
                        }
                        break;
                    }
                }
            }
        };
    }
}
