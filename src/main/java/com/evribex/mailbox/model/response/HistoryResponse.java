/*
 * Wraps a HistoryDataResponse read from "data"; @Expose marks the field for Gson instances that
 * are set to handle only exposed fields.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private HistoryDataResponse data;

    public HistoryDataResponse getData() {
        return data;
    }

    public void setData(HistoryDataResponse data) {
        this.data = data;
    }
}
