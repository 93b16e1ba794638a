/*
 * Gson fills one history entry per JSON object: when it happened, who made it, the status as both
 * a numeric id and a nested object carrying its display name, and the mail operation involved. Any
 * absent nested object stays null.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a mail item's history.
 */
public class HistoryModel implements Serializable {

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The user who made the change; null for changes made by the mail center.
     */
    @SerializedName("created_by")
    private UserModel createdBy;

    @SerializedName("status_id")
    private int statusId;

    @SerializedName("status")
    private Status status;

    @SerializedName("mail_operation")
    private HistoryMailOperation mailOperation;

    public String getCreatedAt() {
        return createdAt;
    }

    public UserModel getCreatedBy() {
        return createdBy;
    }

    public int getStatusId() {
        return statusId;
    }

    public Status getStatus() {
        return status;
    }

    public HistoryMailOperation getMailOperation() {
        return mailOperation;
    }

    /**
     * Wraps the nested "status" object; only status_name is read from it.
     */
    public static class Status implements Serializable {

        @SerializedName("status_name")
        private String statusName;

        public String getStatusName() {
            return statusName;
        }
    }
}
