/*
 * Equality, hashCode, toString and copy consider storeId only, not the body fields.
 */
package com.evribex.mailbox.model.model.wrapper

import java.util.ArrayList

data class StoreWrapper(
    var storeId: Int,
) {
    var withInvisible: Int = 0
    var planCounts = ArrayList<Int>()
}
