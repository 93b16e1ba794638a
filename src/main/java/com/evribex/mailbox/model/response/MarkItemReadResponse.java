/*
 * Gson binds the unannotated field to the key "data" by its name; a missing key leaves it false.
 */
package com.evribex.mailbox.model.response;

public class MarkItemReadResponse extends BaseResponse {

    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

}
