/*
 * Maps one page of folders from "data" and exposes the list and the page numbers through shortcut
 * getters on the outer object.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.FolderModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FoldersResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private FoldersResponseData data;

    /**
     * Each shortcut reads through data, so call them only on a response whose "data" object was
     * present.
     */
    public ArrayList<FolderModel> getFolders() {
        return data.getFolders();
    }

    /**
     * Reads the inner class's private fields directly, which Java allows inside the enclosing
     * class.
     */
    public int getCurrentPage() {
        return data.currentPage;
    }

    public int getLastPage() {
        return data.lastPage;
    }

    public class FoldersResponseData implements Serializable{

        @SerializedName("data")
        private ArrayList<FolderModel> folders;

        @SerializedName("current_page")
        private int currentPage;

        @SerializedName("last_page")
        private int lastPage;

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }
    }
}
