/*
 * Immutable pair of optional values; either field may be null.
 */
package com.evribex.mailbox.model.model.wrapper

data class StatesWrapper(
    val countryCode: String?,
    val brandStoreId: Int?
)
