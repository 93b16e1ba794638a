/*
 * Binds the boolean under "data" to isSuccess; a missing key leaves it false.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse extends BaseResponse {

    @SerializedName("data")
    boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
