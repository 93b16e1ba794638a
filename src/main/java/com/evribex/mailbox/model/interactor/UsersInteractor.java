/*
 * Declares the user-management operations the app can request: paging through users, adding,
 * updating, deactivating, forcing password resets and switching to another user. None of them
 * returns a value. Each takes an Android Context and reports its outcome later through an
 * OnResponse callback typed to that call's response, so callers handle results only inside the
 * callback. UsersInteractorImp supplies the network-backed implementation.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.LoginResponseOld;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.model.response.UsersResponse;

import java.util.ArrayList;

public abstract class UsersInteractor {

    public UsersInteractor(){}

    /**
     * page and perPage are boxed Integers, so they accept null, unlike the plain int
     * account_status.
     */
    public abstract void getUsers(Context context,
                                         String search_text,
                                           Integer page,
                                           Integer perPage,
                                           int account_status,
                                         OnResponse<UsersResponse> onResponse);

    public abstract void addUser(Context context,
                                 int accountID,
                                 Integer role_id,
                                 Integer location_id,
                                 String first_name,
                                 String last_name, String email, String phone, String address, String city, Integer state_id, Integer country_id,
                                 OnResponse<BaseResponse> onResponse);

    public abstract void updateUser(Context context,
                                 int userID,
                                 Integer role_id,
                                 String first_name,
                                 String last_name, String email, String phone, String address,String city, Integer state_id,Integer country_id,
                                 OnResponse<UserResponse> onResponse);

    public abstract void deactivateUser(Context context, int userID, OnResponse<BaseResponse> onResponse);

    /**
     * Takes a list of user ids so several users are covered by one request and one callback.
     */
    public abstract void forceResetUserPassword(Context context, ArrayList<Integer> user_ids, OnResponse<BaseResponse> onResponse);

    public abstract void switchUser(Context context, int userID, OnResponse<LoginResponseOld> onResponse);
}
