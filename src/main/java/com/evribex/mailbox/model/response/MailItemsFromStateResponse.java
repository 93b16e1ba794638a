/*
 * Reuses MailItemsResponse.Items for the "data" object; getTotal reads through it, so that object
 * must be present.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

public class MailItemsFromStateResponse extends BaseResponse {

    @SerializedName("data")
    private MailItemsResponse.Items items;

    public MailItemsResponse.Items getMailItems() {
        return items;
    }

    public int getTotal() {
        return items.getTotal();
    }
}
