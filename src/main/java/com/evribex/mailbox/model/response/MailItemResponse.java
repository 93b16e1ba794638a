/*
 * Wraps a single MailItemModel read from "data" on top of the BaseResponse fields, with a getter
 * but no setter.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.MailItemModel;

import java.io.Serializable;

public class MailItemResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    MailItemModel mailItem;

    public MailItemModel getMailItem() {
        return mailItem;
    }

}
