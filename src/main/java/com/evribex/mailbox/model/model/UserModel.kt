/*
 * Holds one user's profile as JSON maps it, with nested store, account and attached-document
 * records, and is Serializable. Gson fills each property from the key named in its @SerializedName
 * annotation. The yes/no fields arrive as integers, and the helper methods below turn each one
 * into a Boolean by comparing it with 1.
 */
package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * JSON key that is absent keeps its default, "" for text and 0 for numbers, while an explicit JSON
 * null stores null in the nullable fields.
 */
data class UserModel(
        @SerializedName("user_code_num")
        var userCodeNum: Int? = 0,

        @SerializedName("first_name")
        var firstName: String? = "",

        @SerializedName("middle_name")
        var middleName: String? = "",

        @SerializedName("last_name")
        var lastName: String? = "",

        @SerializedName("full_name")
        var fullName: String? = "",

        @SerializedName("username")
        var username: String? = "",

        @SerializedName("phone")
        var phone: String? = "",

        @SerializedName("alternate_phone")
        var alternatePhone: String? = "",

        @SerializedName("email")
        var email: String? = "",

        @SerializedName("custom_mailbox_number")
        var customMailboxNumber: String? = "",

        @SerializedName("time_zone_abbreviation")
        var timeZoneAbbreviation: String? = "",

        @SerializedName("deactivation_date")
        var deactivationDate: String? = "",

        @SerializedName("email_notifications")
        var emailNotifications: String? = "",

        @SerializedName("deactivated_by")
        var deactivatedBy: Int? = 0,

        @SerializedName("time_zone_id")
        var timeZoneId: Int? = 0,

        @SerializedName("is_main_user")
        var isMainUser: Int? = 0,

        @SerializedName("active")
        var active: Int? = 0,

        @SerializedName("is_admin")
        var isAdmin: Int? = 0,

        @SerializedName("user_type")
        var userType: Int? = 0,

        @SerializedName("title_id")
        var title_id: Int? = 0,

        @SerializedName("is_restorable")
        var isRestorable: Int? = 0,

        @SerializedName("consent_form_status")
        var consentFormStatus: Int? = 0,

        @SerializedName("user_relation_type_id")
        var userRelationTypeId: Int? = 0,

        @SerializedName("is_restricted_delivery_mail")
        var isRestrictedDeliveryMail: Int? = 0,

        @SerializedName("is_us_citizen")
        var isUsCitizen: Int? = 0,

        @SerializedName("isTerms_condition_is_agreed")
        var termsConditionIsAgreed: Int? = 0,

        @SerializedName("address1")
        var address1: String? = "",

        @SerializedName("address2")
        var address2: String? = "",

        @SerializedName("country_code")
        var countryCode: String? = "",

        @SerializedName("state")
        var state: String? = "",

        @SerializedName("city")
        var city: String? = "",

        @SerializedName("zip_code")
        var zipCode: String? = "",


        @SerializedName("store")
        var store: StoreModel? = null,

        @SerializedName("account")
        var account: AccountModel? = null,

        @SerializedName("user_attached_documents")
        var userAttachedDocuments: ArrayList<UserDocumentModel>? = null,

        @SerializedName("enabled_2fa_types")
        var enabledTwoFATypes: String = ""
) : Serializable {
    // Only an active value of exactly 1 counts as active; 0, null or any other number such as 2
    // returns false, and the other flag helpers below follow the same rule.
    fun isActive(): Boolean {
        return active == 1
    }

    fun isOwner(): Boolean {
        return isMainUser == 1
    }

    fun isAdminUser(): Boolean {
        return isAdmin == 1
    }

    // Only a userType of 1 is treated as business, so any other type code, including the default
    // 0, reads as non-business.
    fun isBusiness(): Boolean {
        return userType == 1
    }

    fun isRestorableUser(): Boolean {
        return isRestorable == 1
    }

    fun isUsCitizenUser(): Boolean {
        return isUsCitizen == 1
    }

    // Turns the integer consent status into a Boolean: status 1 gives true, and every other value,
    // null included, gives false.
    fun consentFormStatusUser(): Boolean {
        return consentFormStatus == 1
    }
}
