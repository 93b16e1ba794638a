/*
 * Maps a paged list of pickups. The outer "data" holds the page's pickups, a total and the next
 * page link. Each pickup lists the mail operations it covered, and each operation points at a mail
 * id and, through the operation, at the full MailItemModel. Shortcut getters on the outer class
 * read through the page object. All nested classes are static, so each can be created without an
 * outer instance.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.MailItemModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PickedUpItemsResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private PickedUpItemsResponseData pickedUpItemsResponseData;

    public PickedUpItemsResponseData getPickedUpItemsResponseData() {
        return pickedUpItemsResponseData;
    }

    /**
     * These three shortcuts dereference the page object, so use them only when "data" was present.
     */
    public ArrayList<PickedUpItem> getPickedUpItem() {
        return pickedUpItemsResponseData.getPickedUpItem();
    }

    public int getTotal() {
        return pickedUpItemsResponseData.getTotal();
    }

    public String getNextPageUrl() {
        return pickedUpItemsResponseData.getNextPageUrl();
    }

    public static class PickedUpItemsResponseData implements Serializable {

        @SerializedName("next_page_url")
        private String nextPageUrl;

        @SerializedName("data")
        private ArrayList<PickedUpItem> pickedUpItem;

        @SerializedName("total")
        private int total;

        public ArrayList<PickedUpItem> getPickedUpItem() {
            return pickedUpItem;
        }

        public int getTotal() {
            return total;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }

    public static class PickedUpItem implements Serializable {

        @SerializedName("id")
        private int id;

        /**
         * Kept as the raw "created_at" string; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String date;

        @SerializedName("pickup_by")
        private String pickedUpBy;

        @SerializedName("type")
        private int type;

        @SerializedName("mail_operation_pickups")
        private ArrayList<MailOperationPickUps> mailOperationPickUps;

        public String getDate() {
            return date;
        }

        public String getPickedUpBy() {
            return pickedUpBy;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public ArrayList<MailOperationPickUps> getMailOperationPickUps() {
            return mailOperationPickUps;
        }
    }

    /**
     * One link between a pickup and a mail item: the mail id plus the operation that wraps the
     * item itself.
     */
    public static class MailOperationPickUps implements Serializable {

        @SerializedName("mail_id")
        private int mailId;

        @SerializedName("mail_operation")
        private MailOperationPickUp mailOperation;

        public int getMailId() {
            return mailId;
        }

        public MailOperationPickUp getMailOperation() {
            return mailOperation;
        }
    }

    /**
     * A wrapper whose only content is the item, so reaching a mail model takes
     * getMailOperation().getItem().
     */
    public static class MailOperationPickUp implements Serializable {

        @SerializedName("item")
        private MailItemModel item;

        public MailItemModel getItem() {
            return item;
        }

    }
}
