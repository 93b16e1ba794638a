/*
 * Holds one mail filter rule parsed from JSON, with keys given by @SerializedName. A rule has
 * matching criteria (alias, sender name, text, item types, matching type), a priority, integer
 * flags and the action to take. The action is nested: UserDefinedRuleOperation can carry a
 * transfer to another user's folder or a recycle setting, while UserDefinedRuleMove names a target
 * folder as a FolderModel. The is… accessors turn integer flags into booleans by testing for
 * exactly 1. Neither the rule nor its nested types have setters, so callers can only read a rule
 * through this API.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterModel implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    /**
     * Boxed so that a missing or null created_by stays null instead of becoming 0; check it before
     * unboxing.
     */
    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("filter_priority")
    private int filterPriority;

    @SerializedName("has_text")
    private String hasText;

    @SerializedName("item_types")
    private String itemTypes;

    /**
     * Stored as the raw integer; isActive() reports true only for 1, so the default 0 or any other
     * value means inactive.
     */
    @SerializedName("is_active")
    private int isActive;

    /**
     * Returned unchanged by getMarkMails, unlike the flags that are turned into booleans, so
     * callers see the full integer.
     */
    @SerializedName("mark_mails")
    private int markMails;

    @SerializedName("all_mails")
    private int allMails;

    @SerializedName("matching_type")
    private int matchingType;

    @SerializedName("sender_name")
    private String senderName;

    /**
     * The operation and the move are separate nested objects; either is null when the JSON leaves
     * it out.
     */
    @SerializedName("user_defined_rule_operation")
    private UserDefinedRuleOperation userDefinedRuleOperation;

    @SerializedName("user_defined_rule_move")
    private UserDefinedRuleMove userDefinedRuleMove;

    /**
     * An operation id plus optional detail objects, one for a transfer and one for recycling, read
     * through their getters.
     */
    public class UserDefinedRuleOperation implements Serializable {
        @SerializedName("operation_id")
        private int operationId;

        @SerializedName("user_defined_rule_transfer")
        private UserDefinedRuleTransfer userDefinedRuleTransfer;

        @SerializedName("user_defined_rule_recycle")
        private UserDefinedRuleRecycle userDefinedRuleRecycle;

        public int getOperationId() {
            return operationId;
        }

        public UserDefinedRuleRecycle getUserDefinedRuleRecycle() {
            return userDefinedRuleRecycle;
        }

        public UserDefinedRuleTransfer getUserDefinedRuleTransfer() {
            return userDefinedRuleTransfer;
        }
    }

    public class UserDefinedRuleRecycle implements Serializable {
        @SerializedName("delete_digital_copy")
        private int deleteDigitalCopy;

        public int getDeleteDigitalCopy() {
            return deleteDigitalCopy;
        }
    }

    /**
     * Names the transfer target twice: by folder id and as a nested folder whose user gives the
     * recipient.
     */
    public class UserDefinedRuleTransfer implements Serializable {
        @SerializedName("to_user_folder_id")
        private int toUserFolderId;

        @SerializedName("comment")
        private String comment;

        @SerializedName("to_user_folder")
        private UserDefinedRuleTransferFolder toUserFolder;

        public int getToUserFolderId() {
            return toUserFolderId;
        }

        public String getComment() {
            return comment;
        }

        public UserDefinedRuleTransferFolder getToUserFolder() {
            return toUserFolder;
        }
    }

    public class UserDefinedRuleTransferFolder implements Serializable {

        @SerializedName("user")
        private UserModel user;

        public UserModel getUser() {
            return user;
        }
    }


    /**
     * Move target given as a folder id and, when the server includes it, the full FolderModel.
     */
    public class UserDefinedRuleMove implements Serializable {
        @SerializedName("user_folder_id")
        private int userFolderId;

        @SerializedName("user_folder")
        private FolderModel userFolder;

        public int getUserFolderId() {
            return userFolderId;
        }

        public FolderModel getUserFolder() {
            return userFolder;
        }
    }

    public boolean isActive() {
        return isActive == 1;
    }

    public int getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public int getFilterPriority() {
        return filterPriority;
    }

    public int getMarkMails() {
        return markMails;
    }

    /**
     * Uses the same 1-only test as isActive(), so 0 or 2 both give false.
     */
    public boolean isAllMails() {
        return allMails == 1;
    }

    public int getMatchingType() {
        return matchingType;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getHasText() {
        return hasText;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public UserDefinedRuleMove getUserDefinedRuleMove() {
        return userDefinedRuleMove;
    }

    public UserDefinedRuleOperation getUserDefinedRuleOperation() {
        return userDefinedRuleOperation;
    }
}
