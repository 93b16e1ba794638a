package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to a return-to-sender request: data lists the ids of the items accepted for return.
 */
public class ReturnItemResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<Integer> data;

    public ArrayList<Integer> getData() {
        return data;
    }
}
