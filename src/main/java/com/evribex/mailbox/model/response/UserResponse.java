package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.UserModel;

/**
 * The signed-in (or just updated) user under "data".
 */
public class UserResponse extends BaseResponse {

    @SerializedName("data")
    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
