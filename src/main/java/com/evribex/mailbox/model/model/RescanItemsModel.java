/*
 * Request body asking for items to be rescanned: a rescan_items array of RescanItem entries, each
 * holding an item id, a rescan type and a comment.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RescanItemsModel implements Serializable {

    @SerializedName("rescan_items")
    ArrayList<RescanItem> rescanItems;


    /**
     * Always starts with exactly one item, and nothing here adds more, so the array holds a single
     * entry.
     */
    public RescanItemsModel(RescanItem rescanItem) {
        rescanItems = new ArrayList<>();
        rescanItems.add(rescanItem);
    }

    public static class RescanItem {

        @SerializedName("id")
        Integer id;

        @SerializedName("rescan_type")
        Integer rescanType;

        @SerializedName("comment")
        String comment;

        public RescanItem(Integer id, Integer rescanType, String comment) {
            this.id = id;
            this.rescanType = rescanType;
            this.comment = comment;
        }
    }
}
