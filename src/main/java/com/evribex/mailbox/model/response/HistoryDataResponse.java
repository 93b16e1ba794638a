package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.HistoryModel;

import java.util.ArrayList;

/**
 * One page of a mail item's history; the entries sit under data.data.
 */
public class HistoryDataResponse {

    @SerializedName("data")
    private ArrayList<HistoryModel> data;

    public ArrayList<HistoryModel> getData() {
        return data;
    }
}
