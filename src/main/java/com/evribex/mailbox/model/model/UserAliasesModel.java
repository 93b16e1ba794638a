/*
 * Read-only view of one user alias from JSON: identity and name fields, the relation type, and int
 * flags for deletion, visibility, consent, deactivation and restorability. Values arrive only
 * through deserialization, since there are no setters. Most flags are returned as raw ints, while
 * isRestorable and isBusiness turn one specific code into a boolean.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAliasesModel implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("is_deleted")
    private int isDeleted;
    @Expose
    @SerializedName("alias_type")
    private int aliasType;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("user_relation_type_id")
    private int userRelationTypeId;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("middle_name")
    private String middleName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("title")
    private int title;
    @Expose
    @SerializedName("consent_form_status")
    private int consentFormStatus;
    @Expose
    @SerializedName("is_visible")
    private int isVisible;
    /**
     * Dates are kept as raw strings and are not parsed here.
     */
    @Expose
    @SerializedName("deactivation_date")
    private String deactivationDate;

    @Expose
    @SerializedName("last_renewal_date")
    private String lastRenewalDate;

    /**
     * A primitive int, so when the key is missing it reads 0 rather than null.
     */
    @Expose
    @SerializedName("deactivated_by")
    private int deactivatedBy;

    @Expose
    @SerializedName("is_restorable")
    private int isRestorable;

    public int getId() {
        return id;
    }

    public int getAliasType() {
        return aliasType;
    }

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getTitle() {
        return title;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public int getConsentFormStatus() {
        return consentFormStatus;
    }

    public int getUserRelationTypeId() {
        return userRelationTypeId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getDeactivationDate() {
        return deactivationDate;
    }

    public String getLastRenewalDate() {
        return lastRenewalDate;
    }

    public int getDeactivatedBy() {
        return deactivatedBy;
    }

    /**
     * True only when is_restorable is exactly 1; 0 or a missing key gives false.
     */
    public boolean isRestorable() {
        return isRestorable == 1;
    }

    /**
     * alias_type 1 counts as business; every other value, including the default 0, does not.
     */
    public boolean isBusiness() {
        return aliasType == 1;
    }
}
