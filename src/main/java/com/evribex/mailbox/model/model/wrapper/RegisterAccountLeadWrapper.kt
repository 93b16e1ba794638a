/*
 * Immutable holder for the thirteen account registration values; businessName is the only nullable
 * field, and equality compares every value.
 */
package com.evribex.mailbox.model.model.wrapper

data class RegisterAccountLeadWrapper(
    val storeId: Int,
    val accountType: Int,
    val addressId: Int,
    val planId: Int,
    val email: String,
    val username: String,
    val password: String,
    val confirmPassword: String,
    val firstName: String,
    val lastName: String,
    val businessName: String?,
    val phone: String,
    val termsAndCondition: Boolean
)
