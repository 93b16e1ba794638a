/*
 * Reads the folder the server created from "data" and gives its id and name; there are no setters,
 * so values come only from deserialization.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateFolderResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private FolderResponse folder;

    public FolderResponse getFolder() {
        return folder;
    }

    public class FolderResponse implements Serializable {

        /**
         * A primitive int, so a missing "id" reads as 0 rather than null.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("folder_name")
        private String folderName;

        public int getId() {
            return id;
        }

        public String getFolderName() {
            return folderName;
        }
    }
}
