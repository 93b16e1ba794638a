/*
 * Only page is required; the lists and sort order default to null.
 */
package com.evribex.mailbox.model.model.wrapper

data class PickupRequestWrapper(
    var page: Int,
    var mailOperationStatusesList: List<Int>? = null,
    var typesList: List<Int>? = null,
    var sortOrder: String? = null
)
