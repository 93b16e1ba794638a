/*
 * Implements the user-management calls by sending each one through NetworkManager as an RxJava
 * Observable. Every method follows the same order. It checks connectivity and stops early with
 * onNoInternetConnection if offline. It then builds an observer from BaseObserver that wraps the
 * caller's onResponse together with a lambda repeating the same call. Finally it subscribes, with
 * the network work on a new thread and results delivered on Android's main thread. Only getUsers
 * reads shared state, taking the account id from the user object stored in shared preferences; the
 * other methods use the ids passed in.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.LoginResponseOld;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsersInteractorImp extends UsersInteractor {

    @Override
    public void getUsers(Context context,
                         String search_text,
                         Integer page,
                         Integer perPage,
                         int account_status,
                         OnResponse<UsersResponse> onResponse) {
        // Returning right after onNoInternetConnection means no observer is built and no request
        // is sent, so an offline attempt yields exactly one callback.
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // Requires a UserModel with an account to be stored under this key beforehand; its account
        // id, not a parameter, selects which account's users are listed.
        UserModel userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        // The lambda repeats this exact call with the same arguments, including the connectivity
        // check, so anything BaseObserver does with it re-runs the whole method rather than just
        // the request.
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> getUsers(context, search_text, page, perPage, account_status, onResponse));
        // subscribeOn puts the request on a fresh thread and observeOn moves results to the main
        // thread, so onResponse may touch views directly; every method here ends with this chain.
        NetworkManager.getInstance(context)
                .getUsers(userModel.getAccount().getId(), search_text, page, perPage, account_status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Unlike getUsers, the account id comes from the caller, so the user is added to whichever
     * account id is passed.
     */
    @Override
    public void addUser(Context context, int accountID, Integer role_id, Integer location_id, String first_name, String last_name, String email, String phone, String address, String city, Integer state_id, Integer country_id, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> addUser(context, accountID, role_id, location_id, first_name, last_name, email, phone, address, city, state_id, country_id, onResponse));
        NetworkManager.getInstance(context)
                .addUser(accountID, role_id, location_id, first_name, last_name, email, phone, address, city, state_id, country_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The callback is typed to UserResponse, rather than the BaseResponse used by addUser and
     * deactivateUser.
     */
    @Override
    public void updateUser(Context context, int userID, Integer role_id, String first_name, String last_name, String email, String phone, String address, String city, Integer state_id, Integer country_id, OnResponse<UserResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }

        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> updateUser(context, userID, role_id, first_name, last_name, email, phone, address, city, state_id, country_id, onResponse));
        NetworkManager.getInstance(context)
                .updateUser(userID, role_id, first_name, last_name, email, phone, address, city, state_id, country_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deactivateUser(Context context, int userID, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> deactivateUser(context, userID, onResponse));
        NetworkManager.getInstance(context)
                .deactivateUser(userID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * One callback covers the whole list; there is no per-id result.
     */
    @Override
    public void forceResetUserPassword(Context context, ArrayList<Integer> user_ids, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> forceResetUserPassword(context, user_ids, onResponse));
        NetworkManager.getInstance(context)
                .forceResetUserPassword(user_ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Answered with a LoginResponseOld; nothing here stores it, so any session change is left to
     * the callback.
     */
    @Override
    public void switchUser(Context context, int userID, OnResponse<LoginResponseOld> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)){
            onResponse.onNoInternetConnection();
            return;
        }
        Observer observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> switchUser(context, userID, onResponse));
        NetworkManager.getInstance(context)
                .switchUser(userID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
