/*
 * Implements the USPS-related calls over NetworkManager. getCorporateOfficers and generateNotarize
 * use the shared BaseObserver with a lambda that repeats the call. downloadNotarize instead
 * handles the raw Retrofit response itself: it sorts by HTTP code, parses the error body,
 * refreshes the token on the matching error code and re-issues the download, or else reports the
 * error. All three methods check connectivity first and deliver callbacks on the main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.GenerateNotarizeResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UspsInteractorImp extends UspsInteractor {

    @Override
    public void getCorporateOfficers(Context context, int user_id, OnResponse<CorporateOfficersResponse> onResponse) {
        if(!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> getCorporateOfficers(context, user_id, onResponse));
        NetworkManager.getInstance(context)
                .getCorporateOfficers(user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void generateNotarize(Context context, NotarizeModel notarizeModel, OnResponse<GenerateNotarizeResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }

        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> generateNotarize(context, notarizeModel, onResponse));
        NetworkManager.getInstance(context)
                .generateNotarize(notarizeModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void downloadNotarize(Context context, NotarizeModel notarizeModel, OnResponse<Response<ResponseBody>> onResponse) {
        // This check also guards the retry path: a download re-issued after a token refresh checks
        // connectivity again and may end in onNoInternetConnection.
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }

        // Subscribes an inline Observer instead of BaseObserver; it inspects the status code and
        // body of the Response<ResponseBody> itself.
        NetworkManager.getInstance(context)
                .downloadNotarize(notarizeModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    // Nothing happens on completion; the outcome is reported only from onNext or
                    // onError.
                    @Override

                    public void onCompleted() {
                    }

                    // Transport failures reach here and are reported as onError(null), so callers
                    // must accept a null error.
                    @Override
                    public void onError(Throwable e) {

                        onResponse.onError(null);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {

                        // With a Response<T> result, Retrofit emits non-2xx replies through onNext
                        // too, so every status code is sorted here.
                        switch (response.code()) {
                            case 200:
                                // The body is passed on unread; under OkHttp rules the caller now
                                // owns it and must read or close it.
                                onResponse.onNext(response);
                                break;
                            // For 410 and 503 the error body is wrapped together with the code,
                            // skipping the status and token checks below; when the error body is
                            // null, neither callback fires for this response.
                            case 410:
                            case 503:
                                if (response.errorBody() != null) {
                                    onResponse.onError(new ErrorResponse(response.code(), response.errorBody()));
                                }
                                break;
                            default:
                                try {

                                    // For a 2xx code other than 200, Retrofit gives no error body,
                                    // so requireNonNull throws and the catch below reports
                                    // onError(null); a 204, for example, ends there.
                                    ErrorResponse errorResponse = new ErrorResponse(Objects.requireNonNull(response.errorBody()).string());

                                    // Only a body with status 0 is checked for the refresh code;
                                    // any other status is reported at once with the HTTP code
                                    // attached.
                                    if (errorResponse.getStatus() == 0){
                                        // The first error is read, and code 11 is
                                        // what triggers a token refresh.
                                        if ((errorResponse.getErrors().size()>0)&&(errorResponse.getErrors().get(0).getCode()==11) ) {
                                            // On success the whole download is re-issued with the
                                            // same arguments. If the refresh does not succeed,
                                            // onResponse is told so it does not wait forever.
                                            new UserInteractorImp().refreshToken(context, new UserInteractor.OnRefreshTokenListener() {
                                                @Override
                                                public void onSuccess() {
                                                    //on refresh token success repeat same request
                                                    downloadNotarize(context, notarizeModel, onResponse);
                                                }

                                                @Override
                                                public void onNoInternetConnection() {
                                                    onResponse.onNoInternetConnection();
                                                }

                                                // The refresh listener's onNext is left empty; only
                                                // onSuccess continues the download.
                                                @Override
                                                public void onNext() {

                                                }

                                                @Override
                                                public void onError(ErrorResponse errorModel) {
                                                    // Reports the download's own parsed error, stamped
                                                    // with the download's HTTP code, not the refresh's
                                                    // errorModel.
                                                    errorResponse.setResponseCode(response.code());
                                                    onResponse.onError(errorResponse);
                                                }

                                            });
                                            // Returning here keeps the error below from also being
                                            // reported while the refresh is pending.
                                            return;
                                        }
                                        // A status-0 body with an empty errors list, or whose
                                        // first error code is not 11 (for example a 401 with code
                                        // 5), is reported like any other error.
                                        errorResponse.setResponseCode(response.code());
                                        onResponse.onError(errorResponse);

                                    }else{
                                        errorResponse.setResponseCode(response.code());
                                        onResponse.onError(errorResponse);
                                    }

                                } catch (IOException | NullPointerException e1) {
                                    // An unreadable or missing error body collapses to
                                    // onError(null), the same as a transport failure.
                                    onResponse.onError(null);
                                }
                                break;
                        }
                    }
                });
    }

}
