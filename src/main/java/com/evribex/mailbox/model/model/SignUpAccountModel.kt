package com.evribex.mailbox.model.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of create-active-account. The account page fills the first part; the payment page adds
 * the billing address, card and reCAPTCHA token before it is sent. Serializable so the payment
 * page can keep it across a configuration change.
 */
data class SignUpAccountModel(
    @SerializedName("account_type")
    var isHaveBusiness: Int,
    /** The brand address (mailbox location) the account is opened at. */
    @SerializedName("address_id")
    var id: Int,
    @SerializedName("plan_id")
    var planId: Int,
    @SerializedName("username")
    var username: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("confirm_password")
    var confirmPassword: String,
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("business_name")
    var company: String?,
    @SerializedName("phone")
    var phoneNumber: String,
    @SerializedName("terms_and_conditions")
    var checkTerms: Boolean,
    @SerializedName("acknowledge_terms")
    var acknowledgeTerms: Boolean?,
    /** The sign-up username is the user's email address. */
    @SerializedName("email")
    var email: String? = username,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("zip_code")
    var zipCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("is_us_citizen")
    var usCitizen: Int? = null,
    @SerializedName("card_number")
    var cardNumber: String? = null,
    @SerializedName("security_code")
    var securityCode: String? = null,
    @SerializedName("expiration_date")
    var expirationDate: String? = null,
    @SerializedName("recaptcha_token")
    var recaptchaToken: String? = null
) : Serializable
