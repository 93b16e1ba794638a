/*
 * Maps the counters the server returns under "data". These are fixed totals for picked-up,
 * trashed, marked, pending and completed items, an UnseenCount split into new, opened and saved,
 * and a list of item counts per folder. Gson fills every field, and the classes only expose
 * getters.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FoldersCountResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private FoldersCountData foldersCountData;

    public FoldersCountData getFoldersCountData() {
        return foldersCountData;
    }

    /**
     * Holds the top-level totals; there are no setters, so values come only from Gson.
     */
    public class FoldersCountData implements Serializable {

        /**
         * Every counter is a primitive int, so a key missing from the JSON reads as 0.
         */
        @SerializedName("pickedUpCount")
        private int pickedUpCount;

        @SerializedName("trashCount")
        private int trashCount;

        @SerializedName("markedForShipmentCount")
        private int markedForShipmentCount;

        @SerializedName("markedForConsolidationCount")
        private int markedForConsolidationCount;

        @SerializedName("unseenCount")
        private UnseenCount unseenCount;

        @SerializedName("pendingConsolidationCount")
        private int pendingConsolidationCount;

        @SerializedName("pendingShipmentsCount")
        private int pendingShipmentsCount;

        /**
         * The JSON key says completed, while the field and getter say past; both name the same
         * value.
         */
        @SerializedName("completedShipmentsCount")
        private int pastShipmentsCount;

        @SerializedName("folders")
        private ArrayList<FoldersCount> foldersCount = new ArrayList<>();


        public int getTrashCount() {
            return trashCount;
        }

        public int getMarkedForShipmentCount() {
            return markedForShipmentCount;
        }

        /**
         * May be null when the JSON omits "unseenCount", since it is an object and not a
         * primitive.
         */
        public UnseenCount getUnseenCount() {
            return unseenCount;
        }

        public ArrayList<FoldersCount> getFoldersCount() {
            return foldersCount;
        }

        public int getMarkedForConsolidationCount() {
            return markedForConsolidationCount;
        }

        public int getPendingConsolidationCount() {
            return pendingConsolidationCount;
        }

        public int getPendingShipmentsCount() {
            return pendingShipmentsCount;
        }

        public int getPastShipmentsCount() {
            return pastShipmentsCount;
        }

        public int getPickedUpCount() {
            return pickedUpCount;
        }
    }

    /**
     * One row of the "folders" array: a folder's id, its name and how many items it holds.
     */
    public class FoldersCount implements Serializable {
        @SerializedName("itemsCount")
        private int itemsCount;

        @SerializedName("folderId")
        private int folderId;

        @SerializedName("folderName")
        private String folderName;

        public int getItemsCount() {
            return itemsCount;
        }

        public int getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    /**
     * Splits unseen items under the keys "new", "opened" and "saved"; "new" is a Java keyword,
     * hence the field name newCount.
     */
    public class UnseenCount implements Serializable {

        @SerializedName("new")
        private int newCount;

        @SerializedName("opened")
        private int openedCount;

        @SerializedName("saved")
        private int savedCount;


        public int getNewCount() {
            return newCount;
        }

        public int getOpenedCount() {
            return openedCount;
        }

        public int getSavedCount() {
            return savedCount;
        }
    }
}
