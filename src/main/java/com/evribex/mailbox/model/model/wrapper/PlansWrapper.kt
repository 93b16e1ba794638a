/*
 * Only storeId, the constructor property, counts in equals, hashCode and copy.
 */
package com.evribex.mailbox.model.model.wrapper

import java.util.ArrayList

data class PlansWrapper(
    var storeId: Int
) {
    var planCounts: ArrayList<Int>? = null
    var withInvisible: Int = 0
}
