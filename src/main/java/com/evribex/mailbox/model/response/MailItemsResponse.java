/*
 * Gson maps the nesting data, then items, then data into three classes: the envelope, Data and
 * Items. Callers reach the list through getData().getItems().getMailItems(), and any level is null
 * when the body omits it.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

/**
 * Answer to items/actions/{section}: the page sits under data.items.
 */
public class MailItemsResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Exists only to match the "data" object that wraps "items".
     */
    public static class Data {

        @SerializedName("items")
        private Items items;

        public Items getItems() {
            return items;
        }
    }

    /**
     * One page of mail items; total counts the items of every page.
     */
    public static class Items {

        @SerializedName("data")
        private ArrayList<MailItemModel> mailItems;

        @SerializedName("total")
        private int total;

        /**
         * Number of the final page; stays 0 when absent.
         */
        @SerializedName("last_page")
        private int last_page;

        public ArrayList<MailItemModel> getMailItems() {
            return mailItems;
        }

        public int getTotal() {
            return total;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
