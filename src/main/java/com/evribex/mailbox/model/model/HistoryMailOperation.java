/*
 * Represents one entry in a mail item's operation history read from JSON: the entry id, the mail
 * id, the operation id and, for transfers, a MailOperationTransfer. The transfer names the source
 * and destination folders and a comment, and each folder leads to the UserModel that owns it.
 * Top-level fields are boxed Integers, so an absent key stays null instead of becoming 0.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryMailOperation {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("mail_id")
    private Integer mailId;

    /**
     * The Java name mailOperationId maps to the JSON key operation_id, not mail_operation_id.
     */
    @Expose
    @SerializedName("operation_id")
    private Integer mailOperationId;

    @Expose
    @SerializedName("mail_operation_transfer")
    private MailOperationTransfer mailOperationTransfer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMailId() {
        return mailId;
    }

    public void setMailId(Integer mailId) {
        this.mailId = mailId;
    }

    public Integer getMailOperationId() {
        return mailOperationId;
    }

    public void setMailOperationId(Integer mailOperationId) {
        this.mailOperationId = mailOperationId;
    }

    public MailOperationTransfer getMailOperationTransfer() {
        return mailOperationTransfer;
    }

    public void setMailOperationTransfer(MailOperationTransfer mailOperationTransfer) {
        this.mailOperationTransfer = mailOperationTransfer;
    }

    public class MailOperationTransfer {
        @Expose
        @SerializedName("comment")
        private String comment;

        @Expose
        @SerializedName("from_user_folder")
        private MailTransferFolder fromUserFolder;

        @Expose
        @SerializedName("to_user_folder")
        private MailTransferFolder toUserFolder;

        public String getComment() {
            return comment;
        }

        public MailTransferFolder getFromUserFolder() {
            return fromUserFolder;
        }

        public MailTransferFolder getToUserFolder() {
            return toUserFolder;
        }
    }

    public class MailTransferFolder {
        @SerializedName("user")
        private UserModel user;

        public UserModel getUser() {
            return user;
        }
    }

}
