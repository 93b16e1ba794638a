/*
 * userId and page are required; dates, sorting and page size default to null.
 */
package com.evribex.mailbox.model.model.wrapper

data class PushNotificationWrapper(
    var userId: String,
    var fromDate: String? = null,
    var toDate: String? = null,
    var sortOrder: String? = null,
    var sortBy: Int? = null,
    var perPage: Int? = null,
    var page: Int

)
