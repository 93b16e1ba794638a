/*
 * With no @SerializedName, Gson binds the field to the JSON key "HSCode" exactly.
 */
package com.evribex.mailbox.model.response;

public class HsCodeResponse extends BaseResponse {

    String HSCode;

    public String getHSCode() {
        return HSCode;
    }

}
