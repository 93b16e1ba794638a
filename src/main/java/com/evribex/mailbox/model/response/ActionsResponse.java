package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to a bulk mail action: data lists the ids of the items the action was accepted for.
 */
public class ActionsResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<Integer> data;

    public ArrayList<Integer> getData() {
        return data;
    }
}
