/*
 * Describes a user-defined mail rule for Gson to turn into JSON. The outer model carries the
 * rule's alias, sender name, flags and item types, and nests one UserDefinedRuleActions with an
 * entry for each action kind. Every action type extends UserDefinedRuleBase, so each writes an
 * enable flag next to its own fields, such as a target folder id for a move or a target user id
 * and comment for a transfer. Objects are built once through their constructors and have no
 * getters, so their fields are only read by serialization.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDefinedRuleModel implements Serializable {

    @SerializedName("alias")
    String alias;

    @SerializedName("sender_name")
    String senderName;

    /**
     * Sent as an integer flag, not a boolean; the constructor converts its Boolean argument into
     * this form.
     */
    @SerializedName("apply_for_existing")
    Integer applyForExisting;

    @SerializedName("reset_sender_name")
    Boolean resetSenderName;

    @SerializedName("status")
    Boolean status;

    @SerializedName("item_types")
    ArrayList<Integer> itemTypes;

    @SerializedName("actions")
    UserDefinedRuleActions actions;

    public  UserDefinedRuleModel(String alias, String senderName,Boolean applyForExisting, Boolean resetSenderName, Boolean status, ArrayList<Integer> itemTypes, UserDefinedRuleActions actions){
        this.alias = alias;
        this.senderName = senderName;
        // Maps the Boolean onto the integer wire form: true becomes 1 and false becomes 0.
        this.applyForExisting = applyForExisting == true? 1:0;
        this.resetSenderName = resetSenderName;
        this.status = status;
        this.itemTypes = itemTypes;
        this.actions = actions;

    }

    /**
     * Groups the five actions under the JSON key "actions"; scan and mark carry only the bare
     * enable flag.
     */
    public static class UserDefinedRuleActions {

        @SerializedName("scan")
        UserDefinedRuleBase scan;

        @SerializedName("mark")
        UserDefinedRuleBase mark;

        @SerializedName("recycle")
        UserDefinedRuleRecycle recycle;

        @SerializedName("move")
        UserDefinedRuleMove move;

        @SerializedName("transfer")
        UserDefinedRuleTransfer transfer;

        public UserDefinedRuleActions(UserDefinedRuleBase scan, UserDefinedRuleBase mark, UserDefinedRuleRecycle recycle,
                                      UserDefinedRuleMove move, UserDefinedRuleTransfer transfer){
            this.scan = scan;
            this.mark = mark;
            this.recycle = recycle;
            this.move = move;
            this.transfer = transfer;
        }
    }

    /**
     * Holds the shared enable flag; subclasses inherit it, and Gson writes it as "enable"
     * alongside each subclass's own fields.
     */
    public static class UserDefinedRuleBase {

        @SerializedName("enable")
        protected Boolean enable;

        public UserDefinedRuleBase(Boolean enable){
            this.enable = enable;
        }
    }

    public static class UserDefinedRuleRecycle extends UserDefinedRuleBase {

        @SerializedName("ddc")
        Boolean ddc;

        public UserDefinedRuleRecycle(Boolean enable, Boolean ddc) {
            super(enable);
            this.ddc = ddc;
        }
    }

    public static class UserDefinedRuleMove extends UserDefinedRuleBase {

        @SerializedName("to_folder_id")
        Integer toFolderId;

        public UserDefinedRuleMove(Boolean enable, Integer toFolderId) {
            super(enable);
            this.toFolderId = toFolderId;
        }
    }

    public static class UserDefinedRuleTransfer extends UserDefinedRuleBase {

        @SerializedName("to_user_id")
        Integer toUserId;

        @SerializedName("user_defined_rule_transfer_comment")
        String comment;

        public UserDefinedRuleTransfer(Boolean enable, Integer toUserId, String comment) {
            super(enable);
            this.toUserId = toUserId;
            this.comment = comment;
        }
    }

}
