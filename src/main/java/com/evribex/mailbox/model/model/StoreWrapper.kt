/*
 * Only storeId is in the constructor, so equality ignores the two other Int fields.
 */
package com.evribex.mailbox.model.model

data class StoreWrapper(
    var storeId: Int = 0
) {
    var withBusinessDays: Int = 0
    var withMainAddress: Int = 0
}
