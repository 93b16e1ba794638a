/*
 * Declares the contract for user and account operations as abstract methods, plus three callback
 * interfaces that asynchronous results are delivered through. Most methods take a Context and a
 * listener and return nothing, so callers learn the outcome only through callbacks. One getUser
 * overload instead returns the locally cached user directly. UserInteractorImp supplies the
 * implementation: it sends each call through the network layer and answers on the main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.model.response.UserResponse;

import java.util.HashMap;

public abstract class UserInteractor {
    /**
     * Receives the user for display, either from the local cache or from a fresh fetch. In
     * UserInteractorImp, onError may be given null when the failure was not an HTTP error, so
     * implementations must tolerate a null argument.
     */
    public interface OnUserListener {
        void updateViews(UserModel user);
        void onNoInternetConnection();
        void onError(ErrorResponse errorResponse);
    }

    /**
     * Callbacks for a token refresh. In UserInteractorImp, onSuccess fires only after the new
     * token has been stored, and onNext is never invoked.
     */
    public interface OnRefreshTokenListener {
        void onSuccess();
        void onError(ErrorResponse errorResponse);
        void onNext();
        void onNoInternetConnection();
    }

    /**
     * A single completion callback with no payload and no error path.
     */
    public interface OnRefreshListener {
        void onSuccess();
    }

    public abstract void login(Context context, String email, String password, OnResponse<LoginResponse> response);
    public abstract void refreshToken(Context context, OnRefreshTokenListener listener);
    public abstract void logout(Context context, Integer accountId, OnResponse<BaseResponse> response);
    /**
     * Asynchronous lookup. When isForceRefresh is false, a cached user may answer at once without
     * any request being made.
     */
    public abstract void getUser(Context context, boolean isForceRefresh, OnUserListener listener);
    /**
     * Synchronous read of the cached user, with no network access. The asynchronous overload
     * treats a null result from it as a cache miss.
     */
    public abstract UserModel getUser(Context context);
    public abstract void resetPassword(Context context, String email, String newPassowrd,String confirmPassword, OnResponse<ResetPasswordResponse> listener);
    public abstract void updateUser(Context context, int id, HashMap<String, String> updatedFields, OnResponse<UserResponse> listener);
    public abstract void updateAccount(Context context, int accountId, HashMap<String, String> updatedFeilds, OnResponse<AccountResponse> listener);
    public abstract void closeAccount(Context context, int accountId, Integer closureId, OnResponse<BaseResponse> listener);
    public abstract void changePlan(Context context, int accountId, int planId, OnResponse<BaseResponse> listener);
    public abstract void getUpgradePlanFees(Context context, int accountId, int planId, OnResponse<PlanUpgradeFeesResponse> listener);
    public abstract void cancelProposedPlan(Context context, int accountId, OnResponse<BaseResponse> listener);
    public abstract void changeCreditCard(Context context, int accountId, String cardHolderName, String cardNumber, String expiryMonth, String expiryYear, String cvvNumber, String street, String city, String state, String zipCode, String country, OnResponse<BaseResponse> listener);
    public abstract void suspendedChangeCreditCared(Context context,int accountId, String cardHolderName, String cardNumber, String expiryMonth, String expiryYear, String cvvNumber, String street, String city, String state, String zipCode, String country, OnResponse<BaseResponse> listener);
    public abstract void activateInactiveAccount(Context context,int accountId,
                                                 String firstName, String lastName,
                                                 String street, String city, String state,
                                                 String zip, String country,
                                                 String phone,  String email,  String company,
                                                 boolean forwardEmails, int planId, String promoCode, Boolean promiseToAnswerAccountCallsInEnglish,
                                                 OnResponse<BaseResponse> listener);
    public abstract void activateInactiveUser(Context context,boolean sendNotification, OnResponse<BaseResponse> listener);
}
