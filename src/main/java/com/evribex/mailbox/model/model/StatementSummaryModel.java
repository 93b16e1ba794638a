package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * A summary line of a billing statement; its id is the one its details are requested with.
 */
public class StatementSummaryModel {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
