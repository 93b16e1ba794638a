/*
 * Builds the JSON body for a notarization submission from account, user and officer data, with
 * @SerializedName fixing each key. The constructor wraps the AccountModel in a
 * NotarizeAccountModel and each UserModel in a NotarizeUserModel. Each NotarizeUserModel in turn
 * wraps that user's documents in NotarizeUserDocumentModel. Officers are filtered but not
 * converted. Each wrapper copies only the fields the payload carries, leaves fields that do not
 * apply as null, and turns some null address parts into empty strings. The two setters can replace
 * the account or the officer list after construction.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class NotarizeModel implements Serializable {

    @SerializedName("time_zone")
    int timeZone;

    @SerializedName("account")
    NotarizeAccountModel account;

    @SerializedName("corporate_officers")
    ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers;

    @SerializedName("users")
    ArrayList<NotarizeUserModel> users;

    /**
     * users must be non-null because it is iterated directly, while a null corporateOfficers list
     * is treated as empty. Officers for which isEmpty() is true are dropped, and the rest are kept
     * as the same objects. Each user becomes one NotarizeUserModel, in input order. Example:
     * officers [a, empty, b] give [a, b].
     */
    public NotarizeModel(int timeZone, AccountModel account, ArrayList<UserModel> users, ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        this.timeZone = timeZone;
        this.account = new NotarizeAccountModel(account);

        this.corporateOfficers = new ArrayList<>();

        if (corporateOfficers != null) {
            for (CorporateOfficersResponse.CorporateOfficer corporateOfficer : corporateOfficers) {
                if (!corporateOfficer.isEmpty())
                    this.corporateOfficers.add(corporateOfficer);
            }
        }

        this.users = new ArrayList<>();
        for (UserModel userModel: users)
            this.users.add(new NotarizeUserModel(userModel));
    }

    /**
     * Replaces the converted account as given; no registration check or null filling is applied to
     * this value.
     */
    public void setAccount(NotarizeAccountModel account) {
        this.account = account;
    }

    /**
     * Stores the list as given, so empty officers are not filtered as they are in the constructor,
     * and a null list stays null.
     */
    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        this.corporateOfficers = corporateOfficers;
    }

    public static class NotarizeAccountModel implements Serializable {

        @SerializedName("corporate_address_country_code")
        private String corporateAddressCountryCode;

        @SerializedName("corporate_address_city")
        private String corporateAddressCity;

        @SerializedName("corporate_address_line1")
        private String corporateAddressLine1;

        @SerializedName("corporate_address_line2")
        private String corporateAddressLine2;

        @SerializedName("corporate_address_state")
        private String corporateAddressState;

        @SerializedName("corporate_address_postal_code")
        private String corporateAddressPostalCode;

        @SerializedName("corporate_address_phone")
        private String corporateAddressPhone;

        @SerializedName("is_registered")
        private Boolean isRegistered;

        @SerializedName("business_county")
        private String businessCounty;

        @SerializedName("business_state")
        private String businessState;

        @SerializedName("business_name_registration_date")
        private String businessNameRegistrationDate;


        /**
         * Copies the corporate address from the account, then fills the business registration
         * fields only for a registered business name.
         */
        public NotarizeAccountModel(AccountModel account) {
            corporateAddressCountryCode = account.getCorporateAddressCountryCode();
            corporateAddressCity = account.getCorporateAddressCity();
            corporateAddressLine1 = account.getCorporateAddressLine1();
            corporateAddressLine2 = account.getCorporateAddressLine2();
            corporateAddressState = account.getCorporateAddressState();
            corporateAddressPostalCode = account.getCorporateAddressPostalCode();
            corporateAddressPhone = account.getCorporateAddressPhone();
            // Only exactly 1 counts as registered. For example, 0 gives false, which takes the
            // else branch and nulls the three business fields.
            isRegistered = account.getBusinessNameRegistered() == 1;

            if (isRegistered) {
                businessCounty = account.getBusinessCounty();
                businessState = account.getBusinessState();
                businessNameRegistrationDate = account.getBusinessNameRegistrationDate();
            } else {
                businessCounty = null;
                businessState = null;
                businessNameRegistrationDate = null;
            }

            corporateAddressLine2 = corporateAddressLine2 == null ? "" : corporateAddressLine2;
            corporateAddressState = corporateAddressState == null ? "" : corporateAddressState;
            corporateAddressPostalCode = corporateAddressPostalCode == null ? "" : corporateAddressPostalCode;
        }
    }

    public static class NotarizeUserModel implements Serializable {
        @SerializedName("id")
        private Integer id;

        @SerializedName("user_relation_type_id")
        private Integer userRelationTypeID;

        @SerializedName("is_restricted_delivery_mail")
        private Boolean isRestrictedDeliveryMail;

        @SerializedName("is_us_citizen")
        private Boolean isUsCitizen;

        @SerializedName("address_line1")
        private String address1;

        @SerializedName("address_line2")
        private String address2;

        @SerializedName("country")
        private String countryCode;

        @SerializedName("state")
        private String state;

        @SerializedName("city")
        private String city;

        @SerializedName("postal_code")
        private String postalCode;

        @SerializedName("phone")
        private String phone;

        @SerializedName("attached_id_documents")
        private ArrayList<NotarizeUserDocumentModel> userAttachedDocuments;

        public NotarizeUserModel(UserModel user) {
            // The payload id is taken from the user code number.
            id = user.getUserCodeNum();
            userRelationTypeID = user.getUserRelationTypeId();

            // A null flag is sent as false; otherwise only 1 maps to true, so 0 or 2 both give
            // false.
            if (user.isRestrictedDeliveryMail() == null)
                isRestrictedDeliveryMail = false;
            else
                isRestrictedDeliveryMail = user.isRestrictedDeliveryMail() == 1;

            // Personal details and documents are only sent for relation types 3 and 4
            if (userRelationTypeID == 3 || userRelationTypeID == 4) {
                isUsCitizen = user.isUsCitizen() == 1;
                address1 = user.getAddress1();
                address2 = user.getAddress2();
                countryCode = user.getCountryCode();
                state = user.getState();
                city = user.getCity();
                postalCode = user.getZipCode();
                phone = user.getPhone();

                this.userAttachedDocuments = new ArrayList<>();
                // Documents for which isEmpty() is true are skipped. A user whose documents are
                // all empty therefore sends an empty list, never null, in this branch.
                for (UserDocumentModel userDocument : user.getUserAttachedDocuments()) {
                    if (!userDocument.isEmpty())
                        userAttachedDocuments.add(new NotarizeUserDocumentModel(userDocument));
                }

                address2 = address2 == null ? "" : address2;
                state = state == null ? "" : state;
                postalCode = postalCode == null ? "" : postalCode;
            } else {
                // Every personal field and the document list are explicitly null for other
                // relation types.
                isUsCitizen = null;
                address1 = null;
                address2 = null;
                countryCode = null;
                state = null;
                city = null;
                postalCode = null;
                phone = null;
                userAttachedDocuments = null;
            }
        }

        /**
         * Identifying fields of one attached ID document, copied from a UserDocumentModel.
         */
        public static class NotarizeUserDocumentModel implements Serializable {

            @SerializedName("name_on_card")
            String nameOnCard;

            @SerializedName("id_number")
            String idNumber;

            @SerializedName("issued_by")
            String issuedBy;

            @SerializedName("name")
            String name;

            @SerializedName("document_type")
            String documentTypeId;


            public NotarizeUserDocumentModel(UserDocumentModel userDocument) {
                nameOnCard = userDocument.getNameOnCard();
                idNumber = userDocument.getIdNumber();
                issuedBy = userDocument.getIssuedBy();

                // name is filled only for document type 4 and stays null for every other type.
                name = null;
                if (userDocument.getDocumentTypeId() == 4)
                    name = userDocument.getName();

                // Type 0 is sent as an empty string; any other type id becomes its decimal text,
                // e.g. 2 gives "2".
                documentTypeId = "";
                if (userDocument.getDocumentTypeId() != 0)
                    documentTypeId = String.valueOf(userDocument.getDocumentTypeId());
            }
        }
    }
}
