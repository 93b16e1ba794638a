/*
 * Describes one mail folder read from JSON; its integer flags are read as true by the is…
 * accessors only when they equal 1.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FolderModel implements Serializable {

    /**
     * These initializers act as defaults: when Gson builds the object through the no-argument
     * constructor and a key is absent, the field keeps id -1, visible, custom, not deleted and an
     * empty name.
     */
    @SerializedName("id")
    private int id = -1;

    @SerializedName("is_visible")
    private int visible = 1;

    @SerializedName("is_custom")
    private int custom = 1;

    @SerializedName("is_deleted")
    private int deleted = 0;

    @SerializedName("folder_name")
    private String folderName = "";

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    public boolean isCustom() {
        return custom == 1;
    }

    public boolean isDeleted() {
        return deleted == 1;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Takes the raw integer, so passing 2 makes isVisible() return false.
     */
    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
