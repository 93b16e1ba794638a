/*
 * Declares alias management for a user: listing aliases by brand and user, adding an alias,
 * updating one by alias id, and deactivating one. Listing returns a UserAliasesResponse, while the
 * three changes report only a BaseResponse.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;

public abstract class UserAliasesInteractor {

    public abstract void getUserAliases(Context context, int brandId, int userId, OnResponse<UserAliasesResponse> onResponse);

    /**
     * Every id here is a boxed Integer, so null is allowed for each of them.
     */
    public abstract void addUserAlias(Context context, Integer addressId, Integer brandId, Integer userId, String alias, String firstName, String lastName, OnResponse<BaseResponse> onResponse);

    public abstract void updateUserAlias(Context context, Integer aliasId, Integer addressId, String alias, String firstName, String lastName, OnResponse<BaseResponse> onResponse);

    public abstract void deactivateAlias(Context context, int aliasId, OnResponse<BaseResponse> onResponse);
}
