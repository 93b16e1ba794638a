/*
 * Holds an account read from JSON by Gson and reached from UserModel through getAccount. It
 * carries identity, status and type, the current plan, business registration and corporate address
 * fields, and a nested payment profile with its active card and last charge. Fields without
 * @SerializedName map to JSON keys spelled exactly like the field; annotated fields use the key
 * given. The class and each nested type are Serializable, so the whole object graph can go through
 * Java serialization.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountModel implements Serializable {

    /**
     * UsersInteractorImp.getUsers sends this id to select which account's users are listed.
     */
    private int id;
    private String account_number;
    private String business_name;
    private int account_status;
    /**
     * Read only through isBusiness; there is no getter or setter for the raw value.
     */
    private int account_type;
    /**
     * Has a getter but no setter, so it is set only when an account is deserialized.
     */
    private int current_plan_id;

    @SerializedName("business_county")
    private String businessCounty;
    /**
     * Kept as an int rather than a boolean, so callers compare numbers themselves.
     */
    @SerializedName("business_name_registered")
    private int businessNameRegistered;
    @SerializedName("business_country_code")
    private String businessCountryCode;
    @SerializedName("business_state")
    private String businessState;
    /**
     * Dates arrive and stay as raw strings; no parsing happens in this class.
     */
    @SerializedName("business_name_registration_date")
    private String businessNameRegistrationDate;
    @SerializedName("corporate_address_country_code")
    private String corporateAddressCountryCode;
    @SerializedName("corporate_address_city")
    private String corporateAddressCity;
    @SerializedName("corporate_address_line1")
    private String corporateAddressLine1;
    @SerializedName("corporate_address_line2")
    private String corporateAddressLine2;
    /**
     * Gson matches this key exactly as written in the annotation, regardless of the field name, so
     * it must equal the server's key character for character.
     */
    @SerializedName("corprate_address_state")
    private String corporateAddressState;
    @SerializedName("corporate_address_postalcode")
    private String corporateAddressPostalCode;
    @SerializedName("corporate_address_phone")
    private String corporateAddressPhone;

    /**
     * Null when the JSON has no account_payment_profile key, so callers must check before reaching
     * the card or the last charge.
     */
    @SerializedName("account_payment_profile")
    private PaymentProfile accountPaymentProfile;

    /**
     * Only account_type 1 counts as business. Both 2 and 0, which is also the value when the key
     * is missing, return false.
     */
    public boolean isBusiness(){return account_type == 1;}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public int getAccount_status() {
        return account_status;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public String getBusinessCounty() {
        return businessCounty;
    }

    public void setBusinessCounty(String businessCounty) {
        this.businessCounty = businessCounty;
    }

    public int getBusinessNameRegistered() {
        return businessNameRegistered;
    }

    public void setBusinessNameRegistered(int businessNameRegistered) {
        this.businessNameRegistered = businessNameRegistered;
    }

    public String getBusinessCountryCode() {
        return businessCountryCode;
    }

    public void setBusinessCountryCode(String businessCountryCode) {
        this.businessCountryCode = businessCountryCode;
    }

    public String getBusinessState() {
        return businessState;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public String getBusinessNameRegistrationDate() {
        return businessNameRegistrationDate;
    }

    public void setBusinessNameRegistrationDate(String businessNameRegistrationDate) {
        this.businessNameRegistrationDate = businessNameRegistrationDate;
    }

    public String getCorporateAddressCountryCode() {
        return corporateAddressCountryCode;
    }

    public void setCorporateAddressCountryCode(String corporateAddressCountryCode) {
        this.corporateAddressCountryCode = corporateAddressCountryCode;
    }

    public String getCorporateAddressCity() {
        return corporateAddressCity;
    }

    public void setCorporateAddressCity(String corporateAddressCity) {
        this.corporateAddressCity = corporateAddressCity;
    }

    public String getCorporateAddressLine1() {
        return corporateAddressLine1;
    }

    public void setCorporateAddressLine1(String corporateAddressLine1) {
        this.corporateAddressLine1 = corporateAddressLine1;
    }

    public String getCorporateAddressLine2() {
        return corporateAddressLine2;
    }

    public void setCorporateAddressLine2(String corporateAddressLine2) {
        this.corporateAddressLine2 = corporateAddressLine2;
    }

    public String getCorporateAddressState() {
        return corporateAddressState;
    }

    public void setCorporateAddressState(String corporateAddressState) {
        this.corporateAddressState = corporateAddressState;
    }

    public String getCorporateAddressPostalCode() {
        return corporateAddressPostalCode;
    }

    public void setCorporateAddressPostalCode(String corporateAddressPostalCode) {
        this.corporateAddressPostalCode = corporateAddressPostalCode;
    }

    public String getCorporateAddressPhone() {
        return corporateAddressPhone;
    }

    public void setCorporateAddressPhone(String corporateAddressPhone) {
        this.corporateAddressPhone = corporateAddressPhone;
    }

    public int getCurrent_plan_id() {
        return current_plan_id;
    }

    public PaymentProfile getAccountPaymentProfile() {
        return accountPaymentProfile;
    }

    /**
     * Static, so Gson and Java serialization can create it without an enclosing AccountModel
     * instance.
     */
    public static class PaymentProfile implements Serializable{
        @SerializedName("id")
        int id;
        /**
         * Either reference is null if its key is absent; the getters return them unchanged.
         */
        @SerializedName("active_payment_profile_card")
        PaymentProfileCard activePaymentProfileCard;
        @SerializedName("last_account_transaction_charge")
        AccountTransactionCharge lastAccountTransactionCharge;

        public int getId() {
            return id;
        }

        public PaymentProfileCard getActivePaymentProfileCard() {
            return activePaymentProfileCard;
        }

        public AccountTransactionCharge getLastAccountTransactionCharge() {
            return lastAccountTransactionCharge;
        }
    }

    public static class PaymentProfileCard implements Serializable{
        @SerializedName("card_holder_name")
        String cardHolderName;
        /**
         * The card number is held as a String exactly as received; nothing here formats or masks
         * it.
         */
        @SerializedName("card_num")
        String cardNumber;
        @SerializedName("updated_at")
        String updatedAt;

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }

    /**
     * Wraps only the creation time of the last charge; Gson skips any other keys in that JSON
     * object.
     */
    public static class AccountTransactionCharge implements Serializable{
        @SerializedName("created_at")
        String createdAt;

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
