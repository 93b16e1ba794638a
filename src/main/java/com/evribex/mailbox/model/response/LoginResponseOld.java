package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The older token answer (switch to another user), with the token at the top level.
 */
public class LoginResponseOld extends BaseResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
