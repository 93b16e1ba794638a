/*
 * Payload holding the integer ids of the items to delete.
 */
package com.evribex.mailbox.model.model.body

data class DeleteConsolidationItemBody(
    val ids: List<Int>
)
