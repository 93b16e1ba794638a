/*
 * Equality and copy use userId alone; body fields start as null, zero or empty strings.
 */
package com.evribex.mailbox.model.model.wrapper

data class UserWrapper(
    var userId: Int?,
) {
    var isAdmin: Int? = null
    var lastName: String? = null
    var middleName: String? = null
    var timezoneId = 0
    var titleId: Int? = null
    var userTypeId = 0
    var email = ""
    var firstName = ""
    var phone = ""
    var alternatePhone = ""
}
