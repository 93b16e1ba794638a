package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * A billing statement of the account; its id is the one its summaries are requested with.
 */
public class StatementModel {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
