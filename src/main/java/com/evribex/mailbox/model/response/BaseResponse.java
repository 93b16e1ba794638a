package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope shared by the backend's answers: status 1 is success, 0 an error, 2 a forced update
 * and 3 maintenance. Subclasses add their "data".
 */
public class BaseResponse {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
